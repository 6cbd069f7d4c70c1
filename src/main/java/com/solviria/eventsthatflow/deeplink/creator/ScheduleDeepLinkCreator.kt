/*
 * Builds an event link that puts the event id before the seminar id. Event 8 in seminar 2 gives
 * "event/8/2" after the base link.
 */
package com.solviria.eventsthatflow.deeplink.creator

import com.solviria.eventsthatflow.resources.ResProvider

class ScheduleDeepLinkCreator(
    resProvider: ResProvider,
    val seminarId: Long,
    val eventId: Long
) : DeepLinkCreator(resProvider) {
    override fun setupCustomFields(deepLinkBuilder: StringBuilder): StringBuilder {
        deepLinkBuilder.append("event/")
        deepLinkBuilder.append("$eventId/")
        deepLinkBuilder.append(seminarId.toString())
        return deepLinkBuilder
    }
}
