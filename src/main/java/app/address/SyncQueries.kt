package app.address

import b.k.b.Transacter

/**
 * Adds nothing to Transacter, so it offers only transaction control.
 */
interface SyncQueries : Transacter
