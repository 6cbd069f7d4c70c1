/*
 * String constants for the register outcomes: seated, waiting-listed, already added, or
 * waiting-list validation.
 */
package com.solviria.eventsthatflow.data.api.model

object EventElectiveRegisterResultTypes {
    const val ADDED_TO_SEATS_LIST = "AddedToSeatsList"
    const val ADDED_TO_WAITING_LIST = "AddedToWaitingList"
    const val ALREADY_ADDED = "AlreadyAdded"
    const val WAITING_LIST_VALIDATION = "WaitingListValidation"
}
