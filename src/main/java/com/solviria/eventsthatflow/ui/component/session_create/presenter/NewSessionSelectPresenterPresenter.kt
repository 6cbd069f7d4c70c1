/*
 * Loads the current seminar's facilitators, keeps them as a master list and drives a view that
 * shows, filters and returns a selection of them. initialize starts the load. A successful load
 * fills the master list, which both search and save read, so neither finds anything until a load
 * succeeds. A failed load offers a retry that runs the same load again.
 */
package com.solviria.eventsthatflow.ui.component.session_create.presenter

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.domain.repository.SeminarAdminRepository
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person
import com.solviria.eventsthatflow.ui.component.session_create.view.NewSessionSelectPresenterView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.koin.core.inject

class NewSessionSelectPresenterPresenter(_view: NewSessionSelectPresenterView) : BasePresenter<NewSessionSelectPresenterView>(view =
        _view) {

  /**
   * Koin resolves this lazily on first access, so a definition must be registered before
   * loadPresentersList runs.
   */
  private val seminarAdminRepository: SeminarAdminRepository by inject()

  /**
   * Holds the unfiltered result of the last successful load and stays empty until a load succeeds.
   */
  private val originalPresenterItemsList = mutableListOf<Facilitator>()

  fun initialize() {
    loadPresentersList()
  }

  fun onSaveButtonClicked(selectedPersons: List<Person>) {
    // Matches each selected Person to the Facilitator with the same id and drops any person with
    // no match, so the result can be shorter than the selection.
    view?.finishWithResult(selectedPersons.mapNotNull { person -> originalPresenterItemsList.firstOrNull { it.id == person.id }
    })
  }

  fun onSearchQueryEntered(query: String) {
    if (query.isEmpty()) {
      view?.showPresentersList(originalPresenterItemsList)
    } else {
      // A null field never matches, because an empty string cannot contain a non-empty query. For
      // example, "ann" matches the fullName "Joanna" but no presenter whose three fields are all
      // null.
      view?.showPresentersList(originalPresenterItemsList.filter { presenter ->
        presenter.fullName?.contains(query, ignoreCase = true) ?: "".contains(query, ignoreCase = true) ||
                (presenter.company?.contains(query, true)
                        ?: "".contains(query, ignoreCase = true)) ||
                (presenter.email?.contains(query, true) ?: "".contains(query, ignoreCase = true))
      })
    }
  }

  fun loadPresentersList() {
    view?.showProgress()

    val eventId = SeminarUtils.seminarId

    disposables.add(
        seminarAdminRepository.getFacilitators(eventId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                  view?.hideProgress()
                  processPresentersList(result)
                }) { e ->
                  L.e(e)
                  view?.hideProgress()
                  // The retry shows progress again and repeats the whole load. The flag tells the
                  // view whether the failure was a missing connection.
                  view?.showErrorAlert(R.string.try_again, e is NoInternetConnectionException) {
                    loadPresentersList()
                  }
                })
  }

  private fun processPresentersList(presentersList: List<Facilitator>) {
    // Clearing first makes a reload replace the list that search and save use, rather than append
    // to it.
    originalPresenterItemsList.clear()
    originalPresenterItemsList.addAll(presentersList)

    //show list or empty state
    if (presentersList.isEmpty()) {
      view?.showEmptyState()
    } else {
      view?.showPresentersList(presentersList)
    }
  }
}
