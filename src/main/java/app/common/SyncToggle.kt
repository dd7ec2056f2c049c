package app.common

import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module

/**
 * Toggle that acts on [getFiles] and runs [onEnable] or [onDisable] only when [enabled] changes.
 */
abstract class SyncToggle {

    abstract fun getFiles(): List<Module>
    var enabled = false

    open fun onEnable() {}
    open fun onDisable() {}

    /**
     * The guard makes repeat calls no-ops, so onEnable runs once per change.
     */
    fun enable() {
        if(!enabled) {
            loadKoinModules(getFiles())
            enabled = true
            onEnable()
        }
    }

    fun disable() {
        if(enabled) {
            // enabled is cleared before onDisable runs, so the callback already sees the new
            // state.
            unloadKoinModules(getFiles())
            enabled = false
            onDisable()
        }
    }
}
