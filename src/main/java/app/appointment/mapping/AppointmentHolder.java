/*
 * Empty class with no fields or methods; it carries no state or behavior.
 */
package app.appointment.mapping;

public class AppointmentHolder {
}
