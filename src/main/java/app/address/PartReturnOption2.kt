/*
 * One return option row with a name and an Int position; the nested holder carries the adapter
 * that stores the UUID id as a String.
 */
package app.address

import com.squareup.sqldelight.ColumnAdapter
import java.util.UUID

data class PartReturnOption2(
    val id: UUID,
    val name: String,
    val position: Int
) {
    override fun toString(): String = """
  |PartReturnOptionDb [
  |  id: $id
  |  name: $name
  |  position: $position
  |]
  """.trimMargin()

    class PartReturnOptionAdapterHolder(val idAdapter:ColumnAdapter<UUID,String>)
}
