/*
 * A dialog for reporting a task delay: it adds one radio button per entry in
 * TaskInfoRegistry.delayTaskInfos, shows the customer name and preferred start time, and enables
 * the second button once an option is checked. The chosen data is meant to go out through
 * sendDelayInfo, held as a public field next to the binding for the listener objects that receive
 * this dialog.
 */
package app.ui.appointment.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import app.common.util.formatTimeOrDefault
import app.ticket.info.TaskInfoRegistry
import app.ui.binding2.CardFormBinding
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.commonDomain.entity.task.TaskInfoData

class TaskDelayDialog(
    @JvmField val sendDelayInfo: (TaskInfoData) -> Unit,
    appointmentItem: AppointmentItem,
    context: Context,
    themeResId: Int
) : AlertDialog(context, themeResId) {

    @JvmField val binding: CardFormBinding

    init {
        binding =
            CardFormBinding.inflate(LayoutInflater.from(context))

        // Cargar los TaskInfo relacionados con Delay desde TaskInfoRegistry y agregarlos al RadioGroup
        for (taskInfo in TaskInfoRegistry.delayTaskInfos.values) {
            val radioButton = RadioButton(this.context)
            // The radio button id is the task info id, so the group's checked id equals the id of
            // a registry entry.
            radioButton.id = taskInfo.id
            radioButton.setText(taskInfo.radioButtonName)
            binding.optionGroup.addView(radioButton)
        }

        // Send begins disabled, as nothing here enables it before a check; any check enables it,
        // and a radio group offers no way to uncheck by tapping.
        binding.optionGroup.setOnCheckedChangeListener { _, _ ->
            binding.buttonSecond.isEnabled = true
        }

        binding.buttonSecond.setOnClickListener(DialogSubmitDetailListener(this))
        binding.buttonFirst.setOnClickListener(DialogDismissTenthListener(this))

        // Actualizar TextViews con datos del appointmentItem
        binding.labelText.text = appointmentItem.customer.name
        // formatTimeOrDefault takes the nullable preferred start, so an appointment with no start
        // time still gets a hint text.
        binding.hintText.text = formatTimeOrDefault(appointmentItem.preferredFrom)


        setView(binding.root)
    }
}
