package app.report.editor;

/**
 * The interface being implemented by TimePickerViewModel
 */
public interface TimePickerModelBuilder {
}
