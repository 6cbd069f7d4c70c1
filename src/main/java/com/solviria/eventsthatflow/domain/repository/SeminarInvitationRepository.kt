/*
 * Sends one seminar invitation and reports the outcome as a single Boolean through an RxJava
 * Single.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.attendee.SendSeminarInvitationModel

import io.reactivex.Single

interface SeminarInvitationRepository {
    fun sendSeminarInvitation(params: SendSeminarInvitationModel): Single<Boolean>
}
