/*
 * Describes one ARS instance of an event, with Joda DateTime open, last-sent and close times.
 */
package com.solviria.eventsthatflow.domain.model

import org.joda.time.DateTime

/**
 * All properties are mutable vars; only seminarARSInstanceID, name and eventID are non-null.
 */
data class SeminarARSInstance(
    var seminarARSInstanceID: Long,
    var name : String,
    var eventID : Long,
    var questionSetID :  Long?,
    var openedDate :  DateTime?,
    var lastSentDate :  DateTime?,
    var seminarID :  Long?,
    var closedDate :  DateTime?,
    var byQuestion :  Boolean?
)
