package app.di3

import app.common.SyncToggle
import org.koin.core.module.Module

/**
 * The modules that make up the application.
 */
object AppModuleList : SyncToggle() {
  private val modules: List<Module> = listOf(
    NetworkModules.networkModule,
    NetworkModules.serializationModule
  )

  /**
   * Every call returns the same list instance.
   */
  override fun getFiles(): List<Module> = modules
}
