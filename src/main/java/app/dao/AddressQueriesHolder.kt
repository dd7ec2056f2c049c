/*
 * Holds a HistoryDao under the name addressQueries; the class has no behaviour of its own.
 */
package app.dao

import app.address.HistoryDao

class AddressQueriesHolder(val addressQueries: HistoryDao)
