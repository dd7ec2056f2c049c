package app.report.editor;

/**
 * Builder type returned by the setters of {@link RadioGroupViewModel}.
 */
public interface RadioGroupViewModelBuilder {
}
