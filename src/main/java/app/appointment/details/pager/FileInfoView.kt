/*
 * Shows one task info entry (creation time, display text, message and author) inside a frame built
 * from the appointment_details_pager_item_info layout. The constructor inflates the layout, looks
 * up its six child views and wraps them in a FrameTextBinding. setInfo then writes a TaskInfo's
 * fields into that binding, so it only works on a view whose construction finished without
 * throwing.
 */
package app.appointment.details.pager

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding2.FrameTextBinding
import app.common.util.formatDateTimeShort
import com.evteren.commonDomain.entity.task.TaskInfo
import com.evteren.fieldserviceapp.R

class FileInfoView(context: Context) : FrameLayout(context, null, 0) {
    private val binding: FrameTextBinding

    init {
        // With attachToRoot false, inflate returns the layout's own root, so it can be added by
        // hand and later cast to FrameLayout for the binding.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.appointment_details_pager_item_info, this, false)
        addView(view)
        val imageCalendarIcon = view.findViewById<ImageView>(R.id.imageCalendarIcon)
        val imageUserIcon = view.findViewById<ImageView>(R.id.imageUserIcon)
        val textCreatedDate = view.findViewById<TextView>(R.id.textCreatedDate)
        val textDisplayText = view.findViewById<TextView>(R.id.textDisplayText)
        val textMessage = view.findViewById<TextView>(R.id.textMessage)
        val textWho = view.findViewById<TextView>(R.id.textWho)
        // first required view the layout lacks, if any
        val missingId = when {
            imageCalendarIcon == null -> R.id.imageCalendarIcon
            imageUserIcon == null -> R.id.imageUserIcon
            textCreatedDate == null -> R.id.textCreatedDate
            textDisplayText == null -> R.id.textDisplayText
            textMessage == null -> R.id.textMessage
            textWho == null -> R.id.textWho
            else -> null
        }
        // The when stops at the first null in lookup order, so if several views are missing, only
        // the first one's resource name reaches the exception.
        if (missingId != null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        binding = FrameTextBinding(
            view as FrameLayout,
            imageCalendarIcon,
            imageUserIcon,
            textCreatedDate,
            textDisplayText,
            textMessage,
            textWho
        )
    }

    fun setInfo(taskInfo: TaskInfo) {
        binding.apply {
            // createdAt is formatted by formatDateTimeShort; the other three fields are copied as
            // given.
            firstText.text = formatDateTimeShort(taskInfo.createdAt)
            secondText.text = taskInfo.displayText
            fourthText.text = taskInfo.createdBy
            thirdText.text = taskInfo.message
        }
    }
}
