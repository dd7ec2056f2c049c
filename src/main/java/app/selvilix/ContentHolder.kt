package app.selvilix

object ContentHolder {
    /**
     * There is one shared instance, so once it is handled every later call returns null.
     */
    val INSTANCE = ConsumableContent(ContentState.LoadingState)
}
