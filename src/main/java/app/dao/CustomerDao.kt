/*
 * Holds a CustomerRepository under the name customerQueries.
 */
package app.dao

import app.address.CustomerRepository

class CustomerDao(val customerQueries: CustomerRepository)
