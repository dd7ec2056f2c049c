/*
 * Turns one cursor row into a value. It decodes the task id, timestamp and two states from text
 * columns 0 to 3 through the task-state-event adapters, reads doubles from columns 4 and 5, and
 * maps column 6 to a Boolean. All seven go to the supplied function. A NULL in any of columns 0 to
 * 5 throws at `!!`, even though the function accepts a null to-state. Only column 6 may be NULL,
 * and then null is passed.
 */
package app.db.queries2

import com.evteren.commonDomain.entity.task.TaskState
import com.squareup.sqldelight.db.SqlCursor
import java.time.ZonedDateTime
import java.util.UUID

class TaskRowMapper3(

    private val mapper: Function7<UUID, ZonedDateTime, TaskState, TaskState?, Double, Double, Boolean?, Any?>,

    private val owner: TaskStateEventQueries

) : (SqlCursor) -> Any? {

    override fun invoke(

        cursor: SqlCursor

    ): Any? {

        return mapper(

            this.owner
                .database
                .taskStateEventAdapter
                .taskIdAdapter

                .decode(
                    cursor
                        .getString(0)!!
                ),

            this.owner
                .database
                .taskStateEventAdapter
                .timestampAdapter

                .decode(
                    cursor
                        .getString(1)!!
                ),

            this.owner
                .database
                .taskStateEventAdapter
                .fromStateAdapter

                .decode(
                    cursor
                        .getString(2)!!
                ),

            this.owner
                .database
                .taskStateEventAdapter
                .toStateAdapter

                .decode(
                    cursor
                        .getString(3)!!
                ),

            cursor
                .getDouble(4)!!,

            cursor
                .getDouble(5)!!,

            // Stored as 0/1 integer.
            cursor
                .getLong(6)

                ?.let {

                    // 1 gives true and any other stored number, such as 0 or 2, gives false. A
                    // NULL never reaches here and stays null.
                    it == 1L

                }


        )


    }

}
