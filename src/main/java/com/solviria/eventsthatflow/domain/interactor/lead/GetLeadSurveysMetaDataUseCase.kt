/*
 * Loads the lead survey list items for the current seminar by feeding the seminar id lookup into
 * the survey metadata request.
 */
package com.solviria.eventsthatflow.domain.interactor.lead

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.UseCase
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyListItem
import com.solviria.eventsthatflow.domain.repository.LeadSurveyRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository

import io.reactivex.Observable

class GetLeadSurveysMetaDataUseCase(
    executor: AppExecutors,
    private val seminarRepository: SeminarRepository,
    private val leadSurveyRepository: LeadSurveyRepository
) : UseCase<List<LeadSurveyListItem>, Unit>(executor) {

    /**
     * Each seminar id emitted starts its own metadata request, converted to an Observable, and
     * flatMap does not cancel earlier requests when a newer id arrives.
     */
    override fun buildUseCaseObservable(params: Unit): Observable<List<LeadSurveyListItem>> {
        return seminarRepository.currentSeminarId()
            .flatMap { seminarId ->
                leadSurveyRepository.getLeadSurveysMetaData(seminarId).toObservable()
            }
    }
}
