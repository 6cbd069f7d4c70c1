/*
 * Holds one mass notification: subject and body, linked seminar, schedule and send dates, status,
 * recipient user, team and event ids, an all-recipients flag, and push and email delivery flags.
 */
package com.solviria.eventsthatflow.domain.model

import com.solviria.eventsthatflow.domain.model.type.MassNotificationStatus

import org.joda.time.DateTime

data class MassNotification(
    var massNotificationID: Long?,
    var subject: String?,
    var notificationBody: String?,
    var seminarID: Long?,
    var scheduleDate: DateTime?,
    var notificationDate: DateTime?,
    @MassNotificationStatus var notificationStatus: String?,
    var usersIds: List<Long> = listOf(),
    var teamsIds: List<Long> = listOf(),
    var eventsIds: List<Long> = listOf(),
    var isForAll: Boolean?,
    var sendAsPush: Boolean?,
    var sendAsEmail: Boolean?
)
