@file:JvmName("CountryConfigurationEntityKt")

package com.evteren.db.entity.task

import app.address.CountryConfigurationDb
import com.evteren.commonDomain.entity.CountryConfiguration

fun CountryConfigurationEntity.toDomain(): CountryConfiguration =
    CountryConfiguration(
        id = id,
        country = country,
        language = language,
        locale = locale,
        timezone = timezone,
        variant = variant
    )

/**
 * The row's configurationId becomes the entity id; the other fields keep their names.
 */
fun CountryConfigurationDb.toEntity(): CountryConfigurationEntity =
    CountryConfigurationEntity(
        id = configurationId,
        country = this.country,
        language = this.language,
        locale = this.locale,
        timezone = this.timezone,
        variant = this.variant,
    )

/**
 * Arguments are positional, so their order must match the order of the entity constructor's
 * parameters.
 */
fun CountryConfiguration.toEntity(): CountryConfigurationEntity =
    CountryConfigurationEntity(id, country, language, locale, timezone, variant)
