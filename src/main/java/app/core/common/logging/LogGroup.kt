package app.core.common.logging

/**
 * The log group is the entry's category.
 */
typealias LogGroup = app.core.entity.LogCategory
