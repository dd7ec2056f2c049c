/*
 * Builds a caller-chosen R from one row of ten columns. It decodes id, taskId, timestamp and
 * address through fileHeaderAdapter's column adapters and passes every value to the mapper in the
 * order the columns are read.
 */
package app.db.queries2

import app.address.AddressDB
import app.common.helpers.DefinitionHelper
import com.squareup.sqldelight.db.SqlCursor
import java.time.ZonedDateTime
import java.util.UUID

/** Reads one row through the column adapters of [adapter] and passes it to [mapper]. */
internal class AdaptedRowMapper<out R : Any>(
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
        // Read once into a local because nextString for column 3 takes it as input as well as the
        // mapper.
        val name = cursor.getString(2)
        // Path, mimeType and sizeBytes are forced non-null, so a NULL in any of those columns
        // throws a NullPointerException here.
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
