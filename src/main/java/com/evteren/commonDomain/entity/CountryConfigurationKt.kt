/*
 * Builds a CountryConfiguration with a fixed UUID, String.empty() for every text field and a null
 * variant.
 */
package com.evteren.commonDomain.entity

import app.common.empty
import java.util.UUID

fun CountryConfiguration.Companion.empty() = CountryConfiguration(
    UUID.fromString("d2e42254-5e7a-449b-b62d-6c37da7cfc15"),
    country = String.empty(),
    language = String.empty(),
    locale = String.empty(),
    timezone = String.empty(),
    variant = null
)
