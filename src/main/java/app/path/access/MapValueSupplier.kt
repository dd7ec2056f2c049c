/*
 * Reads the key from the map on each call; an absent key gives null.
 */
package app.path.access

class MapValueSupplier(private val map: Map<String, Any?>, private val key: String): () -> Any? {
    override fun invoke(): Any? = map[key]
}
