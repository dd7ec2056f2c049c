/*
 * Resolves one path step against a value and returns an Accessor that holds the target with a read
 * function and a write function. Index steps unwrap the value, then send arrays and collections to
 * element accessors, which turn a negative index into one counted from the end. Name steps reject
 * scalars and sequences and read or write map entries by key. For other objects they use
 * reflection and prefer a public field to a getter or setter method.
 */
package app.path.access

import app.path.Accessor
import app.error.IndexException
import java.util.Locale

// Helper to get element from collection index

internal fun indexedView(collection: Collection<*>, index: Int): Accessor {
    // Only a MutableList gets a working setter; any other collection, such as a Set, gets one that
    // throws on write.
    val setter = if (collection is MutableList<*>) {
        { v: Any? -> (collection as MutableList<Any?>)[index] = v }
    } else {
        { _: Any? -> throw UnsupportedOperationException("Cannot reassign indexed element '$index' of immutable collection: $collection") }
    }

    return Accessor(
        collection,
        { collection.toTypedArray()[index] },
        setter
    )
}

// Helper to get element by index

internal fun indexedElement(value: Any?, index: Int): Accessor {
    val unwrapped = unwrap(value)

    return when (unwrapped) {
        is Array<*> -> arrayElement(unwrapped as Array<Any?>, index)
        is Collection<*> -> collectionElement(unwrapped, index)
        else -> throw IndexException("Cannot read indexed element '$index' of $value")
    }
}

internal fun arrayElement(array: Array<Any?>, i: Int): Accessor {

    // A negative index counts from the end: size 5 with i = -1 gives 4.
    val index = if (i < 0) array.size - (-i) else i
    return Accessor(array, ArrayElementSupplier(array, index), ArrayElementSetter(array, index))
}

internal fun collectionElement(collection: Collection<*>, i: Int): Accessor {
    val index = if (i < 0) collection.size - (-i) else i
    return indexedView(collection, index)
}

// Helper to get property — scalar guard first, then field, getter, setter

internal fun propertyOf(value: Any?, field: String): Accessor {
    val unwrapped = unwrap(value)

    if (unwrapped == null || isScalar(unwrapped)) {
        throw IndexException("Cannot read inner field '$field' of $unwrapped")
    }

    if (unwrapped is Array<*> || unwrapped is Collection<*>) {
        throw IndexException("Cannot read named property '$field' of array: $unwrapped")
    }

    // Maps are checked before reflection, so the name is always read as a key and never as a map
    // field or method.
    if (unwrapped is Map<*, *>) {
        @Suppress("UNCHECKED_CAST")
        val map = unwrapped as Map<String, Any?>
        val setter = if (map is MutableMap<*, *>) {
            { v: Any? -> (map as MutableMap<String, Any?>)[field] = v }
        } else {
            { _: Any? -> throw UnsupportedOperationException("Cannot re-associate key '$field' of immutable map: $map") }
        }

        return Accessor(map, MapValueSupplier(map, field), setter)
    }

    // A public field wins; on any failure the capitalized name is matched against public methods,
    // and no match throws NoSuchMethodException out of propertyOf.
    val getter: () -> Any? = try {
        val f = unwrapped.javaClass.getField(field)
        val fieldGetter: () -> Any? = { f.get(unwrapped) }
        fieldGetter
    } catch (e: Exception) {
        val methodName = if (field.isNotEmpty() && field[0].isLowerCase()) {
            field.substring(0, 1).uppercase(Locale.ENGLISH) + field.substring(1)
        } else {
            field
        }
        val m = unwrapped.javaClass.methods.firstOrNull { FieldNamePredicate(methodName)(it.name) }
            ?: throw NoSuchMethodException("No getter method found for field '$field' in object '$unwrapped'")
        val methodGetter: () -> Any? = { m.invoke(unwrapped) }
        methodGetter
    }

    // Unlike the getter, a missing setter does not fail construction, because UnsupportedSetter
    // takes its place.
    val setter: (Any?) -> Unit = try {
        val f = unwrapped.javaClass.getField(field)
        val fieldSetter: (Any?) -> Unit = { v -> f[unwrapped] = v }
        fieldSetter
    } catch (e: Exception) {
        try {
            val s = SetterLookup.findSetter(unwrapped, field)
            val methodSetter: (Any?) -> Unit = { v -> s.invoke(unwrapped, v) }
            methodSetter
        } catch (e2: Exception) {
            UnsupportedSetter(field, unwrapped)
        }
    }

    return Accessor(unwrapped, getter, setter)
}
