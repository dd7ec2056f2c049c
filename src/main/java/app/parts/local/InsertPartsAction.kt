/*
 * Wraps a list of return options as a function that can serve as a SQLDelight transaction body.
 */
package app.parts.local

import app.address.PartReturnOption2
import com.squareup.sqldelight.TransactionWithoutReturn

// Saves each return option within the given transaction.
class InsertPartsAction(
    private val parts: List<PartReturnOption2>,
    private val source: PartLocalDataSource,
) : (TransactionWithoutReturn) -> Unit {
    override fun invoke(transaction: TransactionWithoutReturn) {
        // An empty list performs no writes.
        parts.forEach { source.partReturnOptionDbQueries.savePartReturnOption(it) }
    }
}
