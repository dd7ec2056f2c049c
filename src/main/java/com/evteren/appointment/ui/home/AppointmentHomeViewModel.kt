/*
 * Turns a stream of appointments into the home screen's list of rows. The flow use case's output
 * passes through AppointmentWithPartsCountMapper and AppointmentsStateReducer into
 * state.appointments. A subscription on appointments and isExpanded rebuilds the rows whenever
 * either value changes, and stores them through ApplyConfigurationState. User data enters state
 * separately through ExecuteAsyncReducer, refreshAppointments starts a synchronization, and
 * toggleExpanded changes isExpanded, which reruns the subscription.
 */
package com.evteren.appointment.ui.home

import app.appointment.usecase.GetAppointmentsWithPartsCountFlowUseCase
import appointment.home.listeners.ActiveStatusComparator
import appointment.home.listeners.ApplyConfigurationState
import appointment.home.listeners.AppointmentRowBuilder
import appointment.home.listeners.AsyncStateReducer
import appointment.home.listeners.ExecuteAsyncReducer
import appointment.home.listeners.HomeViewArrangementBuilder
import appointment.home.listeners.ToggleExpandedState
import app.ui.home.model.ListItemView
import app.ui.home.model.ViewListBuilder
import app.ui.viewmodel.BaseMvRxViewModel as BaseViewModel
import app.sync.usecase.SynchronizeApplicationDataUseCase
import app.usecase.GetUserByResourceIdUseCase
import com.evteren.appointment.ui.home.appointmentViewGroup.HomeViewConfiguration
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory

/**
 * The flow use case is only consumed in init, so it is a plain constructor parameter rather than a
 * stored property.
 */
class AppointmentHomeViewModel(
    state: AppointmentHomeState,
    getAppointmentsWithPartsCountFlowUseCase: GetAppointmentsWithPartsCountFlowUseCase,
    private val synchronizeApplicationDataUseCase: SynchronizeApplicationDataUseCase,
    private val getUserUseCase: GetUserByResourceIdUseCase
) : BaseViewModel<AppointmentHomeState>(state) {

    init {

        // Each emission is mapped, which drops removed and closed appointments and sorts the rest
        // by time, then stored as an Async in state.appointments, feeding the subscription below.
        executeAsync(
            flowUseCase = getAppointmentsWithPartsCountFlowUseCase,
            mapper = AppointmentWithPartsCountMapper,
            stateReducer = AppointmentsStateReducer
        )

        // Nothing is set while asyncAppointments() returns null, so the previous configuration
        // stays until a list value is present.
        selectSubscribe(
            AppointmentHomeState::appointments,
            AppointmentHomeState::isExpanded
        ) { asyncAppointments, isExpanded ->

            asyncAppointments()?.let { appointments ->

                // A single row for the active appointment while collapsed, otherwise the list grouped by day
                val list = appointments
                    .sortedWith(ActiveStatusComparator())
                    .firstOrNull {
                        // Picks the first appointment in ActiveStatusComparator order that is
                        // active or could become active; if none qualifies, control falls to the
                        // branch after the elvis operator.
                        it.appointmentItem.state.isActive() || it.appointmentItem.state.canBeActive()
                    }
                    ?.let {
                        // While collapsed, the list is just that single row built through
                        // AppointmentRowBuilder.
                        if (!isExpanded) {
                            val builder = ViewListBuilder()
                            AppointmentRowBuilder(it, isExpanded)
                                .invoke(builder)
                            builder.views.toList()

                        } else {
                            // While expanded, appointments are grouped by the day of year of
                            // preferredFrom, with nulls under one null key, and groupBy keeps
                            // first-seen order. For example, three appointments over two days give
                            // two day sections followed by SeeMoreView(childCount = 3).
                            appointments
                                .groupBy { app -> app.appointmentItem.preferredFrom?.dayOfYear }
                                .mapValues { dayAppointments ->
                                    val builder = ViewListBuilder()
                                    HomeViewArrangementBuilder(dayAppointments.key, dayAppointments.value)
                                        .invoke(builder)
                                    builder.views.toList()
                                }
                                .values
                                .flatten()
                                .plus(
                                    ListItemView.SeeMoreView(
                                        isExpanded = isExpanded,
                                        childCount = appointments.size
                                    )
                                )
                        }
                    } ?: if (appointments.isEmpty()) emptyList() else
                    appointments
                        .groupBy { app -> app.appointmentItem.preferredFrom?.dayOfYear }
                        .mapValues { dayAppointments ->
                            val builder = ViewListBuilder()
                            // With no active candidate, the list is grouped the same way whether
                            // or not it is expanded, but an empty input yields no rows at all, not
                            // even a SeeMoreView.
                            HomeViewArrangementBuilder(dayAppointments.key, dayAppointments.value)
                                .invoke(builder)
                            builder.views.toList()
                        }
                        .values
                        .flatten()
                        .plus(
                            ListItemView.SeeMoreView(
                                isExpanded = isExpanded,
                                childCount = appointments.size
                            )
                        )

                // The built rows travel with the isExpanded value they were built for, so the two
                // stay consistent within one setState.
                HomeViewConfiguration(
                    list,
                    isExpanded
                ).run {
                    setState(ApplyConfigurationState(this))
                }
            }
        }

        // Emissions from the user lookup are written into state by ExecuteAsyncReducer.
        executeLive(
            liveDataUseCase = getUserUseCase,
            stateReducer = ExecuteAsyncReducer
        )

    }

    /**
     * Pull to refresh: runs a full synchronization; its progress goes to synchronizationState.
     */
    fun refreshAppointments() {
        executeLive(synchronizeApplicationDataUseCase, AsyncStateReducer)
    }

    /**
     * Changing isExpanded triggers the selectSubscribe block again, which rebuilds the rows from
     * the current appointments.
     */
    fun toggleExpanded() {
        setState(ToggleExpandedState)
    }


    /**
     * The companion acts as the MvRx view model factory, resolving this class and its use cases
     * through Koin.
     */
    companion object :
        KoinMvRxViewModelFactory<AppointmentHomeViewModel, AppointmentHomeState>(
            AppointmentHomeViewModel::class
        )
}
