/*
 * Sends a seminar invitation through the repository, running the request on the IO scheduler and
 * delivering its Boolean result on the Android main thread, so subscribers can touch views
 * directly.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.domain.model.attendee.SendSeminarInvitationModel
import com.solviria.eventsthatflow.domain.repository.SeminarInvitationRepository

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SendSeminarInvitationUseCase(
        private val inviteRepository: SeminarInvitationRepository
) {

    fun react(params: SendSeminarInvitationModel): Single<Boolean> {

        return inviteRepository.sendSeminarInvitation(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }
}
