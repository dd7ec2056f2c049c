/*
 * Writes a nullable ValueType as its typeString, or as null when either the value or its
 * typeString is null. It reads the value back by matching typeString across all constants.
 */
package app.report.serial

import com.evteren.reporting.editor.entity.ValueType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object ValueTypeSerializer : KSerializer<ValueType?> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("WithCustomDefault", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ValueType?) {
        val typeString = value?.typeString
        if (typeString == null) {
            encoder.encodeNull()
        } else {
            encoder.encodeString(typeString)
        }
    }

    override fun deserialize(decoder: Decoder): ValueType {
        val typeString = decoder.decodeString()
        // Always returns a non-null constant; first throws NoSuchElementException if no typeString
        // matches.
        return ValueType.values().first { it.typeString == typeString }
    }
}
