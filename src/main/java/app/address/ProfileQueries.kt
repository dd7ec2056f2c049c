/*
 * Writes a country configuration row field by field and reads it back as a CountryConfigurationDb
 * by its configuration id.
 */
package app.address

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import java.util.UUID

interface ProfileQueries : Transacter {
  fun insert(
    configurationId: UUID,
    country: String,
    language: String,
    timezone: String,
    locale: String,
    variant: String?
  )

  fun selectById(configurationId: UUID): Query<CountryConfigurationDb>
}
