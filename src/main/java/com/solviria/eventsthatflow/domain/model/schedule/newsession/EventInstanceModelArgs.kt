/*
 * Gathers the arguments for one event instance into a single mutable holder, with local and UTC
 * start and end times kept as separate fields.
 */
package com.solviria.eventsthatflow.domain.model.schedule.newsession

import org.joda.time.DateTime

/**
 * Every field is a nullable var with a null default, so EventInstanceModelArgs() builds an empty
 * instance that callers fill field by field.
 */
data class EventInstanceModelArgs(
    var eventInstanceId: Long? = null,
    var eventId: Long? = null,
    var startDateTime: DateTime? = null,
    var endDateTime: DateTime? = null,
    var startDateTimeUTC: DateTime? = null,
    var endDateTimeUTC: DateTime? = null,
    var roomId: Long? = null,
    var realLocationID: String? = null,
    var customRoomName: String? = null,
    var usersIds: List<Long>? = null,
    var facilitatorIds: List<Long>? = null,
    var instanceCode: String? = null,
    var subTitle: String? = null,
    var postSubTitle: String? = null,
    var isSplit: Boolean? = null,
    var setTeamIds: List<Long>? = null,
    var setUserIds: List<Long>? = null
)
