package app.report.editor;

/**
 * The interface being implemented by DatePickerViewModel
 */
public interface DatePickerModelBuilder {
}
