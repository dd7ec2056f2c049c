/*
 * Groups the onboarding Koin modules and returns them through getFiles.
 */
package app.onboarding.di

import app.common.SyncToggle

object OnboardingModuleList: SyncToggle(){
    private val modules = listOf(
        OnboardingModule
    )

    override fun getFiles() = modules
}
