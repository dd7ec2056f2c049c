package app.address

import app.common.SyncToggle
import v0.a.c.j.a as Module

object ModuleDefinition : SyncToggle() {
    /**
     * Exactly one module is supplied: the instance held by AddressComponent.
     */
    override val files: List<Module> = listOf(AddressComponent.instance)
}
