package app.dao

/**
 * Ignores the transaction argument and only runs the block.
 */
class TransactionBlock(val block: () -> Unit) : (b.k.b.g) -> Unit {
    /**
     * The block never receives the transaction, so it cannot reach it.
     */
    override operator fun invoke(transaction: b.k.b.g) {
        block.invoke()
    }
}
