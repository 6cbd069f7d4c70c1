/*
 * Loads the current seminar's facilitators into a mutable list and renders a filtered, name-sorted
 * copy through showSpeakersList after every change. init starts two independent subscriptions, one
 * choosing the admin or default menu and one downloading facilitators, both held in the base
 * presenter's disposables. The search query and the last displayed count are shared state handed
 * to the filter screen.
 */
package com.solviria.eventsthatflow.ui.component.speaker.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCurrentUserProfileUseCase
import com.solviria.eventsthatflow.domain.interactor.GetFacilitatorsUseCase
import com.solviria.eventsthatflow.domain.interactor.session.GetCurrentSessionUseCase
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.model.UserProfile
import com.solviria.eventsthatflow.ui.component.speaker.view.SpeakersView
import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.BiFunction

import org.koin.core.inject

class SpeakersPresenter(
	view: SpeakersView
) : BasePresenter<SpeakersView>(view) {

	private val seminarUseCase: GetCurrentSeminarUseCase by inject()
	private val getCurrentUser: GetCurrentUserProfileUseCase by inject()
	private val getFacilitatorsUseCase: GetFacilitatorsUseCase by inject()

	private val speakersList: MutableList<Facilitator> = mutableListOf()
	/**
	 * Size of the list last shown, after filtering, so the filter screen can display it.
	 */
	private var displayingItemsCount = 0
	private var filterSearchQuery: String = ""


	fun init() {
		checkUserRole()
		downloadCurrentSeminarSpeakers()
	}

	private fun checkUserRole() {
		// zipWith pairs the first emission of each stream; the seminar's admin id is compared with
		// the profile's first component, and if either stream fails, no menu is shown.
		disposables.add(
			seminarUseCase.react(GetCurrentSeminarUseCase.Params())
				.zipWith(getCurrentUser.react(GetCurrentSessionUseCase.Params()), BiFunction<Seminar, UserProfile, Boolean> { seminar, (userId) ->
					seminar.roomaBookAdminUserId == userId
				})
				.subscribe({
					if (it) {
						view?.showAdminMenu()
					} else {
						view?.showDefUserMenu()
					}
				}, {
					L.e(it)
				})
		)
	}

	private fun downloadCurrentSeminarSpeakers() {
		view?.showProgress()
		disposables.add(
			getFacilitatorsUseCase.react(Unit)
				.subscribe({
					// An empty result keeps any earlier speakersList contents.
					if (it.isEmpty()) {
						view?.showEmptyState()
					} else {
						speakersList.clear()
						speakersList.addAll(it)

						showSpeakersList()
					}

					view?.hideProgress()
				}, {
					L.e(it)
					view?.hideProgress()
				})
		)
	}

	fun addSpeakerButtonClicked() {
		view?.goToCreateSpeakerScreen()
	}

	fun openFilterButtonClicked() {
		view?.goToFilterActivity(
			ArrayList(speakersList.map { it.fullname }),
			displayingItemsCount,
			filterSearchQuery
		)
	}

	fun speakerItemClicked(speakerItem: Facilitator) {
		view?.goToSpeakerDetailsScreen(speakerItem)
	}

	fun updateSpeakerInList(newSpeaker: Facilitator) {
		// Only the first entry with the same id is removed; appending is fine because
		// showSpeakersList re-sorts.
		speakersList.firstOrNull { it.id == newSpeaker.id }?.let { speakersList.remove(it) }
		speakersList.add(newSpeaker)

		showSpeakersList()
	}

	fun applyFilter(filterSearchQuery: String) {
		this.filterSearchQuery = filterSearchQuery

		showSpeakersList()
	}

	fun addNewSpeaker(newSpeaker: Facilitator) {
		// No id check, so an existing speaker added again appears twice.
		speakersList.add(newSpeaker)

		showSpeakersList()
	}

	private fun showSpeakersList() {
		var resultList: List<Facilitator> = speakersList
		if (filterSearchQuery.isNotEmpty()) {
			// Case-insensitive substring match: the query "an" keeps "Anna" and "Dan".
			resultList = speakersList.filter { it.fullname.toLowerCase().contains(filterSearchQuery.toLowerCase()) }
		}

		// String ordering is case-sensitive, so "Zoe" sorts before "adam".
		resultList = resultList.sortedBy { it.fullname }
		displayingItemsCount = resultList.size
		if (displayingItemsCount == 0) {
			view?.showEmptyState()
		} else {
			view?.showSpeakersList(resultList)
		}
	}
}
