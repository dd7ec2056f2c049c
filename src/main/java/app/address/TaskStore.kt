package app.address

import b.k.b.e_2

/**
 * Adds no members; everything it offers comes from e_2.
 */
interface TaskStore: e_2
