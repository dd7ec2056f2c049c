/*
 * Pairs each SignOffConfigEnumeration value with a singleton sign-off config object.
 * fromEnumeration maps the three values one-to-one, and enumeration on the object gives the value
 * back.
 */
package com.evteren.commonDomain.entity.task

sealed class SignOffConfig(val enumeration: SignOffConfigEnumeration) {

    object Enabled : SignOffConfig(SignOffConfigEnumeration.ENABLED)

    object Disabled : SignOffConfig(SignOffConfigEnumeration.DISABLED)

    object Optional : SignOffConfig(SignOffConfigEnumeration.OPTIONAL)

    companion object {
        fun fromEnumeration(enumeration: SignOffConfigEnumeration): SignOffConfig {
            // There is no else branch, so a new SignOffConfigEnumeration constant will not compile
            // until it is mapped here.
            return when (enumeration) {
                SignOffConfigEnumeration.ENABLED -> Enabled
                SignOffConfigEnumeration.DISABLED -> Disabled
                SignOffConfigEnumeration.OPTIONAL -> Optional
            }
        }
    }
}
