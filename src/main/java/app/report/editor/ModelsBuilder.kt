/*
 * Turns a flat list of report items into Epoxy view models when called with a controller, adding
 * them in list order. Element items become one field model chosen by their ElementType, given an
 * id, container id, value, editability and a change listener that wraps a new ReportSaveHandler
 * for that item. Each element's validation messages follow it as separate message models. Group
 * items become a group model at depth 0 or a row model deeper down, wired to duplicate and remove
 * listeners built from two ShowReportAction handlers. Items that are neither element nor group add
 * nothing.
 */
package app.report.editor

import app.element.item.BaseItem
import app.element.item.ElementItem
import app.element.item.GroupItem
import app.report.models.field.DuplicateItemClickListener
import app.report.models.field.DuplicateRowClickListener
import app.report.models.field.RemoveItemClickListener
import app.report.models.field.RemoveRowClickListener
import app.report.models.field.ValueForwarder1
import app.report.models.field.ValueForwarder10
import app.report.models.field.ValueForwarder2
import app.report.models.field.ValueForwarder3
import app.report.models.field.ValueForwarder4
import app.report.models.field.ValueForwarder5
import app.report.models.field.ValueForwarder6
import app.report.models.field.ValueForwarder7
import app.report.models.field.ValueForwarder8
import app.report.models.field.ValueForwarder9
import com.airbnb.epoxy.EpoxyController
import com.evteren.reporting.editor.entity.ElementType
import com.evteren.reporting.view.ReportView
import unnamed.ShowReportAction

/**
 * Implements the controller-taking function type so an instance can be passed straight to
 * withModels; the item list is fixed at construction, so every build from one instance renders the
 * same items.
 */
