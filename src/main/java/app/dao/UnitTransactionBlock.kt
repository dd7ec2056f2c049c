/*
 * Adapts a no-argument block to a function of b.k.b.g, ignoring that argument.
 */
package app.dao

class UnitTransactionBlock(val block: () -> Unit) : (b.k.b.g) -> Unit {
    override operator fun invoke(transaction: b.k.b.g) {
        block.invoke()
    }
}
