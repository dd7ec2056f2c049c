/*
 * Holds a TaskStore under the name deviceCategoryConstantDbQueries.
 */
package app.dao

import app.address.TaskStore

class DeviceCategoryConstantDao(val deviceCategoryConstantDbQueries: TaskStore)
