/*
 * Turns one ten-column cursor row into a caller-chosen R. The id, taskId, timestamp and address
 * columns go through the column adapters on the database's fileHeaderAdapter, the rest are read
 * raw, and all ten values reach the mapper in column order.
 */
package app.db.queries2

import app.address.AddressDB
import app.common.helpers.DefinitionHelper
import com.squareup.sqldelight.db.SqlCursor
import java.time.ZonedDateTime
import java.util.UUID

/** Reads one row through the column adapters of [adapter] and passes it to [mapper]. */
internal class AdaptedAddressRowMapper<out R : Any>(
    private val mapper: (id: UUID, taskId: UUID?, name: String?, label: String?, path: String, timestamp: ZonedDateTime, mimeType: String, checksum: String?, address: AddressDB?, sizeBytes: Long) -> R,
    private val adapter: FileHeaderQueriesImpl
) : (SqlCursor) -> R {
    override fun invoke(cursor: SqlCursor): R {
        val id = DefinitionHelper.mapColumn(
            cursor,
            0,
            adapter.database.fileHeaderAdapter.idAdapter
        )
        val taskId = DefinitionHelper.mapColumn(
            cursor,
            1,
            adapter.database.fileHeaderAdapter.taskIdAdapter
        )
        // Held in a local because it is passed both as the name argument and into nextString for
        // column 3.
        val name = cursor.getString(2)
        // A NULL in column 4, 6 or 9 throws at the !! instead of reaching the mapper.
        return mapper(
            id,
            taskId,
            name,
            DefinitionHelper.nextString(name, cursor, 3),
            cursor.getString(4)!!,
            DefinitionHelper.mapColumn(
                cursor,
                5,
                adapter.database.fileHeaderAdapter.timestampAdapter
            ),
            cursor.getString(6)!!,
            cursor.getString(7),
            DefinitionHelper.mapColumn(cursor, 8, adapter.database.fileHeaderAdapter.addressAdapter),
            cursor.getLong(9)!!
        )
    }
}
