/*
 * Carries one reservation note's text, type, last editor, Joda creation and modification times,
 * and customer flag.
 */
package com.solviria.eventsthatflow.domain.model.appointment

import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.domain.model.type.RoomReservationNoteTypes
import org.joda.time.DateTime

/**
 * Only generatedId is required; all other properties accept null.
 */
data class RoomReservationNoteModel(
    val roomReservationNoteId: Long?,
    val note: String?,
    val noteType: RoomReservationNoteTypes?,
    val lastModifiedUser: User?,
    val createdByDateTime: DateTime?,
    val lastModifiedByDateTime: DateTime?,
    val isCustomer: Boolean?,
    val generatedId: Long
)
