/*
 * Drives the attendee form screen by prefilling it from an existing user, checking a submitted
 * form, and sending an add-user request through the user repository. The check stops at the first
 * missing first name, last name or email and tells the view which field failed. While the request
 * runs the view shows loading. A successful response becomes a SeminarUser returned to the view.
 * The subscription is added to the base presenter's disposables.
 */
package com.solviria.eventsthatflow.ui.component.attendee_create.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.AddUserRequestModel
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.ui.component.attendee_create.model.AttendeeFormModel
import com.solviria.eventsthatflow.ui.component.attendee_create.model.toFormModel
import com.solviria.eventsthatflow.ui.component.attendee_create.view.NewAttendeeView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import org.koin.core.inject

class NewAttendeePresenter(view: NewAttendeeView) : BasePresenter<NewAttendeeView>(view) {

    /**
     * Assigned only by prepareView with a user or by a form that passes the checks; as a lateinit
     * property, reading it before either would throw.
     */
    private lateinit var attendeeForm: AttendeeFormModel

    private val userRepository: UserRepository by inject()

    private val executors: AppExecutors by inject()

    /**
     * With null nothing happens and the view stays empty; with a user, the form model is built
     * from it and passed to the view.
     */
    fun prepareView(attendee : SeminarUser? = null) {
        attendee?.apply {
            attendeeForm = toFormModel()
            // Inside apply, this refers to the SeminarUser, so the presenter's view has to be
            // qualified.
            this@NewAttendeePresenter.view?.assignAttendee(attendeeForm)
        }
    }

    fun onCreateAttendeeClick(newAttendeeForm: AttendeeFormModel) {
        newAttendeeForm.run {
            // The checks run in order and return from the whole method on the first null field, so
            // only one error shows at a time; blank input was already made null by the form
            // model's setters.
            val fName = firstName ?: run {
                view?.showFirstNameError()
                return
            }
            val lName = lastName ?: run {
                view?.showLastNameError()
                return
            }
            val mail = email ?: run {
                view?.showEmailError()
                return
            }
            // The form is kept only after all three required fields are present.
            attendeeForm = newAttendeeForm
            saveAttendee(
                AddUserRequestModel(
                    seminarID = SeminarUtils.seminarId,
                    firstName = fName,
                    lastName = lName,
                    email = mail,
                    position = title,
                    phone = phoneNumber,
                    company = company,
                    sendWelcomeEmail = sendInvitationEmail
                )
            )
        }
    }

    fun onCancelClick() {
        view?.finishWithCancel()
    }

    private fun saveAttendee(newAttendeeRequestModel: AddUserRequestModel) {
        // doOnSubscribe shows loading before the request starts, and both onError and onNext hide
        // it. On error the failure is only logged and the screen stays open. On success the
        // response's fields are copied into a new SeminarUser, partly through the constructor and
        // partly through properties, before the view finishes with it.
        userRepository.addUser(newAttendeeRequestModel)
            .addSchedulers(executors)
            .doOnSubscribe { view?.showLoading() }
            .subscribeBy(
                onError = {
                    view?.showLoading(false)
                    L.e(it, "Error while saving an attendee")
                },
                onNext = { response ->
                    view?.showLoading(false)
                    val user = SeminarUser(
                        userId = response.userId,
                        firstName = response.firstName,
                        lastName = response.lastName,
                        email = response.email,
                        icon = response.iconPath,
                        position = response.position,
                        fullName = response.fullName
                    )
                    user.email = response.email
                    user.phone = response.phone
                    user.company = response.company
                    user.city = response.city
                    user.stateName = response.stateName
                    view?.finishWithNewAttendee(user)
                }
            )
                .addTo(disposables)
    }

}
