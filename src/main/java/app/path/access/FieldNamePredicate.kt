/*
 * Matches method names made of get, is or has followed by name as given, without capitalizing it.
 */
package app.path.access

class FieldNamePredicate(private val name: String): (String) -> Boolean {
    override fun invoke(t: String): Boolean = arrayOf("get$name", "is$name", "has$name").contains(t)
}
