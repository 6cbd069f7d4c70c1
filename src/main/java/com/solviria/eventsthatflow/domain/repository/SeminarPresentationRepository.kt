/*
 * Fetches one presentation, addressed by both its seminarId and its presentationId, as a single
 * SeminarPresentationModel emission or an error.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.presentation.SeminarPresentationModel

import io.reactivex.Single

interface SeminarPresentationRepository {
    fun getPresentation(seminarId: Long, presentationId: Long): Single<SeminarPresentationModel>
}
