/*
 * Declares an empty class that has no fields, constructor parameters or methods.
 */
package app.address

class TaskDbPlaceholder
