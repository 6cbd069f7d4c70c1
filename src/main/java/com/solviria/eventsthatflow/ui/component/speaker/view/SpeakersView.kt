/*
 * Callbacks a speakers-list screen implements: opening the filter, details and create screens,
 * switching between the list and its empty state, choosing the admin or default menu, and toggling
 * progress.
 */
package com.solviria.eventsthatflow.ui.component.speaker.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.Facilitator

interface SpeakersView : BaseView {

    fun goToFilterActivity(namesList: ArrayList<String>, itemsCount: Int, searchQuery: String)

    fun goToSpeakerDetailsScreen(speaker: Facilitator)

    fun showEmptyState()

    fun showSpeakersList(list: List<Facilitator>)

    fun goToCreateSpeakerScreen()

    fun showAdminMenu()

    fun showDefUserMenu()

    fun hideProgress()

    fun showProgress()
}
