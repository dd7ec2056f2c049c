/*
 * Converts entity values to and from SQLDelight column values. The two enums are stored as their
 * string keys, while ticket-property lists and untyped values are stored as CBOR bytes through
 * kotlinx.serialization. SQLDelight calls encode when it writes a column and decode when it reads
 * one.
 */
package app.db.converters

import app.report.serial.StringAsAnySerializer
import com.evteren.reporting.editor.entity.ElementType
import com.evteren.reporting.editor.entity.TicketProperty
import com.evteren.reporting.editor.entity.ValueType
import com.squareup.sqldelight.ColumnAdapter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.cbor.Cbor

object ColumnAdapters {

    val valueTypeAdapter = object : ColumnAdapter<ValueType, String> {
        override fun encode(value: ValueType): String {
            return value.typeString
        }

        // Scans every ValueType constant in turn. An unknown string makes !! throw
        // NullPointerException, and if two constants shared a typeString, the first one declared
        // would win.
        override fun decode(databaseValue: String): ValueType {
            return ValueType.values()
                .firstOrNull { it.typeString == databaseValue }!!
        }
    }

    val elementTypeAdapter = object : ColumnAdapter<ElementType, String> {
        override fun encode(value: ElementType): String {
            return value.id
        }

        // Looks up the constant by id in the same way, so changing an id stops rows that are
        // already stored from being read.
        override fun decode(databaseValue: String): ElementType {
            return ElementType.values()
                .firstOrNull { it.id == databaseValue }!!
        }
    }

    /**
     * Stores the whole list as one CBOR array in a single blob column.
     */
    val ticketPropertyListAdapter = object : ColumnAdapter<List<TicketProperty>, ByteArray> {
        override fun encode(value: List<TicketProperty>): ByteArray {
            return Cbor.encodeToByteArray(
                ListSerializer(
                    TicketProperty.serializer()
                ), value
            )
        }

        override fun decode(databaseValue: ByteArray): List<TicketProperty> {
            return Cbor.decodeFromByteArray(ListSerializer(TicketProperty.serializer()), databaseValue)
        }

    }

    val byteArrayAdapter = object : ColumnAdapter<Any, ByteArray> {
        override fun encode(value: Any): ByteArray {
            return Cbor.encodeToByteArray(StringAsAnySerializer, value)
        }

        // The result is typed Any, so callers must cast it.
        override fun decode(databaseValue: ByteArray): Any {
            return Cbor.decodeFromByteArray(StringAsAnySerializer, databaseValue)
        }
    }
}
