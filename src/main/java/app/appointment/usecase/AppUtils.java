/*
 * Declares an empty class: no members, no state and no behavior.
 */
package app.appointment.usecase;

public class AppUtils {
}
