package app.address

import b.k.b.b_2 as Query
import b.k.b.e_2 as Transacter

interface PartReturnOptionRepository:Transacter{
/**
 * Takes a whole PartReturnOption2 rather than separate id, name and position values.
 */
fun savePartReturnOption(part:PartReturnOption2)

    val partReturnOptions:Query<PartReturnOption2>
}
