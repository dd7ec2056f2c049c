/*
 * Shares one consumable LoadingState, so only the first consume call gets the state.
 */
package app.selvilix

object ContentHolder {
    val INSTANCE = ConsumableContent(ContentState.LoadingState)
}
