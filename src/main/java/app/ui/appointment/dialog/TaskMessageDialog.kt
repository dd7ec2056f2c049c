/*
 * A feedback dialog that lists TaskInfoRegistry.feedbackTaskInfos as radio buttons above a free
 * text field. While the dialog is started, a debounced collector of the field's text runs in the
 * view model scope and enables the second button only for non-empty text. onStart opens that
 * collector and onStop cancels it, so the collector does not outlive a shown dialog even though
 * the scope does.
 */
package app.ui.appointment.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import app.ticket.info.TaskInfoRegistry
import app.ui.binding2.CardInputBinding
import app.ui.extensions.debouncedTextChanges
import com.evteren.commonDomain.entity.task.TaskInfoData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TaskMessageDialog(
    val taskViewModelCoroutineScope: CoroutineScope,
    @JvmField val sendTaskInfo: (TaskInfoData) -> Unit,
    context: Context,
    themeResId: Int
) : AlertDialog(context, themeResId) {

    @JvmField var binding: CardInputBinding

    private var textChangesJob: Job? = null

    init {
        binding =
            CardInputBinding.inflate(LayoutInflater.from(context))

        // Cargar los TaskInfo desde TaskInfoRegistry y agregarlos al RadioGroup
        for (taskInfo in TaskInfoRegistry.feedbackTaskInfos.values) {
            val radioButton = RadioButton(this.context)
            radioButton.id = taskInfo.id
            radioButton.setText(taskInfo.radioButtonName)
            // The initial selection comes from each entry's isChecked flag; when several are
            // flagged, the radio group's single choice rule decides which stays checked.
            radioButton.isChecked = taskInfo.isChecked
            binding.optionGroup.addView(radioButton)
        }

        binding.buttonSecond.setOnClickListener(DialogSubmitTaskListener(this))
        binding.buttonFirst.setOnClickListener(DialogDismissNinthListener(this))

        setView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // Send stays disabled while the debounced text is null or empty. The collection runs in
        // the view model scope while the dialog is shown.
        textChangesJob?.cancel()
        textChangesJob = binding.inputField.debouncedTextChanges()
            .onEach { text -> binding.buttonSecond.isEnabled = !text.isNullOrEmpty() }
            .launchIn(taskViewModelCoroutineScope)
    }

    override fun onStop() {
        super.onStop()
        // The scope belongs to the view model and outlives the dialog, so without this cancel the
        // collector would keep writing to a hidden dialog's button.
        textChangesJob?.cancel()
        textChangesJob = null
    }

}
