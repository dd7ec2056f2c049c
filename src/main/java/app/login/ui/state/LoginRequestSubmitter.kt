/*
 * Saves the user from a completed login request through the view model's save use case.
 */
package app.login.ui.state

import app.domain.usecase.UserLookupUseCase
import com.evteren.commonDomain.entity.User
import com.evteren.login.ui.login.LoginViewModel
import com.evteren.login.ui.login.LoginViewState

/**
 * The view model supplies both the save use case and the job it runs under.
 */
class LoginRequestSubmitter(
    val viewModel: LoginViewModel,
) : Function1<LoginViewState, Unit> {
    override fun invoke(state: LoginViewState) {
        // This returns without saving while loginRequest has no value, so the method is a no-op
        // before a result exists.
        val loginRequest = state.loginRequest() ?: return
        // The use case runs under viewModelJob, so its work is tied to that job's lifetime. The
        // User is rebuilt from the UserItem field by field with matching names. If a field is
        // added to both types, it must be added to this list, or it is lost when the user is
        // saved.
        viewModel.saveUserToDbUseCase.invoke(
            parentJob = viewModel.viewModelJob,
            params =
                UserLookupUseCase.Params(
                    user =
                        User(
                            resourceId = loginRequest.resourceId,
                            firstName = loginRequest.firstName,
                            addressDataResources = loginRequest.addressDataResources,
                            keycloakId = loginRequest.keycloakId,
                            addressDataKey = loginRequest.addressDataKey,
                            availabilities = loginRequest.availabilities ?: emptyList(),
                            countryConfiguration = loginRequest.countryConfiguration,
                            deletedAt = loginRequest.deletedAt,
                            groups = loginRequest.groups,
                            isActive = loginRequest.isActive,
                            isBackoffice = loginRequest.isBackoffice,
                            isDispatch = loginRequest.isDispatch,
                            isEngineer = loginRequest.isEngineer,
                            isExternalAnonymEngineer = loginRequest.isExternalAnonymEngineer,
                            isExternalEngineer = loginRequest.isExternalEngineer,
                            isExternalNamedEngineer = loginRequest.isExternalNamedEngineer,
                            isExternalPartner = loginRequest.isExternalPartner,
                            lastName = loginRequest.lastName,
                            latitude = loginRequest.latitude,
                            longitude = loginRequest.longitude,
                            pudos = loginRequest.pudos,
                            skills = loginRequest.skills,
                            startEndLocations = loginRequest.startEndLocations,
                        ),
                ),
        )
    }
}
