/*
 * Inflates an appointment details pager item layout into itself and fills its text labels from a
 * TaskInfo. The init block looks up every child view once and keeps them in a FrameLabelsBinding.
 * Any missing id fails construction with a NullPointerException that names the resource. After
 * that, setInfo can be called any number of times and only rewrites the three texts, with
 * createdAt run through formatDateTimeShort.
 */
package app.appointment.details.pager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.common.util.formatDateTimeShort
import app.ui.binding2.FrameLabelsBinding
import com.evteren.commonDomain.entity.task.TaskInfo
import com.evteren.fieldserviceapp.R

class MeInfoView constructor(context: Context) : FrameLayout(context) {
    private val binding: FrameLabelsBinding
    
    init {
        // With attachToRoot false and this as the root, the inflater builds layout params for the
        // layout's root view, which addView then attaches.
        val view = LayoutInflater.from(context).inflate(R.layout.appointment_details_pager_item_me_info, this, false)
        addView(view)
        
        // Local lookup helper that fails fast with the missing view's resource name.
        fun <T : View> requireView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        
        // The cast requires the layout's root element to be a FrameLayout, otherwise construction
        // throws ClassCastException.
        binding = FrameLabelsBinding(
            view as FrameLayout,
            requireView<ImageView>(R.id.imageCalendarIcon),
            requireView<ImageView>(R.id.imageUserIcon),
            requireView<TextView>(R.id.textCreatedDate),
            requireView<TextView>(R.id.textDisplayText),
            requireView<TextView>(R.id.textMessage),
            requireView<TextView>(R.id.textWho)
        )
    }
    
    fun setInfo(taskInfo: TaskInfo) {
        with(binding) {
            firstText.text = formatDateTimeShort(taskInfo.createdAt)
            secondText.text = taskInfo.displayText
            thirdText.text = taskInfo.message
        }
    }
    
}
