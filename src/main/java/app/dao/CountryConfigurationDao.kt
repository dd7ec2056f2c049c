/*
 * Holds a ProfileQueries instance under the name countryConfigurationQueries.
 */
package app.dao

import app.address.ProfileQueries

class CountryConfigurationDao(val countryConfigurationQueries: ProfileQueries)
