/*
 * Builds the image compression implementation with the Android application context and the IO
 * coroutine dispatcher.
 */
package app.di5

import app.appointment.files.compression.ImageCompressionImpl
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

val RepositorySingleDefinition: Definition<ImageCompressionImpl> =
    {
        ImageCompressionImpl(androidApplication(), Dispatchers.IO)
    }
