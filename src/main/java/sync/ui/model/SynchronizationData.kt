/*
 * Sync status display data; the resource, animation and colour Ints have no defaults.
 */
package sync.ui.model

data class SynchronizationData(
    val isSuccess: Boolean = false,
    val isFail: Boolean = false,
    val isLoading: Boolean = false,
    val syncTime: String? = null,
    val syncTimeRes: Int,
    val anim: Int,
    val color: Int
)
