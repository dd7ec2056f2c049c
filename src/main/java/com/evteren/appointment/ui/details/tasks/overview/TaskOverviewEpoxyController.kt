/*
 * Turns a TaskOverviewViewConfiguration into an Epoxy list. Each supported InfoView becomes one
 * row model whose id is its position in the list. Button rows send their click back through the
 * primary action of the injected InfoActions. Rebuilding happens whenever new data is set on this
 * typed controller.
 */
package com.evteren.appointment.ui.details.tasks.overview

import app.info.view.InfoActions
import app.info.view.InfoTextSource
import app.info.view.InfoView
import app.iteminfo.model.ItemInfoButtonModel
import app.iteminfo.model.ItemInfoCommentModel
import app.iteminfo.model.ItemInfoModel
import app.iteminfo.model.ItemInfoSectionHeaderModel
import com.airbnb.epoxy.TypedEpoxyController

class TaskOverviewEpoxyController(
    private val listItemsButtonsLambdas: InfoActions
) : TypedEpoxyController<TaskOverviewViewConfiguration>() {

    /**
     * Only text-valued sources are forwarded; any other InfoTextSource kind does nothing, and a
     * null primaryAction drops the click.
     */
    private fun handleTextSource(source: InfoTextSource) {
        when (source) {
            is InfoTextSource.TextValue -> {
                listItemsButtonsLambdas.primaryAction?.invoke(source.text)
            }
        }
    }

    override fun buildModels(taskOverviewView: TaskOverviewViewConfiguration) {

        val models = taskOverviewView.views
        // An empty view list adds no models, so the rendered list is empty.
        if (models.isEmpty()) return

        // Ids are positions, so the first view gets id 0 and the third gets id 2, and inserting a
        // view shifts every later id.
        models.forEachIndexed { index, it ->
            when (it) {
                is InfoView.InfoViewDetails -> {
                    ItemInfoModel()
                        .id(index)
                        .viewType(it)
                        .addTo(this)
                }
                is InfoView.InfoButtonView -> {
                    ItemInfoButtonModel()
                        .id(index)
                        .viewType(it)
                        .onActionButtonClick {
                            // A click passes the button's action source to handleTextSource.
                            handleTextSource((it as InfoView.InfoButtonView).action)
                        }
                        .addTo(this)
                }
                is InfoView.InfoCommentView -> {
                    ItemInfoCommentModel()
                        .id(index)
                        .viewType(it)
                        .addTo(this)
                }
                is InfoView.InfoSectionHeaderView -> {
                    ItemInfoSectionHeaderModel()
                        .id(index)
                        .viewType(it)
                        .addTo(this)
                }
                else -> {

                }
            }

        }

    }
}
