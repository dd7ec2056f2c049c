/*
 * Adapts a no-argument block to SQLDelight's transaction function type. The block runs and the
 * transaction argument is ignored.
 */
package app.dao

class TransactionBlock(val block: () -> Unit) : (com.squareup.sqldelight.TransactionWithoutReturn) -> Unit {
    override operator fun invoke(transaction: com.squareup.sqldelight.TransactionWithoutReturn) {
        block.invoke()
    }
}
