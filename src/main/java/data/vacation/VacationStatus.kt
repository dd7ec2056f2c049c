package data.vacation

/**
 * enum representing status of a vacation request
 *
 * - Awaits - request was sent but not yet processed
 * - Approved - request was accepted
 */
enum class VacationStatus {
    /**
     * A vacation request is always in exactly one of these two states.
     */
    AWAITS,
    APPROVED
}
