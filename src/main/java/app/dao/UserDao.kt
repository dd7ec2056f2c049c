/*
 * Holds a UserQueries instance for callers to use directly.
 */
package app.dao

import app.address.UserQueries

class UserDao(val userQueries: UserQueries)
