package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * Row type for the "room_reservation_attachments" table (RoomReservationAttachmentModelEntityTable).
 */
@StorIOSQLiteType(table = "room_reservation_attachments")
data class RoomReservationAttachmentModelEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "room_reservation_attachment_id", key = true) var id: Long?,
    @StorIOSQLiteColumn(name = "room_reservation_attachment_file_name") var fileName: String?,
    @StorIOSQLiteColumn(name = "room_reservation_attachment_url") var url: String?
)
