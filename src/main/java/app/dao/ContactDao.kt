/*
 * Holds an AddressQueries instance under the name contactQueries.
 */
package app.dao

import app.address.AddressQueries

class ContactDao(val contactQueries: AddressQueries)
