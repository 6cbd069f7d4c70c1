/*
 * Start and end time of the interval picked in a room, both mutable.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.model

import org.joda.time.DateTime

data class AppointmentRoomSelectedInterval(
    var selectedFromTime: DateTime,
    var selectedToTime: DateTime
)
