/*
 * Keeps one user configuration in the default Paper book under a fixed key. Saving overwrites the
 * previous value, and reading returns null if nothing has been saved.
 */
package app.bootstrap

import app.config.localdata.LocalConfigurationStore
import com.evteren.remoteconfiguration.data.entity.UserConfigurationDto
import io.paperdb.Paper

class UserConfigurationStorage : LocalConfigurationStore {
    override fun getConfiguration(): UserConfigurationDto? {
        return Paper.book().read("user:conf:id:1")
    }

    override fun saveConfiguration(userConfigurationDto: UserConfigurationDto) {
        Paper.book().write("user:conf:id:1", userConfigurationDto)
    }
}
