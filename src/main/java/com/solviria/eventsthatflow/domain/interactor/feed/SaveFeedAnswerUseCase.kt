/*
 * Saves one answer to a feed question and returns the session along with that question's
 * statistics. Three service calls run in a fixed order: get or create the question-set session,
 * save the answer against that session's id, then load the question's statistics for the session.
 * concatMap starts each call only after the previous one emits. The QuestionSession mapped in the
 * first step is carried through to the final Pair.
 */
package com.solviria.eventsthatflow.domain.interactor.feed

import com.solviria.eventsthatflow.data.api.assertSuccess
import com.solviria.eventsthatflow.data.api.model.AnswerItemApi
import com.solviria.eventsthatflow.data.api.model.ApiResultListWrapOfQuestionStatisticsModel
import com.solviria.eventsthatflow.data.api.request.GetOrCreateQuestionSetSessionArgs
import com.solviria.eventsthatflow.data.api.request.SaveQuestionSessionAnswerArgs
import com.solviria.eventsthatflow.data.api.service.QuestionApiService
import com.solviria.eventsthatflow.domain.model.QuestionSession

import io.reactivex.Observable

class SaveFeedAnswerUseCase(
	private val questionApiService: QuestionApiService
) {
	/**
	 * A null returnValue or questionSession makes the !! operators throw NullPointerException.
	 * RxJava delivers this as onError, so the later calls never run.
	 */
	fun react(params: Params):
			Observable<Pair<QuestionSession, ApiResultListWrapOfQuestionStatisticsModel>> =
		with(params) {
			questionApiService.getOrCreateQuestionSetSession(GetOrCreateQuestionSetSessionArgs(
				questionSetId, userId = userId,
				seminarId = seminarId, loadQuestionSetQuestions = loadQuestionSetQuestions,
				includeCorrectAnswer = includeCorrectAnswer
			)).toObservable()
				.doOnNext { it.assertSuccess() }
				.map { it.returnValue!! }
				.map { it.questionSession!! }
				.map { QuestionSession(id = it.questionSessionId, attempts = it.attempts,
					sessionTimeLeftSeconds = it.sessionTimeLeftSeconds, signaturePresent = it.isSignaturePresent,
					assessmentStartingScreen = it.assessmentStartingScreen,
					assessmentStartingScreenMessage = it.assessmentStartingScreenMessage) }
				.concatMap { qs ->
					questionApiService.saveQuestionSessionAnswer(SaveQuestionSessionAnswerArgs().apply {
						userId = params.userId
						questionId = params.questionId
						// The id comes from the session just fetched, not from params, which ties
						// the saved answer to that live session.
						questionSessionId = qs.id
						answers = createAnswers(answerId)
					}).doOnSuccess { it.assertSuccess() }
						.toObservable()
						.map { qs }
				}
				.concatMap { qs -> questionApiService.getQuestionSessionStatistics(
					questionId, questionSessionId = qs.id!!
				).map { it.returnValue!! }.map { Pair(qs, it) } }
		}

	/**
	 * Wraps the single chosen answer id in a one-item list.
	 */
	private fun createAnswers(answerId: Long): List<AnswerItemApi> =
		arrayListOf(AnswerItemApi(answerId = answerId))

	data class Params(
		val userId: Long,
		val questionSetId: Long,
		val includeCorrectAnswer: Boolean,
		val seminarId: Long,
		val loadQuestionSetQuestions: Boolean,
		val answerId: Long,
		val questionId: Long
	)
}
