/*
 * Holds an AppointmentQueries instance for callers to use directly.
 */
package app.dao

import app.address.AppointmentQueries

class AppointmentDao(val appointmentQueries: AppointmentQueries)
