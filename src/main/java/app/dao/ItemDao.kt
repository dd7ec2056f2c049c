package app.dao

import app.address.ItemQueries

/**
 * Only exposes the item queries object to callers.
 */
class ItemDao(val itemQueries: ItemQueries)
