/*
 * Keeps links between tasks and items in Task_ItemDb and reads back the items linked to a task.
 * insert writes a link, with the task id encoded as a string by the task-item adapter, and then
 * notifies three lists. selectById returns a lazy query that joins Task_ItemDb to ItemDB on itemId
 * and filters on the encoded task id. Its rows go through FullEventRowMapper built with
 * ItemDbRowFactory. The query registers on taskQueries, and ItemDbQueries.insertItem notifies
 * database.taskItemQueries.taskQueries, so when that is this instance an item write re-runs it as
 * well.
 */
package app.db.queries2

import app.address.FileTicketQueries
import app.address.ItemRow
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class TaskItemQueries(

    val database: AppDatabase,

    val driver: SqlDriver

) : TransacterImpl(driver),

    FileTicketQueries {

    /**
     * Of the three lists, only taskQueries is given to a query in this file. All three are
     * notified by insert.
     */
    val queries: MutableList<Query<*>> = CopyOnWriteArrayList()

    val taskQueries: MutableList<Query<*>> = CopyOnWriteArrayList()

    val itemQueries: MutableList<Query<*>> = CopyOnWriteArrayList()



    /**
     * Links the item to the task. OR REPLACE overwrites a link that conflicts on a unique key.
     */
    override fun insert(
        taskId: UUID,
        itemId: Long
    ) {

        // The same negative id is passed to notifyQueries below.
        driver.execute(
            - 633890137,
            "INSERT OR REPLACE INTO Task_ItemDb(\n" +
            "  taskId,\n" +
            "    itemId\n" +
            ")VALUES(?,?)",
             2
        ) {

            // The task id must be encoded by the same adapter that selectById uses, or the WHERE
            // comparison finds no match.
            bindString(

                1,

                this@TaskItemQueries
                    .database
                    .taskItemAdapter
                    .taskIdAdapter

                    .encode(taskId)

            )

            bindLong(2, itemId)

        }

        // The lists are reached through database.taskItemQueries, not taken from this instance
        // directly.
        notifyQueries(- 633890137) {

            this@TaskItemQueries.database.taskItemQueries.run {

                queries + taskQueries + itemQueries

            }

        }

    }

    /**
     * Nothing runs here. The SQL executes each time the returned query is run.
     */
    override fun selectById(

        taskId: UUID

    ): Query<ItemRow> {

        return ItemByTaskQuery(

            taskId,

            FullEventRowMapper(

                ItemDbRowFactory,

                this@TaskItemQueries

            )

        )

    }

    /**
     * It is an inner class so it can use the outer instance's driver, database and taskQueries.
     * Registering on taskQueries ties it to both insert paths.
     */
    inner class ItemByTaskQuery<out T : Any>(

        val taskId: UUID,

        mapper: (SqlCursor) -> T

    ) : Query<T>(

        taskQueries,

        mapper

    ) {

        /**
         * Each call runs the join again. The select order matches the parameter order of
         * ItemDbRowFactory, with erhalten feeding received.
         */
        override fun execute(): SqlCursor {

            return driver

                .executeQuery(

                    1268929431,

                    "SELECT\n" +
                    "    ItemDB.itemId,\n" +
                    "    ItemDB.pickUpDate,\n" +
                    "    ItemDB.differentPartReturned,\n" +
                    "    ItemDB.disabled,\n" +
                    "    ItemDB.erhalten,\n" +
                    "    ItemDB.lastUpdated,\n" +
                    "    ItemDB.partUsageType,\n" +
                    "    ItemDB.posIdent,\n" +
                    "    ItemDB.landeTraCondition,\n" +
                    "    ItemDB.landeTraDescription,\n" +
                    "    ItemDB.usedPartStatus\n" +
                    "FROM\n" +
                    "    Task_ItemDb\n" +
                    "INNER JOIN\n" +
                    "    ItemDB\n" +
                    " ON Task_ItemDb.itemId = ItemDB.itemId\n" +
                    "WHERE Task_ItemDb.taskId = ?",

                    1

                ) {

                    // The task id is encoded as in insert, so a link written there matches here.
                    bindString(

                        1,

                        this@TaskItemQueries

                            .database
                            .taskItemAdapter
                            .taskIdAdapter

                            .encode(taskId)

                    )

                }

        }

        /**
         * A fixed label naming the source file and query.
         */
        override fun toString(): String {

            return "Task_ItemDb.sq:selectItemByTaskId"
        }

    }

}
