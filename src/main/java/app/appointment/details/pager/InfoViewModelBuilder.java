/*
 * Marker interface with no members, used as the return type of setInfo2.
 */
package app.appointment.details.pager;

public interface InfoViewModelBuilder {
}
