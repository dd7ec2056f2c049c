/*
 * Carries one device record: a task UUID, text identifiers, nested category and subcategory
 * objects, and five Instant timestamps, all nullable. The @Json names make the JSON keys
 * categoryConstant and subCategoryConstant differ from their property names.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant
import java.util.UUID

@JsonClass(generateAdapter = true)
data class DeviceDTO(
  val taskId: UUID?,
  val manufacturer: String?,
  val model: String?,
  val assetTag: String?,
  val serial: String?,
  val note: String?,
  @Json(name = "categoryConstant")
  val deviceCategory: DeviceCategoryDTO?,
  @Json(name = "subCategoryConstant")
  val deviceSubCategory: DeviceSubCategoryDTO?,
  val mac: String?,
  val os: String?,
  val hostname: String?,
  val bundleTag: String?,
  val supplier: String?,
  val barcode: String?,
  val type: String?,
  val purchased: Instant?,
  val manufactured: Instant?,
  val warrantyType: String?,
  val warrantyStart: Instant?,
  val warrantyEnd: Instant?,
  val warrantyEndExt: Instant?
)
