/*
 * Lists the actions a part can offer, with NONE meaning no action.
 */
package com.evteren.commonDomain.entity.parts

enum class PartPossibleActions {
    NOT_RECEIVE,
    RECEIVE,
    ADD_USAGE_INFO,
    RETURN_PART,
    NONE
}
