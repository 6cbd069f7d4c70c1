/*
 * Uses the generated note delete logic unchanged, giving the note type mapping its own class.
 */
package com.solviria.eventsthatflow.data.database.storio.reservation

import com.solviria.eventsthatflow.data.entity.RoomReservationNoteModelEntityStorIOSQLiteDeleteResolver

class RoomReservationNoteModelEntityDeleteResolver: RoomReservationNoteModelEntityStorIOSQLiteDeleteResolver()
