package app.core.common

import app.common.UNSET as COMMON_UNSET

object CommonConstants {
    /**
     * Unset value, the same as app.common.UNSET.
     */
    const val UNSET = COMMON_UNSET
}
