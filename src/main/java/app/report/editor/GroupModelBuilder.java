package app.report.editor;

/**
 * The interface being implemented by GroupViewModel
 */
public interface GroupModelBuilder {
}
