/*
 * Declares no methods and serves only as a type for classes to implement.
 */
package app.report.editor;

public interface EditorModelMarker {
}
