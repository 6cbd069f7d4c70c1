/*
 * Holds what the user has entered on the new-session form, with one mutable field per input, so
 * screen code can update fields in place and read them all back when the session is built. Each
 * field has a default, so an empty instance is a blank form: single values start as null or false,
 * and multi-select inputs start as empty lists.
 */
package com.solviria.eventsthatflow.ui.component.session_create.model

import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.domain.model.Location
import com.solviria.eventsthatflow.domain.model.Room
import com.solviria.eventsthatflow.domain.model.TeamShortModel
import com.solviria.eventsthatflow.domain.model.schedule.newsession.SeminarTrackModel
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person

import org.joda.time.DateTime

/**
 * copy() gives a separate snapshot of the fields, but the lists inside it are shared with the
 * instance it was copied from.
 */
data class NewSessionFieldsStateModel(
    var date: DateTime? = null,
    var time: TimeIntervalModel? = null,
    var name: String? = null,
    var subtitle: String? = null,
    var roomLocation: Room? = null,
    var realLocation: Location? = null,
    var customRoomName: String? = null,
    var track: List<SeminarTrackModel> = emptyList(),
    var presenter: List<Facilitator> = emptyList(),
    var attendee: List<Person> = emptyList(),
    var description: String? = null,
    var image: String? = null,
    var groups: List<TeamShortModel> = emptyList(),
    var isVisibilityModeChecked: Boolean = false,
    var isAdmin: Boolean = false,
    var isOnlineMeetingEnable: Boolean = false,
    var onlineMeetingLink: String? = null,
    var onlineMeetingInfo: String? = null
)
