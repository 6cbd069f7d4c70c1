/*
 * Describes one elective event as a row of the event_elective_item_entities table. StorIO's
 * annotation processor builds the put, get and delete resolvers from these column annotations, and
 * it creates instances through the annotated constructor.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * event_id is the key column, so putting an item whose event ID is already stored targets the same
 * row. Start and end times are Long values, and tracks is a single String. Only isUserInSeatsList
 * is a var, so it alone can change on an instance before the next put.
 */
@StorIOSQLiteType(table = "event_elective_item_entities")
data class EventElectiveItemEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "event_id", key = true) val eventID: Long,
    @StorIOSQLiteColumn(name = "name") val name: String,
    @StorIOSQLiteColumn(name = "sub_title") val subTitle: String,
    @StorIOSQLiteColumn(name = "start_date_time") val startDateTime: Long,
    @StorIOSQLiteColumn(name = "end_date_time") val endDateTime: Long,
    @StorIOSQLiteColumn(name = "location") val location: String,
    @StorIOSQLiteColumn(name = "event_iphone_medium_image_url") val eventIphoneMediumImageUrl: String,
    @StorIOSQLiteColumn(name = "event_ipad_detail_image_url") val eventIpadDetailImageUrl: String,
    @StorIOSQLiteColumn(name = "tracks") val tracks: String,
    @StorIOSQLiteColumn(name = "seats_left_count") val seatsLeftCount: Int,
    @StorIOSQLiteColumn(name = "waiting_count") val waitingCount: Int,
    @StorIOSQLiteColumn(name = "is_user_in_seats_list") var isUserInSeatsList: Boolean,
    @StorIOSQLiteColumn(name = "is_user_in_waiting_list") val isUserInWaitingList: Boolean,
    @StorIOSQLiteColumn(name = "support_waiting_queue") val supportWaitingQueue: Boolean
)
