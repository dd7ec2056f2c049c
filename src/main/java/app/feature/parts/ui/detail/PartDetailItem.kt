/*
 * Extra detail-screen rows: a pair of bottom action buttons and a coloured label badge.
 */
package app.feature.parts.ui.detail

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.common.empty
import app.info.view.InfoView

/**
 * Both rows leave the default id, so each passes an empty id to InfoViewBase.
 */
sealed class PartDetailItem(
    override val id: String = String.empty(),
    titleRes: Int? = null
) : InfoView.InfoViewBase(id) {

    data class PartBottomButtons(
        val primaryAction: PartAction,
        val secondaryAction: PartAction
    ) : PartDetailItem()

    /**
     * Resource ids for the label's text, text colour and background drawable.
     */
    data class PartLabelView(
        @StringRes val labelText: Int,
        @ColorRes val color: Int,
        @DrawableRes val background: Int
    ) : PartDetailItem()
}
