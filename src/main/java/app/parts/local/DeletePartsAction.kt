/*
 * Wraps a list of usage infos as a function that SQLDelight can run as a transaction body.
 */
package app.parts.local

import app.address.PartUsageInfo2
import com.squareup.sqldelight.TransactionWithoutReturn

// Saves each usage info within the given transaction.
class DeletePartsAction(
    private val parts: List<PartUsageInfo2>,
    private val source: PartLocalDataSource,
) : (TransactionWithoutReturn) -> Unit {
    override fun invoke(transaction: TransactionWithoutReturn) {
        // Writes one row per item, in list order.
        parts.forEach { source.partUsageInfoDbQueries.savePartUsageInfo(it) }
    }
}
