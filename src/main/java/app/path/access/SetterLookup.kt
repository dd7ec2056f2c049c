package app.path.access

import java.lang.reflect.Method
import java.util.Locale

internal object SetterLookup {
    /**
     * Utility function to look up a setter method for the specified object and field.
     *
     * @param target   the object to look up the setter method on
     * @param field    the field name
     * @return the setter method for the field
     * @throws NoSuchMethodException if the method of the specified name cannot be found
     */
    @Throws(NoSuchMethodException::class)
    fun findSetter(target: Any, field: String): Method {
        val setterName = "set" + capitalize(field)
        // Only the name is compared. Any public method called setX matches, inherited ones
        // included, whatever its parameters.
        return target.javaClass.methods.find { it.name == setterName }
            ?: throw NoSuchMethodException("No setter method found for field '$field' in object '$target'")
    }

    /**
     * Converts first character of provided name to upper-case. returns untouched string
     * if first character is already in upper-case.
     * @param name The name to be capitalized. Must not be null
     * @param locale The locale for performing the capitalization. Default is ENGLISH
     * @return The capitalized name
     */
    fun capitalize(name: String, locale: Locale = Locale.ENGLISH): String {
        // The fixed locale keeps the result independent of the default locale, e.g. "id" gives
        // "Id". An empty name is returned unchanged.
        return if (name.isNotEmpty() && Character.isLowerCase(name[0])) {
            name.substring(0, 1).uppercase(locale) + name.substring(1)
        } else {
            name
        }
    }
}
