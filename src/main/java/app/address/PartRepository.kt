/*
 * Declares the queries on parts: reading FullPartView rows all at once, by ticket ids or by part
 * id, changing usage or state, deleting, inserting and listing part ids.
 */
package app.address

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import com.evteren.commonDomain.entity.task.PartState
import java.util.UUID

interface PartRepository:Transacter{
fun getParts():Query<FullPartView>

/**
 * Takes ticket ids; rows are matched on the view's ticketId.
 */
fun getPartsByIds(ticketId:Collection<Long>):Query<FullPartView>

fun getPartById(partId:UUID):Query<FullPartView>

/**
 * Writes the usage column of the part.
 */
fun updatePartName(usage:String?, id:UUID)

fun updatePartState(status:PartState, id:UUID)

fun removePart(id:UUID)

/**
 * All fourteen columns are positional; status takes a PartState, while part_status is a separate
 * nullable String.
 */
fun insertPart(
        id:UUID,
        condition:String?,
        current_shipping_id:UUID?,
        description:String,
        manufacturer:String?,
        name:String,
        part_number:String,
        quantity:Long,
        serial_number:String?,
        status:PartState,
        ticket:Long,
        usage:String?,
        cni:Long?,
        part_status:String?
)

fun getPartIds():Query<UUID>
}
