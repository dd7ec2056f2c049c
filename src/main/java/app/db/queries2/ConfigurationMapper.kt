/*
 * Builds a CountryConfigurationDb from six decoded values, taken in the order
 * ConfigurationCursorMapper reads them. CountryConfigurationQueries.selectById supplies it as that
 * mapper.
 */
package app.db.queries2

import app.address.CountryConfigurationDb
import java.util.UUID

internal class ConfigurationMapper : Function6<UUID, String, String, String, String, String?, CountryConfigurationDb> {
  override fun invoke(
    configurationId: UUID,
    country: String,
    language: String,
    timezone: String,
    locale: String,
    variant: String?,
  ): CountryConfigurationDb = CountryConfigurationDb(
    configurationId,
    country,
    language,
    timezone,
    locale,
    variant,
  )
}
