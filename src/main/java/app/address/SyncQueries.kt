/*
 * Declares no queries of its own, only Transacter's transaction methods.
 */
package app.address

import com.squareup.sqldelight.Transacter

interface SyncQueries : Transacter
