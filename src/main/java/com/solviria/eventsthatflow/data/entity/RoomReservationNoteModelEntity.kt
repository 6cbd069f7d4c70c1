/*
 * Maps one row of the room_reservations_notes table for StorIO, whose generated code reads and
 * writes each annotated constructor field as a column. The row key is generated_id, a separate
 * column from id, and it is a var, so it can be set on an existing object. room_reservation_id is
 * the only column that must be given when constructing; every other column defaults to null.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * Data model for notes in table "room_reservations_notes".
 *
 *
 * Annotation processor is hidden behind StorIO annotations:
 *  - [StorIOSQLiteType]
 *  - [StorIOSQLiteColumn]
 *  - [StorIOSQLiteCreator]
 */
@StorIOSQLiteType(table = "room_reservations_notes")
data class RoomReservationNoteModelEntity @StorIOSQLiteCreator constructor(
        @field:StorIOSQLiteColumn(key = true, name = "generated_id")
        var generatedId: Long? = null,
        @field:StorIOSQLiteColumn(name = "id") val roomReservationNoteId: Long? = null,
        @field:StorIOSQLiteColumn(name = "room_reservation_id") val roomReservationUserId: Long,
        @field:StorIOSQLiteColumn(name = "note") val note: String? = null,
        @field:StorIOSQLiteColumn(name = "note_type") val noteType: String? = null,
        @field:StorIOSQLiteColumn(name = "last_modified_user_id") val lastModifiedUserId: Long? = null,
        @field:StorIOSQLiteColumn(name = "created_by_date_time") val createdByDateTime: Long? = null,
        @field:StorIOSQLiteColumn(name = "last_modified_by_date_time") val lastModifiedByDateTime: Long? = null,
        @field:StorIOSQLiteColumn(name = "is_customer") val isCustomer: Boolean? = null) {

    /**
     * StorIO neither stores nor fills this because it carries no column annotation, so other code
     * must set it. It is declared in the class body, so the data class equals, hashCode, copy and
     * toString leave it out.
     */
    var lastModifiedUser: UserEntity? = null
}
