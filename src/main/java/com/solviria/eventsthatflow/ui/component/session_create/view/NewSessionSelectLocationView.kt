/*
 * View contract for a room picker. It shows or hides progress, an empty state or a list of
 * SeminarLocation entries, and it finishes with a single Room.
 */
package com.solviria.eventsthatflow.ui.component.session_create.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.Room
import com.solviria.eventsthatflow.domain.model.SeminarLocation

interface NewSessionSelectLocationView : BaseView {
    fun showProgress()
    fun hideProgress()
    fun showEmptyState()
    fun showRoomsList(locationsList: List<SeminarLocation>)
    /**
     * The room result is nullable, so the screen may finish without a selected room.
     */
    fun finishWithResult(selectedRoom: Room?)
    /**
     * There are two error overloads: this one takes a resource id with an optional no-internet
     * flag and retry callback, and the other takes ready text.
     */
    fun showErrorAlert(message: Int, isNoInternet: Boolean = false, tryAgainAction: (() -> Unit)? = null)
    fun showErrorAlert(message: String)
}
