/*
 * Holds an AppointmentTaskQueries instance for callers to use directly.
 */
package app.dao

import app.address.AppointmentTaskQueries

class AppointmentTaskDao(val appointmentTaskQueries: AppointmentTaskQueries)
