/*
 * Writes one item row into ItemDB with an insert-or-replace and then re-runs the queries that read
 * those rows. The two date fields are turned into strings through the database's item adapters,
 * and every other value is bound as it comes, so a null binds SQL NULL. After the write,
 * notifyQueries gets two lists combined: this class's listeners and the taskQueries list of
 * database.taskItemQueries. Queries that join Task_ItemDb to ItemDB are in that second list, so
 * they see the new item too.
 */
package app.db.queries2

import app.address.ItemQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import java.time.ZonedDateTime
import java.util.concurrent.CopyOnWriteArrayList

class ItemDbQueries(

    val database: AppDatabase,

    val driver: SqlDriver

) : TransacterImpl(driver), ItemQueries {

    /**
     * A CopyOnWriteArrayList, so queries can register or leave while another thread walks the list
     * during a notification.
     */
    val listeners: MutableList<Query<*>> = CopyOnWriteArrayList()

    override fun insertItem(
        itemId: Long?,
        pickUpDate: ZonedDateTime?,
        differentPartReturned: Long?,
        disabled: Long?,
        received: Long?,
        lastUpdated: ZonedDateTime?,
        partUsageType: String?,
        posIdent: Long?,
        landeTraCondition: String?,
        landeTraDescription: String?,
        usedPartStatus: String?
    ) {

        // 947248465 identifies the prepared statement to the driver, and the same number is passed
        // to notifyQueries below.
        driver.execute(
            947248465,
            "INSERT OR REPLACE INTO ItemDB(\n" +
            "    itemId,\n" +
            "    pickUpDate,\n" +
            "    differentPartReturned,\n" +
            "    disabled,\n" +
            "    erhalten,\n" +
            "    lastUpdated,\n" +
            "    partUsageType,\n" +
            "    posIdent,\n" +
            "    landeTraCondition,\n" +
            "    landeTraDescription,\n" +
            "    usedPartStatus\n" +
            ")VALUES(?,?,?,?,?,?,?,?,?,?,?)",
             11
        ) {

            // Binding positions follow the column list. Position 5 carries `received` into the
            // column named erhalten.
            bindLong(1, itemId)

            // A null date skips the adapter and binds NULL. Only a non-null value is encoded.
            bindString(
                2,
                pickUpDate
                    ?.let {
                        database.itemAdapter.pickUpDateAdapter.encode(it)
                    }
            )

            bindLong(3, differentPartReturned)

            bindLong(4, disabled)

            bindLong(5, received)

            bindString(
                6,
                lastUpdated
                    ?.let {
                        database.itemAdapter.lastUpdatedAdapter.encode(it)
                    }
            )

            bindString(7, partUsageType)

            bindLong(8, posIdent)

            bindString(9, landeTraCondition)

            bindString(10, landeTraDescription)

            bindString(11, usedPartStatus)

        }

        // Refresh the queries that read ItemDB rows.
        notifyQueries(947248465) {

            // `+` builds a new list from both, so the lists themselves are left unchanged.
            database.itemDbQueries.listeners + database.taskItemQueries.taskQueries

        }

    }

}
