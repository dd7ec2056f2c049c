/*
 * Writes an ElementType as its id string and reads it back by matching that id against every enum
 * constant.
 */
package app.report.serial

import com.evteren.reporting.editor.entity.ElementType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object ElementTypeSerializer : KSerializer<ElementType> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("WithCustomDefault", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ElementType) {
        encoder.encodeString(value.id)
    }

    override fun deserialize(decoder: Decoder): ElementType {
        val id = decoder.decodeString()
        // first throws NoSuchElementException when no constant has this id, so an unknown id fails
        // decoding instead of yielding a default.
        return ElementType.values().first { it.id == id }
    }
}
