package app.db.queries2

import com.squareup.sqldelight.db.SqlCursor
import java.util.UUID

/** Decodes the first two columns of a row and hands them to [combiner]. */
class PairRowMapper<T : Any>(
    private val combiner: (UUID, Any) -> T,
    private val context: AppointmentTaskQueries
) : (SqlCursor) -> T {
    /**
     * Both columns must be non-NULL or the !! throws; each is decoded through the
     * appointmentTaskAdapter column adapters.
     */
    override fun invoke(cursor: SqlCursor): T {
        return combiner(
            context.database.appointmentTaskAdapter.idAdapter.decode(cursor.getString(0)!!),
            context.database.appointmentTaskAdapter.valueAdapter.decode(cursor.getString(1)!!)
        )
    }
}
