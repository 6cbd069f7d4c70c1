/*
 * Callback through which a speaker list reports which Facilitator row was tapped.
 */
package com.solviria.eventsthatflow.ui.component.speaker.adapter

import com.solviria.eventsthatflow.domain.model.Facilitator

interface SpeakerItemClickListener {
    fun onSpeakerItemClicked(speakerItem: Facilitator)
}
