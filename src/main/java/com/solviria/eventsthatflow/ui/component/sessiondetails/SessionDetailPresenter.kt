package com.solviria.eventsthatflow.ui.component.sessiondetails

import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.HomeSection

/**
 * Tracks and facilitators are sorted by id before comparing, so a different order alone never
 * counts as a change.
 */
internal fun Event.isEqual(event: Event): Boolean {
    return eventIphoneMediumImageUrl == event.eventIphoneMediumImageUrl &&
            startDateTime == event.startDateTime &&
            endDateTime == event.endDateTime &&
            originName == event.originName &&
            subtitle == event.subtitle &&
            tracks.sortedBy { it.id } == event.tracks.sortedBy { it.id } &&
            locationData == event.locationData &&
            room == event.room &&
            map == event.map &&
            locationOnIphoneImageUrl == event.locationOnIphoneImageUrl &&
            description == event.description &&
            sections.sort() == event.sections.sort() &&
            facilitators.sortedBy { it.id } == event.facilitators.sortedBy { it.id } &&
            supportAskQuestion == event.supportAskQuestion &&
            allowVotesForQuestions == event.allowVotesForQuestions
}

/**
 * This mutates the given sections in place: each section's links and materials are reassigned
 * sorted by ordinal, so calling it changes both events' data.
 */
private fun List<HomeSection>.sort(): List<HomeSection> {
    return map {
        it.links = it.links.sortedBy { it.ordinal }
        it.materials = it.materials.sortedBy { it.ordinal }
        it
    }.sortedBy { it.ordinal }
}
