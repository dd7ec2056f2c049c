/*
 * Declares saving one PartReturnOption2 per call and reading the stored options as a Query.
 */
package app.address

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface PartReturnOptionRepository:Transacter{
fun savePartReturnOption(partReturnOption:PartReturnOption2)

fun getPartReturnOptions():Query<PartReturnOption2>
}
