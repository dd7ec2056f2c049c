/*
 * Saves and reads back one configuration DTO; the repository falls back to a default on a null
 * read.
 */
package app.config.localdata

import com.evteren.remoteconfiguration.data.entity.UserConfigurationDto

interface LocalConfigurationStore {
    fun saveConfiguration(configuration: UserConfigurationDto)

    fun getConfiguration(): UserConfigurationDto?
}
