/*
 * Empty interface that SingleSelectionInputViewModel's required setters return as their type; it
 * declares no methods.
 */
package app.report.editor;

public interface SelectionInputModel {
}
