/*
 * Drives a speaker details screen around one held Facilitator, which is either handed in or loaded
 * by id from the repository and then shown in the view's header. Both init paths also check
 * whether the current user is the seminar admin, and reveal an admin menu if so. Edits coming back
 * from the edit screen are copied into the held speaker and flagged. Back navigation can then
 * return the changed speaker as the screen result. Button handlers do nothing until a speaker is
 * held.
 */
package com.solviria.eventsthatflow.ui.component.speakerdetails.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCurrentUserProfileUseCase
import com.solviria.eventsthatflow.domain.interactor.session.GetCurrentSessionUseCase
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.model.UserProfile
import com.solviria.eventsthatflow.domain.repository.FacilitatorRepository
import com.solviria.eventsthatflow.ui.component.speakerdetails.view.SpeakerDetailsView
import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.BiFunction

import org.koin.core.KoinComponent
import org.koin.core.inject

class SpeakerDetailsPresenter(view: SpeakerDetailsView) : BasePresenter<SpeakerDetailsView>(view), KoinComponent {
    private var currentSpeaker: Facilitator? = null
    private val facilitatorRepository: FacilitatorRepository by inject()
    private val seminarUseCase: GetCurrentSeminarUseCase by inject()
    private val getCurrentUser : GetCurrentUserProfileUseCase by inject()
    private val appExecutors: AppExecutors by inject()

    /**
     * Set only by setUpdatedSpeakerData, this flag decides whether onBackPressed reports a result,
     * so an unedited screen returns none.
     */
    private var isSpeakerDataUpdated = false

    fun initWithModel(speaker: Facilitator) {
        this.currentSpeaker = speaker
        checkUserRole()
        showContent()
    }

    fun initWithId(speakerId: Long) {
        // Progress is shown on subscribe and hidden on both success and error. On error
        // currentSpeaker stays null, so no content is shown and every button handler does nothing.
        disposables.add(facilitatorRepository.getFacilitatorById(speakerId)
                .addSchedulers(appExecutors)
                .doOnSubscribe { view?.showProgress() }
                .subscribe({ facilitator ->
                    view?.hideProgress()
                    currentSpeaker = facilitator
                    checkUserRole()
                    showContent()
                },{ error ->
                    view?.hideProgress()
                    L.e(error)
                }))
    }

    fun onBackPressed() {
        // When no edit was applied, or no speaker was ever held, no result is set.
        if (isSpeakerDataUpdated) {
            currentSpeaker?.let {
                view?.setFinishResult(it)
            }
        }
    }

    private fun checkUserRole()
    {
        // zip emits only after both streams emit. The admin menu appears only when the seminar's
        // roomaBookAdminUserId equals the profile's first component, and a false result leaves the
        // menu hidden.
        disposables.add(seminarUseCase.react(GetCurrentSeminarUseCase.Params())
                .zipWith(getCurrentUser.react(GetCurrentSessionUseCase.Params()), BiFunction<Seminar, UserProfile, Boolean> { seminar, profile ->
                    val (id) = profile
                    seminar.roomaBookAdminUserId == id
                })
                .subscribe({ result ->
                    if (result)
                        view?.showAdminMenu()
                },{ error ->
                    L.e(error)
                }))
    }


    private fun showContent() {
        currentSpeaker?.let {
            view?.showHeaderInfo(it)
            view?.showHeaderImage(it)
        }
    }

    fun setUpdatedSpeakerData(updatedSpeaker: Facilitator) {
        // Copies into the existing object rather than replacing it, so the instance later passed
        // to setFinishResult carries the edits. With no speaker held, the copy and refresh do
        // nothing, yet the flag still becomes true.
        applyUpdatedData(updatedSpeaker)
        isSpeakerDataUpdated = true
        // Only the header info is refreshed, not the header image.
        currentSpeaker?.let { view?.showHeaderInfo(it) }
    }

    fun aboutButtonClicked() {
        currentSpeaker?.let { view?.goToAboutScreen(it) }

    }

    fun infoButtonClicked() {
        currentSpeaker?.let { view?.goToInfoScreen(it) }
    }

    fun toolbarOptionItemClicked() {
        currentSpeaker?.let {
            view?.goToEditSpeakerInfoScreen(it)
        }
    }

    /**
     * Only these nine fields are copied; any other field of newSpeaker is ignored, and with
     * currentSpeaker null each assignment is skipped.
     */
    private fun applyUpdatedData(newSpeaker: Facilitator) {
        currentSpeaker?.firstName = newSpeaker.firstName
        currentSpeaker?.lastName = newSpeaker.lastName
        currentSpeaker?.fullName = newSpeaker.fullName
        currentSpeaker?.email = newSpeaker.email
        currentSpeaker?.title = newSpeaker.title
        currentSpeaker?.company = newSpeaker.company
        currentSpeaker?.city = newSpeaker.city
        currentSpeaker?.degree = newSpeaker.degree
        currentSpeaker?.biography = newSpeaker.biography
    }

}
