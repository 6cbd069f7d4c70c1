/*
 * Holds an attached file's id, file name and url, each possibly null.
 */
package com.solviria.eventsthatflow.domain.model

data class RoomReservationAttachment(
    val id: Long?,
    val fileName: String?,
    val url: String?
)
