/*
 * Builds a labeled checkbox field by inflating its layout into this view and collecting the
 * checkbox and text view into a binding. cancelJob later detaches the checkbox listener before
 * handing off to the base class.
 */
package app.report.editor

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.CheckBoxTitleBinding
import app.report.models.field.EditableFieldLayout
import com.evteren.fieldserviceapp.R

/**
 * A checkbox field with a label.
 *
 * @param context The context of the view.
 */
class CheckboxItemView(context : Context): EditableFieldLayout(context, null)
{
    @JvmField val binding : CheckBoxTitleBinding

    override var value: Any? = null

    /**
     * Reading label before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var label : String

    init {
        // Inflating with attachToRoot false returns the layout's own root, which is then added by
        // hand. That root must be a ConstraintLayout for the cast below to succeed.
        val rootView = LayoutInflater.from(context).inflate(R.layout.checkbox_item, this, false)
        addView(rootView)
        // A missing child ID throws NullPointerException naming the resource, so a layout mismatch
        // fails at construction.
        val checkBox = ViewBindings.findChildViewById<AppCompatCheckBox>(rootView, R.id.checkboxView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.checkboxView))
        val textView = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.textView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.textView))
        binding = CheckBoxTitleBinding(
            rootView as ConstraintLayout,
            checkBox,
            textView,
        )
    }

    override fun cancelJob()
    {
        // Detaches whatever checked-change listener was attached, so toggles after cancellation
        // reach no handler.
        binding.checkBox.setOnCheckedChangeListener(null)
        super.cancelJob()
    }
}
