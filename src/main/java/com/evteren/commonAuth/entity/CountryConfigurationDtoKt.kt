/*
 * Maps the DTO to the domain CountryConfiguration by position, so the order of the six fields must
 * match the constructor's parameters.
 */
package com.evteren.commonAuth.entity

import com.evteren.commonDomain.entity.CountryConfiguration

fun CountryConfigurationDto.toDomain(): CountryConfiguration = CountryConfiguration(
    this.id, this.country, this.language, this.locale, this.timezone, this.variant
   )
