package app.address

import b.k.b.b_2 as Query
import b.k.b.e_2 as Transacter
import com.evteren.commonDomain.entity.task.PartState
import java.util.UUID

interface PartRepository:Transacter{
/**
 * The state comes first and the part UUID second; positional callers must keep that order.
 */
fun updatePartState(id:PartState, partId:UUID)

fun updatePartName(partName:String?, id:UUID)

fun removePart(id:UUID)

fun getPartsFor(id:UUID):Query<FullPartView>

    val parts:Query<FullPartView>

/**
 * Many adjacent nullable Strings share a type, so named arguments guard against silently swapped
 * values.
 */
fun insertPart(
        id:UUID,
        materialComments:String?,
        serviceEventId:UUID?,
        partName:String,
        manufacturer:String?,
        materialNumber:String?,
        materialDescription:String?,
        quantity:Long,
        serialNumber:String?,
        state:PartState?,
        unitValue:Long,
        partReturnable:String?,
        consumablePartUsageId:Long?,
        partReturnOptionId:String?
)

fun getPartsByIds(materialType:Collection<Long>):Query<FullPartView>

    val partIds:Query<UUID>
}
