package app.common

import e.a.a.a.y0.m.o1.c

/**
 * Toggle that acts on [files] and runs [onEnable] or [onDisable] only when [enabled] changes.
 */
abstract class SyncToggle {

    abstract val files: List<v0.a.c.j.a>
    var enabled = false

    open fun onEnable() {}
    open fun onDisable() {}

    /**
     * The guard makes repeat calls no-ops, so onEnable runs once per change.
     */
    fun enable() {
        if(!enabled) {
            c.n1(files)
            enabled = true
            onEnable()
        }
    }

    fun disable() {
        if(enabled) {
            // enabled is cleared before onDisable runs, so the callback already sees the new
            // state.
            c.v2(files)
            enabled = false
            onDisable()
        }
    }
}
