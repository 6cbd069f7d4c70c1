/*
 * View contract for a track picker. It mirrors the presenter picker's progress, empty-state, list
 * and error methods, but it works on SeminarTrackModel entries.
 */
package com.solviria.eventsthatflow.ui.component.session_create.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.schedule.newsession.SeminarTrackModel

interface NewSessionSelectTrackView : BaseView {
    fun showProgress()
    fun hideProgress()
    fun showEmptyState()
    fun showTracksList(tracksList: List<SeminarTrackModel>)
    /**
     * The result is a list, so any number of tracks can be returned, including none.
     */
    fun finishWithResult(selectedTracks: List<SeminarTrackModel>)
    fun showErrorAlert(message: Int, isNoInternet: Boolean = false, tryAgainAction: (() -> Unit)? = null)
}
