/*
 * Bundles a reservation user id with an optional reason for deleting it.
 */
package com.solviria.eventsthatflow.domain.model

class DeleteReservationArgs(
    val roomReservationUserId: Long,
    val reason: String?)
