/*
 * A group row placed in a report tree by parent id, local position and depth; unlike ElementDb,
 * parentId may be null; toString lists the fields line by line.
 */
package app.report

data class GroupDb(
    val reportId: String,
    val containerId: String,
    val idForAdditionals: String,
    val parentId: String?,
    val localPosition: Int,
    val depth: Int,
    val isCopy: Boolean,
    ) {
    override fun toString(): String = """
  |GroupDb [
  |  reportId: $reportId
  |  containerId: $containerId
  |  idForAdditionals: $idForAdditionals
  |  parentId: $parentId
  |  localPosition: $localPosition
  |  depth: $depth
  |  isCopy: $isCopy
  |]
  """.trimMargin()
}
