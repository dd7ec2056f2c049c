/*
 * Gives SyncToggle the four Koin modules from AppModules, in presentation, services, retrofit,
 * analytics order, through getFiles.
 */
package app.auth

import app.common.SyncToggle
import org.koin.core.module.Module

object AppModuleProvider : SyncToggle() {

  private val modules = listOf(
    AppModules.presentationModule,
    AppModules.servicesModule,
    AppModules.retrofitModule,
    AppModules.analyticsModule,

    )

  override fun getFiles(): List<Module> = modules
}
