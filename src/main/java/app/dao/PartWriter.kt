/*
 * Writes a part and its current shipping into two query objects. save inserts the part row first,
 * pointing at the shipping by id, then inserts the shipping row from the same entity's
 * currentShipping. The two inserts are separate calls with no transaction around them, so if the
 * shipping insert throws, the part row has already been written. Only save uses shippingQueries,
 * while partQueries stays reachable from outside.
 */
package app.dao

import app.address.PartRepository as PartDbQueries
import app.address.ShipmentQueries as CurrentShippingDbQueries
import com.evteren.db.entity.parts.PartEntity

class PartWriter(
    partDbQueries: PartDbQueries,
    currentShippingDbQueries: CurrentShippingDbQueries
) {

    /**
     * Kept as properties, partQueries public; the constructor parameters themselves are not stored.
     */
    val partQueries = partDbQueries
    private val shippingQueries = currentShippingDbQueries

    /**
     * Maps each entity field to its named column. Most names match, except serial to
     * serial_number, comment to extra_string and the date fields to the *_timestamp columns.
     */
    fun save(entity: PartEntity) {
        // current_shipping_id comes from the same shipping object that the next insert stores, so
        // the part row refers to the id written just after it.
        partQueries.insertPart(
            id = entity.id,
            condition = entity.condition,
            current_shipping_id = entity.currentShipping.id,
            description = entity.description,
            manufacturer = entity.manufacturer,
            name = entity.name,
            part_number = entity.partNumber,
            quantity = entity.quantity,
            serial_number = entity.serial,
            status = entity.status,
            ticket = entity.ticket,
            usage = entity.usage,
            cni = entity.cni,
            part_status = entity.partStatus
        )

        // let only names the shipping for the column mapping below. The shipping's comment is
        // stored in the extra_string column.
        entity.currentShipping.let { shipping ->
            shippingQueries.insert(
                id = shipping.id,
                city = shipping.city,
                extra_string = shipping.comment,
                country = shipping.country,
                delivery_service_url = shipping.deliveryServiceUrl,
                delivery_type = shipping.deliveryType,
                estimated_arrival_timestamp = shipping.estimatedDate,
                not_received_by = shipping.notReceivedBy,
                not_received_timestamp = shipping.notReceivedDate,
                not_received_reason = shipping.notReceivedReason,
                received_by = shipping.receivedBy,
                received_timestamp = shipping.receivedDate,
                returned_by = shipping.returnedBy,
                returned_timestamp = shipping.returnedDate,
                shipped_timestamp = shipping.shipped,
                state = shipping.state,
                street = shipping.street,
                street_number = shipping.streetNumber,
                tracking_code = shipping.trackingCode,
                zip = shipping.zip
            )
        }
    }
}
