/*
 * Describes one device linked to a task UUID, with identification, classification, network,
 * supplier and warranty fields kept as plain values.
 */
package app.appointment.mapping

import java.time.ZonedDateTime
import java.util.UUID

/**
 * No field has a default, so all twenty-one must be passed; only the five ZonedDateTime fields
 * accept null, and every string is non-null.
 */
data class DeviceItem(val taskId: UUID,
                      val manufacturer: String,
                      val model: String,
                      val assetTag: String,
                      val serial: String,
                      val note: String,
                      val category: String,
                      val subCategory: String,
                      val mac: String,
                      val os: String,
                      val hostname: String,
                      val bundleTag: String,
                      val supplier: String,
                      val barcode: String,
                      val type: String,
                      val purchased: ZonedDateTime?,
                      val manufactured: ZonedDateTime?,
                      val warrantyType: String,
                      val warrantyStart: ZonedDateTime?,
                      val warrantyEnd: ZonedDateTime?,
                      val warrantyEndExt: ZonedDateTime?)
