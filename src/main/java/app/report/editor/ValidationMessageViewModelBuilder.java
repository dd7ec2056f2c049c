package app.report.editor;

/**
 * Builder type returned by the setters of {@link ValidationMessageViewModel}.
 */
public interface ValidationMessageViewModelBuilder {
}
