/*
 * Enumerates foreground, background or none as the possible running states.
 */
package com.evteren.commonDomain.entity

enum class RunningState {
    FOREGROUND, BACKGROUND, NONE
}
