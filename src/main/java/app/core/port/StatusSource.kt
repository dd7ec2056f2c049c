/*
 * A synchronous refresh trigger and an online flag read, both wrapped in Result.
 */
package app.core.port

import app.common.Result

interface StatusSource {
    fun refresh(): Result<Unit>
    fun observeOnline(): Result<Boolean>
}
