/*
 * Describes one inbox notification row for the StorIO annotation processor, which maps each
 * constructor parameter to a column of the "notification" table. Rows read from the database are
 * built through the annotated constructor. The key column identifies which row a put or delete
 * affects.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * The column name strings must match the notification table schema. Renaming a Kotlin property is
 * harmless, but changing a name string breaks the mapping.
 */
@StorIOSQLiteType(table = "notification")
data class InboxNotificationEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "notification_message_instance_id", key = true)
    var key: String?,
    @StorIOSQLiteColumn(name = "notification_date")
    var date: Long?,
    @StorIOSQLiteColumn(name = "notification_readDate")
    var readDate: Long?,
    @StorIOSQLiteColumn(name = "notification_subject")
    var subject: String?,
    @StorIOSQLiteColumn(name = "notification_message")
    var message: String?,
    @StorIOSQLiteColumn(name = "deep_link")
    var deepLink: String?,
    @StorIOSQLiteColumn(name = "seminar_ars_instance_id")
    var seminarARSInstanceId: String?,
    @StorIOSQLiteColumn(name = "mass_notification_id")
    var massNotificationId: Long?,
    @StorIOSQLiteColumn(name = "seminar_id")
    var seminarId: Long?,
    @StorIOSQLiteColumn(name = "original_type")
    var originalType: String?
)
