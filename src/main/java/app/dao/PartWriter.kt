package app.dao

import app.address.PartRepository
import app.address.ShipmentQueries
import com.evteren.db.entity.parts.PartEntity

class PartWriter(
    partDbQueries: PartRepository,
    currentShippingDbQueries: ShipmentQueries
) {

    /**
     * The part queries are public for callers; the shipping queries stay private.
     */
    val partQueries = partDbQueries
    private val shippingQueries = currentShippingDbQueries

    /**
     * Inserts the part row, then its current shipping row. Both use the same shipping id, which
     * links the part to its shipping.
     */
    fun save(entity: PartEntity) {
        partQueries.insertPart(
            id = entity.id,
            condition = entity.condition,
            currentShipping = entity.currentShipping.id,
            description = entity.description,
            manufacturer = entity.manufacturer,
            name = entity.name,
            partNumber = entity.partNumber,
            quantity = entity.quantity,
            serial = entity.serial,
            status = entity.status,
            ticketId = entity.ticket,
            usage = entity.usage,
            cni = entity.cni,
            partStatus = entity.partStatus
        )

        // This runs on every save, because currentShipping is read without a null check above.
        entity.currentShipping.let { shipping ->
            shippingQueries.insert(
                id = shipping.id,
                city = shipping.city,
                comment = shipping.comment,
                country = shipping.country,
                deliveryServiceUrl = shipping.deliveryServiceUrl,
                deliveryType = shipping.deliveryType,
                estimatedDate = shipping.estimatedDate,
                notReceivedBy = shipping.notReceivedBy,
                notReceivedDate = shipping.notReceivedDate,
                notReceivedReason = shipping.notReceivedReason,
                receivedBy = shipping.receivedBy,
                receivedDate = shipping.receivedDate,
                returnedBy = shipping.returnedBy,
                returnedDate = shipping.returnedDate,
                shipped = shipping.shipped,
                state = shipping.state,
                street = shipping.street,
                streetNumber = shipping.streetNumber,
                trackingCode = shipping.trackingCode,
                zip = shipping.zip
            )
        }
    }
}
