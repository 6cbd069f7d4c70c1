/*
 * Runs the create/edit speaker screen's logic. initCreate or initEdit prepares the view first, and
 * initEdit also prefills the fields from the existing speaker. Later, toolbarApplyClicked hides
 * the keyboard, validates the model and, only if it passes, saves it through
 * EditFacilitatorUseCase. Every view call uses a safe call, so it is skipped while the view is
 * null.
 */
package com.solviria.eventsthatflow.ui.component.speakercreateedit.presenter

import android.text.TextUtils
import android.util.Patterns

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.EditFacilitatorUseCase
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.ui.component.speakercreateedit.view.SpeakerCreateEditView

import kotlin.LazyThreadSafetyMode

import org.koin.core.inject

class SpeakerCreateEditPresenter(view: SpeakerCreateEditView) : BasePresenter<SpeakerCreateEditView>(view) {

    private val editFacilitatorUseCase: EditFacilitatorUseCase by inject()
    /**
     * Holds the edited speaker's id, set by initEdit, and stays null when the screen was opened
     * through initCreate.
     */
    var processingSpeakerId: Long? = null

    fun initCreate() {
        view?.showCreationToolbar()
    }

    fun initEdit(speaker: Facilitator) {
        processingSpeakerId = speaker.id
        view?.fillProfileFields(speaker)
        view?.showEditToolbar()
    }

    fun toolbarApplyClicked(speakerModel: Facilitator) {
        view?.hideKeyboard()
        if (isValidSpeakerModel(speakerModel)) saveSpeaker(speakerModel)
    }


    private fun saveSpeaker(speakerModel: Facilitator) {
        view?.showProgress()
        // On success, the screen closes with the facilitator the use case emits rather than the
        // input model. On failure, it shows the throwable's message, which may be null.
        editFacilitatorUseCase.react(EditFacilitatorUseCase.Params(speakerModel))
            .subscribe(
                { facilitator ->
                    view?.hideProgress()
                    view?.closeScreenWithResult(facilitator)
                },
                {
                    view?.hideProgress()
                    view?.showErrorDialog(it.message)
                }
            )
    }


    private fun isValidSpeakerModel(newSpeakerModel: Facilitator): Boolean {
        // Branches are checked in order. Both names are required. A null email passes, and an
        // empty email is rewritten to null on the caller's model and then passes. For example,
        // email "" becomes null and the method returns true, while email "abc" shows the
        // invalid-email dialog and returns false.
        when {
            newSpeakerModel.firstName.isNullOrEmpty() || newSpeakerModel.lastName.isNullOrEmpty() -> {
                view?.showRequiredFieldsErrorDialog()

                return false
            }
            newSpeakerModel.email == null -> Unit
            newSpeakerModel.email!!.isEmpty() -> newSpeakerModel.email = null
            !isValidEmail(newSpeakerModel.email!!) -> {
                view?.showInvalidEmailErrorDialog()

                return false
            }
        }
        return true
    }

    private fun isValidEmail(email: String): Boolean =
        !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
