/*
 * Holds a SyncQueries instance under the name deviceSubCategoryConstantDbQueries.
 */
package app.dao

import app.address.SyncQueries

class DeviceSubCategoryConstantDao(val deviceSubCategoryConstantDbQueries: SyncQueries)
