/*
 * Loads the survey answers for one lead master id from the lead survey repository and converts
 * each result with LeadSurveyAnswerModelApiMapper into domain answers.
 */
package com.solviria.eventsthatflow.domain.interactor.lead

import com.solviria.eventsthatflow.data.api.mapper.LeadSurveyAnswerModelApiMapper
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.UseCase
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyAnswer
import com.solviria.eventsthatflow.domain.repository.LeadSurveyRepository

import io.reactivex.Observable

class GetLeadAnswersUseCase(
    executor: AppExecutors,
    private val leadSurveyRepository: LeadSurveyRepository
) : UseCase<List<LeadSurveyAnswer>, GetLeadAnswersUseCase.Params>(executor) {

    /**
     * The repository already returns an Observable, so every emission is mapped one to one and
     * errors pass through untouched.
     */
    override fun buildUseCaseObservable(params: Params): Observable<List<LeadSurveyAnswer>> {
        return leadSurveyRepository
            .getLeadAnswers(params.leadMasterId)
            .map { LeadSurveyAnswerModelApiMapper.map(it) }
    }

    class Params(val leadMasterId: Long)
}
