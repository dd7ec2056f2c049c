/*
 * Marker type returned by the general task model's item setters.
 */
package app.task.detail.ui;

public interface TaskGeneralModelBuilder {
}
