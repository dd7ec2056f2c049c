package app.db.queries2

import com.squareup.sqldelight.db.SqlCursor
import java.time.ZonedDateTime
import java.util.UUID

/**
 * Column 0 is decoded with the id adapter and column 1 with the last-modified adapter. A NULL in
 * either throws.
 */
class TaskPairRowMapper<T : Any>(

    private val mapper: Function2<UUID, ZonedDateTime, T>,

    private val owner: AppointmentQueriesImpl

) : (SqlCursor) -> T {

    override fun invoke(

        cursor: SqlCursor

    ): T {

        return mapper(

            this.owner
                .database
                .appointmentAdapter
                .appointmentIdAdapter

                .decode(

                    cursor
                        .getString(0)!!

                ),

            this.owner
                .database
                .appointmentAdapter
                .lastModifiedAtAdapter

                .decode(

                    cursor
                        .getString(1)!!

                )

        )

    }

}
