package com.evteren.commonDomain.error

/**
 * An exception that should be thrown whenever something went wrong with the state machine
 */
sealed class StateMachineException : Exception() {

    /**
     * An exception that should be thrown whenever something went wrong with the state machine transitions
     *
     * @param fromState The state before the transition
     * @param event The event that caused the transition
     */
    data class TransitionException(val fromState: String, val event: String) :
        StateMachineException()
}
