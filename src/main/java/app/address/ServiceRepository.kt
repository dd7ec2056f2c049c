package app.address

import b.k.b.e_2 as Transacter

/**
 * Adds no members of its own; everything comes from Transacter.
 */
interface ServiceRepository:Transacter
