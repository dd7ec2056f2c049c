package model.partdetails

import com.evteren.commonDomain.entity.parts.CurrentShipping
import com.evteren.commonDomain.entity.task.PartState
import java.util.UUID

/**
 * Only id and ticketUUID are required. Each defaulted currentShipping gets a random id, so
 * two otherwise equal items compare unequal.
 */
data class PartDetailsItem(
		val id : UUID,
		val condition : String = "",
		val deliveryServiceUrl : String = "",
		val deliveryAddress : String = "",
		val currentShipping: CurrentShipping = CurrentShipping(id = UUID.randomUUID()),
		val description : String = "",
		val manufacturer : String = "",
		val name : String = "",
		val partNumber : String = "",
		val quantity : Long = 0,
		val serial : String = "",
		val status : PartState = PartState.Unconfirmed,
		val ticket : Long = 0,
		val ticketUUID : UUID?,
		val usage : String = "",
		val cni : Long = 0,
		val partStatus : String = "",
)
