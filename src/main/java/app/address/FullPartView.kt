/*
 * Bundles a part's own fields, a delivery record and task scheduling fields into one immutable
 * value. Part fields run from partId to partStatus, the delivery fields from id to zip, and
 * taskId, planedBeginTime and zoneId come last. The class only carries data and formats it for
 * logging.
 */
package app.address

import com.evteren.commonDomain.entity.task.PartState
import java.time.ZonedDateTime
import java.util.UUID

/**
 * The constructor requires partId, description, name, partNumber, quantity, status, ticketId, id,
 * city, comment, deliveryServiceUrl, street and zip; every other property may be null. Because
 * this is a data class, equals and hashCode compare all 37 properties.
 */
data class FullPartView(
    val partId: UUID,
    val condition: String?,
    val currentShipping: UUID?,
    val description: String,
    val manufacturer: String?,
    val name: String,
    val partNumber: String,
    val quantity: Long,
    val serial: String?,
    val status: PartState,
    val ticketId: Long,
    val usage: String?,
    val cni: Long?,
    val partStatus: String?,
    val id: UUID,
    val city: String,
    val comment: String,
    val country: String?,
    val deliveryServiceUrl: String,
    val deliveryType: String?,
    val estimatedDate: ZonedDateTime?,
    val notReceivedBy: String?,
    val notReceivedDate: ZonedDateTime?,
    val notReceivedReason: String?,
    val receivedBy: String?,
    val receivedDate: ZonedDateTime?,
    val returnedBy: String?,
    val returnedDate: ZonedDateTime?,
    val shipped: Boolean?,
    val state: String?,
    val street: String,
    val streetNumber: String?,
    val trackingCode: String?,
    val zip: String,
    val taskId: UUID?,
    val planedBeginTime: ZonedDateTime?,
    val zoneId: String?
) {
    /**
     * Renders each property on its own indented line under a FullPartViewDB header. trimMargin
     * strips everything up to each '|' so the output carries no source indentation, and null
     * fields print as 'null'.
     */
    override fun toString(): String = """
  |FullPartViewDB [
  |  partId: $partId
  |  condition: $condition
  |  currentShipping: $currentShipping
  |  description: $description
  |  manufacturer: $manufacturer
  |  name: $name
  |  partNumber: $partNumber
  |  quantity: $quantity
  |  serial: $serial
  |  status: $status
  |  ticketId: $ticketId
  |  usage: $usage
  |  cni: $cni
  |  partStatus: $partStatus
  |  id: $id
  |  city: $city
  |  comment: $comment
  |  country: $country
  |  deliveryServiceUrl: $deliveryServiceUrl
  |  deliveryType: $deliveryType
  |  estimatedDate: $estimatedDate
  |  notReceivedBy: $notReceivedBy
  |  notReceivedDate: $notReceivedDate
  |  notReceivedReason: $notReceivedReason
  |  receivedBy: $receivedBy
  |  receivedDate: $receivedDate
  |  returnedBy: $returnedBy
  |  returnedDate: $returnedDate
  |  shipped: $shipped
  |  state: $state
  |  street: $street
  |  streetNumber: $streetNumber
  |  trackingCode: $trackingCode
  |  zip: $zip
  |  taskId: $taskId
  |  planedBeginTime: $planedBeginTime
  |  zoneId: $zoneId
  |]
  """.trimMargin()
}
