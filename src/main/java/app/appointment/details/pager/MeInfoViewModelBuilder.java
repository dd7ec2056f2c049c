/*
 * Marker interface with no members, returned by setInfo3.
 */
package app.appointment.details.pager;

public interface MeInfoViewModelBuilder {
}
