/*
 * Passes each submitted item list to the report's recycler view, which builds its models through
 * ModelsBuilder.
 */
package app.report.editor

import app.element.item.BaseItem
import com.evteren.reporting.view.ReportView

class ReportModelsSubmitter(val reportView: ReportView) : (List<BaseItem>)-> Unit{
    override fun invoke(models: List<BaseItem>) {

        reportView.binding.recyclerView.withModels(ModelsBuilder(models, reportView))}
}
