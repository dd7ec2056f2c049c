/*
 * Holds two nullable strings, enumeration and displayText, for a device subcategory.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeviceSubCategoryDTO(
  val enumeration: String?,
  val displayText: String?
)
