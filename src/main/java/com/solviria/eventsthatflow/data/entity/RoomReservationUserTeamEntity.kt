package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * Data model for table "room_reservation_user_team".
 *
 *
 * Annotation processor is hidden behind StorIO annotations:
 *  - [StorIOSQLiteType]
 *  - [StorIOSQLiteColumn]
 *  - [StorIOSQLiteCreator]
 */
@StorIOSQLiteType(table = "room_reservation_user_team")
data class RoomReservationUserTeamEntity @StorIOSQLiteCreator constructor(@field:StorIOSQLiteColumn(key = true, name = "room_reservation_id") var roomReservationUserID: Long?,
                                                                          @field:StorIOSQLiteColumn(key = true, name = "value") var value: Long?)
