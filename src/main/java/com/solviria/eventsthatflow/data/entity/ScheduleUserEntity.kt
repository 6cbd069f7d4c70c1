package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * Row type for the "schedule_user" table (ScheduleUserEntityTable): a user loaded for one schedule
 * event, matched on update by user and event id.
 */
@StorIOSQLiteType(table = "schedule_user")
data class ScheduleUserEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "schedule_user_id", key = true) var userId: Long?,
    @StorIOSQLiteColumn(name = "schedule_user_first_name") var firstName: String?,
    @StorIOSQLiteColumn(name = "schedule_user_last_name") var lastName: String?,
    @StorIOSQLiteColumn(name = "schedule_user_email") var email: String?,
    @StorIOSQLiteColumn(name = "schedule_user_icon_path") var icon: String?,
    @StorIOSQLiteColumn(name = "schedule_user_position") var position: String?,
    @StorIOSQLiteColumn(name = "schedule_user_company") var company: String?,
    @StorIOSQLiteColumn(name = "schedule_user_full_name") var fullName: String?,
    @StorIOSQLiteColumn(name = "schedule_user_event_id") var eventId: Long?
)
