/*
 * Forwards logging calls to every planted Tree through the Forest companion, since the class
 * itself cannot be constructed. plant adds trees to the list under a lock and then publishes a new
 * volatile array copy, so each logging call loops over a stable snapshot without locking. tag sets
 * a thread-local tag on each planted tree for the calling thread, to be used by the next logging
 * call.
 */
package app.core.entity

import kotlin.jvm.Volatile

class Timber {

    init {
        // Creating an instance always fails, so all logging goes through the companion object.
        throw IllegalStateException("Timber shouldn't be initialized")
    }

    companion object Forest: Tree {
        val tagStore = ThreadLocal<String>()
        val trees = ArrayList<Tree>()

        @Volatile
        var treeArray = emptyArray<Tree>()
        override fun verbose(
            message: String?,
            vararg args: Any?
        ) {
            treeArray.forEach {
                it.verbose(message, *args)
            }
        }

        override fun debug(
            message: String?,
            vararg args: Any?
        ) {
            treeArray.forEach {
                it.debug(message, *args)
            }
        }
        override fun info(
            message: String?,
            vararg args: Any?
        ) {
            treeArray.forEach {
                it.info(message, *args)
            }
        }
        override fun warn(throwable: Throwable?) {
            treeArray.forEach {
                it.warn(throwable)
            }
        }
        override fun error(
            throwable: Throwable?,
            message: String?,
            vararg args: Any?
        ) {
            treeArray.forEach {
                it.error(throwable, message, *args)
            }
        }
        override fun wtf(throwable: Throwable?) {
            treeArray.forEach {
                it.wtf(throwable)
            }
        }

        override fun getLocalTag(): ThreadLocal<String> = tagStore

        /**
         * The facade itself, for callers that log through the forest.
         */
        val forest: Forest get() = this

        /**
         * A copy of the planted trees.
         */
        fun forest(): List<Tree> = synchronized(trees) { trees.toList() }

        /**
         * Adds a tree; every later call fans out to it too.
         */
        fun plant(tree: Tree) {
            synchronized(trees) {
                trees.add(tree)
                // For example, after planting a and then b the array is [a, b], and debug calls
                // a.debug and then b.debug.
                treeArray = trees.toTypedArray()
            }
        }

        fun e(message: String?, throwable: Throwable?, vararg args: Any?) =
            error(throwable, message, *args)

        fun errorFromThrowable(throwable: Throwable, vararg args: Any?) {
            treeArray.forEach {
                it.error(throwable, throwable.message, *args)
            }
        }

        /**
         * Set a one-time tag for use on the next logging call.
         */
        fun tag(tag: String): Tree {
            // Sets the tag only on trees planted at this moment, and only for the calling thread.
            treeArray.forEach { it.getLocalTag().set(tag) }
            return this
        }


    }
}
