package app.core.entity

/**
 * The app's logging entry point: everything goes to the trees planted in [Timber].
 */
object AppLogger : Tree by Timber.Forest {

    @JvmField
    val forest: Timber.Forest = Timber.Forest

    fun errorFromThrowable(throwable: Throwable, vararg args: Any?) =
        forest.errorFromThrowable(throwable, *args)
}
