/*
 * Lists the three sign-off settings that SignOffConfig.fromEnumeration turns into objects.
 */
package com.evteren.commonDomain.entity.task

enum class SignOffConfigEnumeration {
    ENABLED,
    DISABLED,
    OPTIONAL
}
