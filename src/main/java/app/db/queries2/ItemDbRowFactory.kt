/*
 * Builds an ItemRow from eleven untyped column values by casting each to its field's type, in the
 * column order of the ItemDB select. Only itemId has to be non-null. The other values may be null,
 * but each one must already have its exact type, since no cast converts.
 */
package app.db.queries2

import app.address.ItemRow
import java.time.ZonedDateTime

object

    ItemDbRowFactory :

    Function11<

            Any?,
            Any?,
            Any?,
            Any?,
            Any?,
            Any?,
            Any?,
            Any?,
            Any?,
            Any?,
            Any?,
            ItemRow

            > {

    override fun invoke(

        itemId: Any?,

        pickUpDate: Any?,

        differentPartReturned: Any?,

        disabled: Any?,

        received: Any?,

        lastUpdated: Any?,

        partUsageType: Any?,

        posIdent: Any?,

        landeTraCondition: Any?,

        landeTraDescription: Any?,

        usedPartStatus: Any?

    ): ItemRow {

        // itemId goes through Number, so an Int or a Long both work, and a null throws. A Long
        // field given an Int, by contrast, throws ClassCastException.
        return ItemRow(

            itemId = (itemId as Number).toLong(),

            pickUpDate = pickUpDate as ZonedDateTime?,

            differentPartReturned = differentPartReturned as Long?,

            disabled = disabled as Long?,

            received = received as Long?,

            lastUpdated = lastUpdated as ZonedDateTime?,

            partUsageType = partUsageType as String?,

            posIdent = posIdent as Long?,

            landeTraCondition = landeTraCondition as String?,

            landeTraDescription = landeTraDescription as String?,

            usedPartStatus = usedPartStatus as String?

        )

    }

}
