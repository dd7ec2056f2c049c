/*
 * Koin definition that creates MoshiPayloadParser, with its single argument resolved from the
 * constructor's parameter type.
 */
package app.di4

import org.koin.core.definition.Definition
import unnamed.MoshiPayloadParser

val SyncStoreFactory: Definition<MoshiPayloadParser>
    = { MoshiPayloadParser(get()) }
