/*
 * Declares the profile feature's Koin bindings: four sample providers and four view models. The
 * providers are factories, so each lookup builds a new instance and no provider state is shared
 * between view models. Each view model takes its screen state as a runtime parameter and fills its
 * second argument with get(), which Koin resolves by type from the loaded modules.
 */
package app.profile.di

import com.evteren.profile.ui.personal.PersonalInformationViewModel
import com.evteren.profile.ui.personal.PersonalState
import com.evteren.profile.ui.sickdays.SickDaysState
import com.evteren.profile.ui.sickdays.SickDaysViewModel
import com.evteren.profile.ui.vacation.VacationState
import com.evteren.profile.ui.vacation.VacationViewModel
import com.evteren.profile.ui.workhours.WorkHoursState
import com.evteren.profile.ui.workhours.WorkHoursViewModel
import data.sample.SickDaysSampleProvider
import data.sample.UserProfileProvider
import data.sample.VacationSampleProvider
import data.sample.WorkHoursSampleProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val repositoryModule = module {
    factory { VacationSampleProvider() }
    factory { UserProfileProvider() }
    factory { SickDaysSampleProvider() }
    factory { WorkHoursSampleProvider() }
}

internal val viewModelModule = module {
    // The state has to be passed when the view model is requested, for example with
    // parametersOf(state); without it, reading the parameter fails at resolution.
    viewModel { (state: PersonalState) ->
        PersonalInformationViewModel(
            state,
            get()
        )
    }

    viewModel { (state: SickDaysState) ->
        SickDaysViewModel(
            state,
            get()
        )
    }

    viewModel{(state: VacationState)->
        VacationViewModel(
            state,
            get()
        )
    }

    viewModel { (state: WorkHoursState) ->
        WorkHoursViewModel(
            state,
            get()
        )
    }

}
