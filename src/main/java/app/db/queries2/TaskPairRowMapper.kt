package app.db.queries2

import com.squareup.sqldelight.db.SqlCursor
import java.util.UUID
import kotlin.jvm.functions.Function2

/**
 * Column 0 is decoded with the id adapter and column 1 with the state adapter. A NULL in either
 * throws.
 */
class TaskPairRowMapper(

    private val mapper: Function2<UUID, Any?, Any?>,

    private val owner: AppointmentQueries

) : (SqlCursor) -> Any? {

    override fun invoke(

        cursor: SqlCursor

    ): Any? {

        return mapper(

            this.owner
                .database
                .appointmentAdapter
                .idAdapter

                .decode(

                    cursor
                        .getString(0)!!

                ),

            this.owner
                .database
                .appointmentAdapter
                .stateAdapter

                .decode(

                    cursor
                        .getString(1)!!

                )

        )

    }

}
