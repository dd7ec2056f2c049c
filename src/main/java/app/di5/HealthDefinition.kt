/*
 * Builds FileResolver with the Android Application instance that Koin was started with.
 */
package app.di5

import app.appointment.details.files.FileResolver
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

val healthPresenterModuleDefinition: Definition<FileResolver> = {
    FileResolver(application = androidApplication())
}
