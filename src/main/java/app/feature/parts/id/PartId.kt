/*
 * Sealed set of five identifier kinds, each wrapping one string, so a when over PartId can be
 * exhaustive.
 */
package app.feature.parts.id

sealed class PartId {
    class PartUuid(val partUUIDString: String) : PartId()
    class PartNumberId(val partUUIDString: String) : PartId()
    class PartSerialId(val partUUIDString: String) : PartId()
    class PartBarcodeId(val partUUIDString: String) : PartId()
    class TicketId(val ticketUUIDString: String) : PartId()
}
