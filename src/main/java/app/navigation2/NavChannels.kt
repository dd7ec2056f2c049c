/*
 * Holds process-wide selection signals as singleton flows and a channel, plus an enabled flag that
 * starts false.
 */
package app.navigation2

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged

object NavChannels {
    /**
     * Replays the latest value to new collectors, and DROP_OLDEST means emits never suspend.
     */
    val selectionChannel = MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val selectionFlow: Channel<Boolean> = Channel()
    val selectionStateFlow: Flow<Boolean> = selectionChannel.distinctUntilChanged()

    var navigationEnabled: Boolean = false
}
