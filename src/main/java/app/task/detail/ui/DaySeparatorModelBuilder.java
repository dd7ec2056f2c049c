/*
 * Marker type returned by the day separator model's date setter.
 */
package app.task.detail.ui;

public interface DaySeparatorModelBuilder {
}
