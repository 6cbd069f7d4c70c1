/*
 * Holds one session for the home view in read-only properties. Location, time and type may be
 * null, while id, title, name and endWidgetTime are required.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.model

import com.solviria.eventsthatflow.domain.model.type.EventType

import java.util.Date

class SessionHomeViewModel(
        val id          : Long,
        val title       : String,
        val name        : String,
        val location    : String?,
        val time        : String?,
        val type        : EventType?,
        val endWidgetTime   : Date
)
