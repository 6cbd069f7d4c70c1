/*
 * Mutable set of chosen names, dates, metadata, hosts, teams and rooms, with every list starting
 * empty.
 */
package com.solviria.eventsthatflow.domain.model

import java.util.Date

class AppointmentFilter {
    var names: List<String> = emptyList()
    var dates: List<Date> = emptyList()
    var metadata: List<DictionaryWithItems> = emptyList()
    var hosts: List<User> = emptyList()
    var teams: List<AttendeeTeam> = emptyList()
    var locations: List<RoomWithReservation> = emptyList()
    /**
     * Topics use the same room type as locations.
     */
    var topics: List<RoomWithReservation> = emptyList()
}
