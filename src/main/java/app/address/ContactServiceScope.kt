package app.address

import com.squareup.sqldelight.Transacter

/**
 * Queries interface running inside a [Transacter].
 */
interface ContactServiceScope : Transacter
