/*
 * Converts a domain user configuration into its transfer object form, delegating the whole
 * conversion to the toDto extension.
 */
package app.login.ui.state

import app.config.mapping.toDto
import com.evteren.remoteconfiguration.data.entity.UserConfigurationDto
import com.evteren.remoteconfiguration.domain.entity.UserConfiguration

object UserConfigurationMapper : Function1<UserConfiguration, UserConfigurationDto> {
    override fun invoke(p1: UserConfiguration): UserConfigurationDto {
        return p1.toDto()
    }
}
