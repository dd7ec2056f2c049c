/*
 * Empty interface that serves only as the return type of the TaskItemViewModel setters.
 */
package app.appointment.details.pager;

public interface TaskItemViewModelBuilder {
}
