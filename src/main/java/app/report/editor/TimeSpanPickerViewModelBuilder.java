package app.report.editor;

/**
 * Builder type returned by the setters of {@link TimeSpanPickerViewModel}.
 */
public interface TimeSpanPickerViewModelBuilder {
}
