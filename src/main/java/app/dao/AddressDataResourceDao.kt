/*
 * Holds an AddressDao under the name addressDataResourceQueries for callers to use.
 */
package app.dao

import app.address.AddressDao

class AddressDataResourceDao(val addressDataResourceQueries: AddressDao)
