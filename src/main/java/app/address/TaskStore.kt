package app.address

import com.squareup.sqldelight.Transacter

/**
 * Adds no members; everything it offers comes from Transacter.
 */
interface TaskStore: Transacter
