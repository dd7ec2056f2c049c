/*
 * Bundles the appointment, task and GetJalneRiaUseCase use cases into one holder with public
 * read-only fields.
 */
package app.report.signoff

import app.usecase.GetAppointmentUseCase
import app.usecase.GetJalneRiaUseCase
import app.usecase.GetTaskUseCase

class SignOffUseCases(
    val getAppointmentUseCase: GetAppointmentUseCase,
    val getTaskUseCase: GetTaskUseCase,
    val getJalneRiaUseCase: GetJalneRiaUseCase
)
