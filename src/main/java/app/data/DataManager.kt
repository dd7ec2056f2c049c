package app.data

import app.core.entity.EntryKind
import app.core.entity.LogCategory
import app.core.entity.Tree
import app.log.entity.LogItem
import app.log.usecase.AddLogUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The tree that keeps every log call: each one becomes a [LogItem] that [AddLogUseCase] stores and
 * queues for upload. The first [LogCategory] among the arguments names the group; the one-time
 * tag, if set, is the source.
 */
class DataManager(private val addLogUseCase: AddLogUseCase) : Tree {

    private val localTag = ThreadLocal<String>()
    private val scope = CoroutineScope(SupervisorJob() + addLogUseCase.workerThread)

    override fun verbose(message: String?, vararg args: Any?) =
        log(EntryKind.VERBOSE, null, message, args)

    override fun debug(message: String?, vararg args: Any?) =
        log(EntryKind.DEBUG, null, message, args)

    override fun info(message: String?, vararg args: Any?) =
        log(EntryKind.INFO, null, message, args)

    override fun warn(throwable: Throwable?) =
        log(EntryKind.WARN, throwable, throwable?.message, emptyArray())

    override fun error(throwable: Throwable?, message: String?, vararg args: Any?) =
        log(EntryKind.ERROR, throwable, message, args)

    override fun wtf(throwable: Throwable?) =
        log(EntryKind.FATAL, throwable, throwable?.message, emptyArray())

    override fun getLocalTag(): ThreadLocal<String> = localTag

    private fun log(kind: EntryKind, throwable: Throwable?, message: String?, args: Array<out Any?>) {
        val source = localTag.get()
        localTag.remove()
        val category = args.filterIsInstance<LogCategory>().firstOrNull() ?: LogCategory.Trace
        val item = LogItem(
            type = kind,
            group = category.name,
            source = source,
            message = message ?: throwable?.toString().orEmpty(),
            stackTrace = throwable?.stackTraceToString()
        )
        scope.launch { addLogUseCase.run(AddLogUseCase.Params(item)) }
    }
}
