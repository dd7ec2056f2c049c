package app.bootstrap

import app.address.AppDatabase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.context.GlobalContext

class DatabaseCreatedFlow {
    // Polls every second until the database has a name, then emits that name once.
    suspend fun collect(collector: FlowCollector<String>) {
        var databaseName = ""
        while (true) {
            // Exits on the pass after an emit, so the name is emitted exactly once.
            if (databaseName.isNotEmpty()) {
                break
            }
            // AppDatabase is fetched from Koin again on every pass.
            databaseName = GlobalContext.get().get<AppDatabase>().databaseName
            if (databaseName.isNotEmpty()) {
                collector.emit(databaseName)
            } else {
                delay(1000)
            }
        }
    }
}
