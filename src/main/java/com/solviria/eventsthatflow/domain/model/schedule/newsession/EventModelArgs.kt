/*
 * Mutable holder of arguments for a scheduled session event and one of its instances; every field
 * is nullable and defaults to null, so callers can fill it in step by step.
 */
package com.solviria.eventsthatflow.domain.model.schedule.newsession

import org.joda.time.DateTime

/**
 * Start and end times are held twice, as local and UTC Joda DateTime, and nothing here keeps each
 * pair in agreement.
 */
data class EventModelArgs(
    var eventId: Long? = null,
    var eventInstanceId:Long? = null,
    var seminarId:Long? = null,
    var name: String? = null,
    var description:String? = null,
    var seminarTrackId:List<Long>?=null,
    var isForAll: Boolean? = null,
    var supportAskQuestion:Boolean? = null,
    var hardConflict: Boolean? = null,
    var eventInstanceStartDateTime: DateTime? = null,
    var eventInstanceEndDateTime: DateTime? = null,
    var eventInstanceStartDateTimeUTC: DateTime? = null,
    var eventInstanceEndDateTimeUTC: DateTime? = null,
    var onlineMeetingLink: String? = null,
    var onlineMeetingInfo: String? = null
){

}
