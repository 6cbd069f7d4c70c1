/*
 * Loads the ask-question dashboard for a presentation and returns its question settings and a
 * vote-ranked question list together as a Pair. react fetches the dashboard from
 * AskQuestionRepository and builds both halves from that same dashboard in one map step. It then
 * applies the schedulers supplied by AppExecutors through addSchedulers.
 */
package com.solviria.eventsthatflow.domain.interactor.presentation

import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.EventInstanceAskQuestionDashboardModel
import com.solviria.eventsthatflow.domain.model.presentation.PresentationAskQuestionSettings
import com.solviria.eventsthatflow.domain.model.presentation.PresentationAskedQuestion
import com.solviria.eventsthatflow.domain.repository.AskQuestionRepository
import io.reactivex.Single

class GetPresentationAskedQuestionsWithSettingsUseCase(
    private val appExecutors: AppExecutors,
    private val askQuestionRepository: AskQuestionRepository
) {

    fun react(presentationId: Long): Single<Pair<PresentationAskQuestionSettings, List<PresentationAskedQuestion>>> {
        return askQuestionRepository.getEventInstanceAskQuestionDashboard(presentationId)
            .map { dashboard -> createQuestionsSettings(dashboard) to createQuestionsList(dashboard) }
            .addSchedulers(appExecutors)
    }

    private fun createQuestionsList(dashboardModel: EventInstanceAskQuestionDashboardModel): List<PresentationAskedQuestion> {
        // A null ordinal, vote count or voted flag falls back to 0, 0 or false, and a missing
        // creator or name gives an empty string. The sort puts the highest vote count first and is
        // stable, so votes of 5, null and 5 come out as 5, 5, 0, with the two fives in repository
        // order.
        return dashboardModel.questions.map {
            PresentationAskedQuestion(
                it.eventInstanceAskedQuestionID,
                it.questionBody,
                it.ordinal ?: 0,
                it.votesCount ?: 0,
                it.createdDateTime,
                it.votedByCurrentUser ?: false,
                (it.creator?.fullName).orEmpty()
            )
        }
            .sortedByDescending { it.votesCount }
    }

    /**
     * Absent flags default to voting off and anonymous mode on.
     */
    private fun createQuestionsSettings(dashboardModel: EventInstanceAskQuestionDashboardModel): PresentationAskQuestionSettings {
        return PresentationAskQuestionSettings(
            dashboardModel.allowVotesForQuestions ?: false,
            dashboardModel.anonymousModeForQuestions ?: true
        )
    }
}
