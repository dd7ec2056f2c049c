/*
 * Declares a single insert for item rows on a Transacter. Every parameter is nullable, including
 * itemId, which is non-null in ItemRow.
 */
package app.address

import com.squareup.sqldelight.Transacter
import java.time.ZonedDateTime

interface ItemQueries : Transacter {
    fun insertItem(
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
    )
}
