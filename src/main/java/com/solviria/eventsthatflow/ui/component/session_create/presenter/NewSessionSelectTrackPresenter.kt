/*
 * Loads the current seminar's tracks and shows a list, an empty state or a retryable error, then
 * hands the user's chosen tracks back through the view. initialize triggers the first load. No
 * track list is stored here, so the tracks returned are exactly the ones passed in on save.
 */
package com.solviria.eventsthatflow.ui.component.session_create.presenter

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.model.schedule.newsession.SeminarTrackModel
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.ui.component.session_create.view.NewSessionSelectTrackView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.koin.core.inject

class NewSessionSelectTrackPresenter(_view: NewSessionSelectTrackView) : BasePresenter<NewSessionSelectTrackView>(view =
        _view) {

  /**
   * Koin resolves this lazily on first use.
   */
  private val seminarRepository: SeminarRepository by inject()

  fun initialize() {
    loadTracksList()
  }

  fun loadTracksList() {
    view?.showProgress()

    val eventId = SeminarUtils.seminarId
    // The fetch runs on the io scheduler and results come back on the main thread, where the view
    // is updated. The subscription is kept in disposables.
    disposables.add(seminarRepository.getTrack(eventId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
              view?.hideProgress()
              processSeminarTracksList(result)
            }) { e ->
              L.e(e)
              view?.hideProgress()
              // The retry repeats the full load, progress included. The flag marks a missing
              // connection.
              view?.showErrorAlert(R.string.try_again, e is NoInternetConnectionException) {
                loadTracksList()
              }
            })
  }

  private fun processSeminarTracksList(tracksList: List<SeminarTrackModel>) {
    if (tracksList.isEmpty()) {
      view?.showEmptyState()
    } else {
      view?.showTracksList(tracksList)
    }
  }

  fun onSaveButtonClicked(selectedTracks: List<SeminarTrackModel>) {
    // Passes the selection through unchanged, without checking it against the loaded tracks.
    view?.finishWithResult(selectedTracks)
  }

  fun onSaveButtonClicked() {

  }
}
