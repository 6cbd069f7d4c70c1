/*
 * Declares a smaller appointment contract over BaseView: setting the host and the reservation,
 * opening a conversation whose name and id may both be null, and progress and error feedback.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.domain.model.SeminarUser

interface AppointmentFragmentView : BaseView {

    fun setHost(user: SeminarUser)
    fun setReservation(model: RoomReservationWithEditAllowed)
    fun openConversation(name: String?, conversationId: String?)

    // Common methods
    fun showProgress()

    fun hideProgress()

    fun showError(isNoInternetError: Boolean = false, tryAgainAction: (() -> Unit)? = null)
}
