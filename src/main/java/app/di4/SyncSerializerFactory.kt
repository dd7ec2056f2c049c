/*
 * Koin definition that builds AndroidAppointmentNotifier from Koin's Android context, which must
 * have been registered when Koin started.
 */
package app.di4

import notification.appointment.AndroidAppointmentNotifier
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

val SyncSerializerFactory: Definition<AndroidAppointmentNotifier>
            = { AndroidAppointmentNotifier(androidContext())
}
