/*
 * Declares the calls a presenter makes to drive an attendee-creation screen: fill the form, close
 * with a cancel or a new SeminarUser, toggle loading, and flag per-field validation errors.
 */
package com.solviria.eventsthatflow.ui.component.attendee_create.view

import androidx.annotation.StringRes
import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.component.attendee_create.model.AttendeeFormModel

interface NewAttendeeView : BaseView {
    fun assignAttendee(attendeeFormModel: AttendeeFormModel)
    fun finishWithCancel()
    fun finishWithNewAttendee(attendee: SeminarUser)
    /**
     * The empty default body means implementers may leave loading unshown.
     */
    fun showLoading(isLoading: Boolean = true) {}
    fun showFirstNameError()
    fun showLastNameError()
    fun showEmailError()
    fun showPasswordError(@StringRes messageRes: Int)
    fun showPasswordRequiredError()
    fun showPasswordsDoNotMatchError()
}