class ModelsBuilder(private val models: List<BaseItem>, private val reportView: ReportView) : (EpoxyController) -> Unit {
    override fun invoke(controller: EpoxyController) {
        // A new save handler and a new pair of action handlers are made for every item, groups
        // included, so no listener is shared between two models.
        models.forEach { item ->
            val tracker = ReportSaveHandler(reportView)

            // Action 0 serves as the duplicate listener, action 1 as the remove listener.
            val duplicateActionHandler = ShowReportAction(0, reportView)
            val removeActionHandler = ShowReportAction(1, reportView)

            // An element gets exactly one field model picked by type, followed by zero or more
            // validation models; edits in the field reach the save handler as a container id and a
            // value.
            if (item is ElementItem) {
                when (item.type) {
                    ElementType.INPUT_TEXT_SINGLE_LINE -> {
                        val viewModel =
                            TextInputViewModel()
                        viewModel.apply {
                            // Epoxy matches models between builds by id, so the container id must
                            // be unique among all models added here and stay stable from one build
                            // to the next.
                            id(item.containerId)
                            containerID(item.containerId)
                            value(item.value)
                            editable(item.isEditable)

                            // Each field type wraps the save handler in its own forwarder class,
                            // but every forwarder passes the container id and value through
                            // unchanged.
                            updateListener(ValueForwarder1(tracker))
                        }

                        controller.add(viewModel)
                    }
                    ElementType.INPUT_TEXT_SINGLE_LINE_WITH_SCANNER -> {
                        val viewModel = ScannerTextInputViewModel()
                        viewModel.apply {
                            id(item.containerId)
                            containerID(item.containerId)
                            value(item.value)
                            editable(item.isEditable)
                            updateListener(ValueForwarder6(tracker))
                        }
                        controller.add(viewModel)
                    }
                    // Static text gets only an id and a value, with no container id, editability
                    // or listener, so it never reports a change.
                    ElementType.TEXT -> {
                        var viewModel = StaticTextViewModel()
                        viewModel.apply {
                            id(item.containerId)
                            value(item.value)
                        }
                        controller.add(viewModel)
                    }
                    // Radio groups, like the single selection types below, also receive the list
                    // of values the user can choose from.
                    ElementType.INPUT_RADIO -> {
                        var viewModel =
                            RadioGroupViewModel()
                        viewModel.apply {
                            id(item.containerId)
                            setContainerID(item.containerId)
                            value(item.value)
                            setValuesForSelection(item.valuesForSelection)
                            editable(item.isEditable)
                            updateListener(ValueForwarder7(tracker))
                        }
                        controller.add(viewModel)
                    }
                    // Single selection and single checkbox input share one model type and
                    // identical setup; the element type does not change how the model is
                    // configured.
                    ElementType.INPUT_SELECTION_SINGLE, ElementType.INPUT_CHECKBOX_SINGLE -> {
                        var viewModel =
                            SingleSelectionInputViewModel()
                        viewModel.apply {
                            id(item.containerId)
                            setContainerID(item.containerId)
                            value(item.value)
                            setValuesForSelection(item.valuesForSelection)
                            editable(item.isEditable)
                            updateListener(ValueForwarder3(tracker))
                        }
                        controller.add(viewModel)

                    }
                    ElementType.CHECKBOX -> {
                        var viewModel =
                            CheckboxViewModel()
                        viewModel.apply {
                            id(item.containerId)
                            setContainerID(item.containerId)
                            value(item.value)
                            editable(item.isEditable)
                            // A missing label becomes an empty string, so the checkbox model
                            // always gets a non-null label.
                            setLabel(item.label ?: "")
                            updateListener(ValueForwarder5(tracker))
                        }
                        controller.add(viewModel)
                    }
                    // Set up exactly like CHECKBOX, with a label and no selection list, but
                    // through its own model and forwarder.
                    ElementType.INPUT_CHECKBOX_MULTI -> {
                        var viewModel =
                            MultipleChecklistViewModel()
                        viewModel.apply {
                            id(item.containerId)
                            setContainerID(item.containerId)
                            value(item.value)
                            editable(item.isEditable)
                            setLabel(item.label ?: "")
                            updateListener(ValueForwarder4(tracker))
                        }
                        controller.add(viewModel)
                    }
                    // The date, time and time span pickers get the same four settings as a text
                    // input and differ only in model class and forwarder.
                    ElementType.PICKER_DATE -> {
                        val viewModel =
                            DatePickerViewModel()
                        viewModel.apply {
                            id(item.containerId)
                            containerID(item.containerId)
                            value(item.value)
                            editable(item.isEditable)
                            updateListener(ValueForwarder8(tracker))
                        }
                        controller.add(viewModel)
                    }
                    ElementType.PICKER_TIME -> {
                        val viewModel =
                            TimePickerViewModel()
                        viewModel.apply {
                            id(item.containerId)
                            containerID((item.containerId))

                            value((item.value))
                            editable(item.isEditable)
                            updateListener(ValueForwarder10(tracker))
                        }
                        controller.add(viewModel)
                    }
                    ElementType.PICKER_TIME_SPAN -> {
                        val viewModel =
                            TimeSpanPickerViewModel()
                        viewModel.apply {
                            id(item.containerId)
                            setContainerID(item.containerId)
                            value(item.value)
                            editable(item.isEditable)
                            updateListener(ValueForwarder9(tracker))
                        }
                        controller.add(viewModel)
                    }
                    else -> {
                        // Any element type not matched above falls back to a single-line text
                        // input, configured as in the first branch but with a different forwarder.
                        val viewModel =
                            TextInputViewModel()
                        viewModel.apply {
                            id(item.containerId)
                            containerID(item.containerId)
                            value(item.value)
                            editable(item.isEditable)
                            updateListener(ValueForwarder2(tracker))
                        }
                        controller.add(viewModel)
                    }
                }
                // One message model is added per entry in errors, right after the field; an empty
                // list adds nothing.
                item.errors.forEach {
                    val viewModel =
                        ValidationMessageViewModel()

                    // The id appends the message to the container id, so container "c1" with
                    // message "Required" gives "c1Required", which keeps it apart from the field's
                    // own id "c1".
                    viewModel.id("${item.containerId}$it")
                    viewModel.setLabel(it)
                    // The message model is added whether or not errors are to be shown; showErrors
                    // is only passed on as its error flag.
                    viewModel.showAsError(item.showErrors)


                    controller.add(viewModel)
                }
            } else if (item is GroupItem) {
                // A group at depth 0 gets a group model, deeper groups get a row model.
                if (item.depth == 0) {
                    // A top-level group pairs the duplicate handler and the remove handler with
                    // this group in its two click listeners.
                    val viewModel =
                        GroupViewModel()
                    viewModel.apply {
                        id(item.containerId)
                        group(item)
                        editable(item.isEditable)

                        duplicateListener(DuplicateItemClickListener(duplicateActionHandler, item))
                        removeListener(RemoveRowClickListener(removeActionHandler, item))
                    }
                    controller.add(viewModel)
                } else {
                    // A nested group is configured the same way but rendered with the row model
                    // and a different pair of listener classes.
                    val viewModel =
                        RowViewModel()
                    viewModel.apply {
                        id(item.containerId)
                        group(item)
                        editable(item.isEditable)
                        duplicateListener(DuplicateRowClickListener(duplicateActionHandler, item))
                        removeListener(RemoveItemClickListener(removeActionHandler, item))
                    }
                    controller.add(viewModel)
                }



            }
        }
    }
}
