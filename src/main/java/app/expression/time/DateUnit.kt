/*
 * Lists time units from milliseconds up to years, including business days.
 */
package app.expression.time

enum class DateUnit {
    MILLISECONDS, SECONDS, MINUTES, HOURS, DAYS, BUSINESS_DAYS, MONTHS, YEARS
}
