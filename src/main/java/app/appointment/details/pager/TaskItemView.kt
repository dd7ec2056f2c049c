/*
 * Renders one task row with its ticket id, an optional LSDT timestamp, an optional
 * category/subcategory line and a state icon. Both labels are read from resources once, in init.
 * bindTask hides each optional row before checking its data, so a view bound again keeps no stale
 * text from an earlier task.
 */
package app.appointment.details.pager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.appointment.mapping.TaskItem
import app.ui.setTaskStateIcon
import app.ui.extensions.showView
import com.evteren.fieldserviceapp.R
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle

class TaskItemView constructor(context: Context) : ConstraintLayout(context) {
    
    private val lsdtLabel: String
    private val ticketIdLabel: String
    
    init {
        lsdtLabel = context.getString(R.string.task_details_overview_item_header_LSDT)
        ticketIdLabel = context.getString(R.string.text_ticketId)
        
        // This inflate call attaches the layout's children directly to this ConstraintLayout.
        ViewGroup.inflate(context, R.layout.appointment_details_pager_item_task, this)
    }
    
    fun bindTask(task: TaskItem) {
        findViewById<TextView>(R.id.textTaskId).text = "$ticketIdLabel ${task.cni}"
        
        // Reset first so that a task with a null lsdt hides the value shown for a previously bound
        // task.
        findViewById<TextView>(R.id.textTaskLsdt).visibility = View.GONE
        task.lsdt?.let { lsdt ->
            val zoneId = task.zoneId
            // The formatter prints the localized short date and time and then the offset as
            // +HH:MM. For example, in a zone at +02:00 it ends in "+02:00", while at offset zero
            // the empty second argument prints nothing. withZone applies the task's zone before
            // formatting.
            findViewById<TextView>(R.id.textTaskLsdt).showView().also { textView ->
                val format =
                    DateTimeFormatterBuilder().appendLocalized(FormatStyle.SHORT, FormatStyle.SHORT).appendOffset("+HH:MM", "").toFormatter().withZone(zoneId)
                        .format(lsdt)
                
                textView.text = "$lsdtLabel: $format"
            }
        }
        
        // Same reset as above, for the category row.
        findViewById<TextView>(R.id.textTaskCategorySubcategory).visibility = View.GONE
        run {
            val categoryValue = task.category
            val subCategoryValue = task.subCategory
            
            // Blank parts are dropped; both present give "A / B". Null leaves the row hidden.
            when {
                categoryValue.isNullOrBlank() && subCategoryValue.isNullOrBlank() -> null
                categoryValue.isNullOrBlank() && !subCategoryValue.isNullOrBlank() -> subCategoryValue
                !categoryValue.isNullOrBlank() && subCategoryValue.isNullOrBlank() -> categoryValue
                else -> "$categoryValue / $subCategoryValue"
            }
        }?.let { categorySubCategory ->
            findViewById<TextView>(R.id.textTaskCategorySubcategory).showView().text = categorySubCategory
        }
        
        // The status icon is set on every bind regardless of the optional rows.
        findViewById<AppCompatImageView>(R.id.imageTaskStatus).setTaskStateIcon(task.state)
    }
    
}
