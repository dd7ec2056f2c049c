/*
 * Holds one country configuration row, where variant is the only nullable column, plus the adapter
 * that stores its UUID id as text.
 */
package app.address

import com.squareup.sqldelight.ColumnAdapter
import java.util.UUID

data class CountryConfigurationDb(
  val configurationId: UUID,
  val country: String,
  val language: String,
  val timezone: String,
  val locale: String,
  val variant: String?
) {
  /**
   * Prints one field per line, because trimMargin drops everything up to each leading bar.
   */
  override fun toString(): String = """
  |CountryConfigurationDb [
  |  configurationId: $configurationId
  |  country: $country
  |  language: $language
  |  timezone: $timezone
  |  locale: $locale
  |  variant: $variant
  |]
  """.trimMargin()

  class CountryConfigurationAdapters(
    val configurationIdAdapter: ColumnAdapter<UUID, String>
  )
}
