package app.report

import app.contract.Marker
import com.evteren.reporting.editor.entity.BaseContainer
import com.evteren.reporting.editor.entity.Element
import com.evteren.reporting.editor.entity.Group
import com.evteren.reporting.editor.entity.ROOT
import com.evteren.reporting.editor.entity.TicketDynamicProperty
import com.evteren.reporting.editor.entity.TicketEvaluatedProperty
import com.evteren.reporting.editor.entity.TicketProperty
import com.evteren.reporting.editor.entity.TicketStandardProperty
import com.evteren.reporting.editor.entity.ValueWrapper
import com.evteren.reporting.reader.entity.ElementDto
import com.evteren.reporting.reader.entity.GroupDto
import com.evteren.reporting.reader.entity.TicketPropertyDto
import com.evteren.reporting.reader.entity.ValueWrapperDto

fun ValueWrapperDto.toValueWrapper(): ValueWrapper = ValueWrapper(path, value, type, hash)

/**
 * A dynamic property gets its index later from its duplicatable group; an evaluated one is
 * computed; any other is read and written as it is.
 */
fun TicketPropertyDto.toTicketProperty(): TicketProperty = when {
    dynamic == true -> TicketDynamicProperty(path)
    evaluated == true -> TicketEvaluatedProperty(path)
    else -> TicketStandardProperty(path)
}

/**
 * The container under parentId (the key the server lists it under); groups listed under "root"
 * have no parent. The server id also keys the container's configurations.
 */
fun Marker.toContainer(parentId: String): BaseContainer = when (this) {
    is GroupDto -> Group(
        id = id,
        parentId = parentId.takeIf { it != ROOT },
        localPosition = position,
        depth = depth,
        idForAdditionals = id
    )
    is ElementDto -> Element(
        id = id,
        parentId = parentId,
        localPosition = position,
        depth = depth,
        idForAdditionals = id,
        type = type,
        required = required,
        inputs = inputs.map { it.toTicketProperty() },
        outputs = outputs.map { it.toTicketProperty() }
    )
    else -> throw IllegalArgumentException("Not a report container: $this")
}
