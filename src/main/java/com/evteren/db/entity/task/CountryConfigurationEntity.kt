/*
 * Holds one country configuration record: country, language, locale, timezone and an optional
 * variant.
 */
package com.evteren.db.entity.task

import java.util.UUID

data class CountryConfigurationEntity(
    val id: UUID,
    val country: String,
    val language: String,
    val locale: String,
    val timezone: String,
    val variant: String?
)
