/*
 * Empty interface that CheckboxViewModel.setContainerID returns as its type; it declares no
 * methods.
 */
package app.report.editor;

public interface CheckboxInputModel {
}
