/*
 * Drives a live polling screen. It loads a question set for an ARS instance, then follows live ARS
 * updates to decide which question the view shows. Loading prefers ARS metadata and falls back to
 * the question set session. Its result fills the shared answer parameters and the ordered
 * assessment list. The ArsState machine combines each update's current question id with the last
 * answered id, which is kept in preferences per ARS instance, to pick the question, waiting or
 * finish screen. Answering needs that loaded session data, so initialize must run first.
 */
package com.solviria.eventsthatflow.ui.component.material.livepolling.presenter

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.entity.mapper.AssessmentPresenterMapper
import com.solviria.eventsthatflow.data.util.DateUtils
import com.solviria.eventsthatflow.domain.interactor.GetQuestionSetArsMetadataByIdUseCase
import com.solviria.eventsthatflow.domain.interactor.GetQuestionSetSessionByIdUseCase
import com.solviria.eventsthatflow.domain.interactor.SaveQuestionSessionAnswerUseCase
import com.solviria.eventsthatflow.domain.model.AnswerItem
import com.solviria.eventsthatflow.domain.model.Assessment
import com.solviria.eventsthatflow.domain.model.AssessmentAnswer
import com.solviria.eventsthatflow.domain.model.ars.ArsModel
import com.solviria.eventsthatflow.domain.model.type.AssessmentType
import com.solviria.eventsthatflow.domain.model.type.QuestionSetType
import com.solviria.eventsthatflow.domain.repository.QuestionSetRepository
import com.solviria.eventsthatflow.domain.repository.ars.ArsRepository
import com.solviria.eventsthatflow.ui.component.material.livepolling.view.LivePollingAssessmentView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.sharedpreference.QuestionAssessmentLivePollPrefUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.core.inject

class LivePollingAssessmentPresenter constructor(_view: LivePollingAssessmentView) : BasePresenter<LivePollingAssessmentView>(_view) {
    private val questionSetSessionByIdUseCase: GetQuestionSetSessionByIdUseCase by inject()
    private val getQuestionSetArsMetadataByIdUseCase: GetQuestionSetArsMetadataByIdUseCase by inject()
    private val saveQuestionSessionAnswerUseCase: SaveQuestionSessionAnswerUseCase by inject()
    private val arsRepository: ArsRepository by inject()
    private val questionSetRepository: QuestionSetRepository by inject()
    /**
     * Questions of the loaded set in set order; the last entry's id marks the end of the poll and
     * positions are counted from this order.
     */
    private val assessments: MutableList<Assessment> = mutableListOf()
    /**
     * Single mutable request shared across steps: session ids are set after loading, questionId
     * when a question is shown, answers on every change, and questionId and answers are reset
     * after each send.
     */
    private val params: SaveQuestionSessionAnswerUseCase.Params = SaveQuestionSessionAnswerUseCase.Params()
    private var arsState: ArsState = ArsState.INTRO
    /**
     * True when the saved answered id already equals the last question's id at load time, so
     * finishing does not submit the ARS again.
     */
    private var isCompletedBefore: Boolean = false
    private var seminarId: Long = -1L
    /**
     * Question id most recently pushed by the ARS stream; null until one arrives.
     */
    private var currentQuestionId: Long? = null
    /**
     * Question id answered last, read from preferences at load (a stored -1 means none) and
     * replaced on each send.
     */
    private var lastAnsweredQuestionId: Long? = null
    /**
     * While paused, incoming question changes only update currentQuestionId; onActivityResume
     * applies them.
     */
    private var isOnPause: Boolean = false
    private var sessionData: LivePollingSessionDataHolder? = null

    fun initialize(seminarId: Long, questionSetId: Long?, arsInstanceId: String?, eventId: Long?) {
        this.seminarId = seminarId
        // Both ids are required to load anything; without them only the error is shown and nothing
        // is subscribed.
        if (questionSetId == null || arsInstanceId == null) {
            view?.showRequiredDataError()
            return
        }
        loadQuestionSetSession(questionSetId, eventId, arsInstanceId)
    }

    fun onNextClick() {
        sendAssessmentAnswer()
    }

    fun onCancelClick() {
        // During a question or the waiting screen the save message is shown instead of closing;
        // INTRO and FINISH close directly.
        when (arsState) {
            ArsState.QUESTION, ArsState.THANKS -> {
                view?.showCompleteMessage(R.string.assessment_save_text)
            }
            else -> {
                view?.finish()
            }
        }
    }

    fun onAnswersChanged(answers: List<AssessmentAnswer>, includeFreeText: Boolean) {
        // Each change replaces the whole answer list; free text is carried only when
        // includeFreeText is true.
        params.answers = answers.map {
            makeAnswerItem(it, includeFreeText)
        }
        // An empty selection disables submitting, so a question cannot be sent without answers.
        if (answers.isEmpty()) {
            view?.disableSubmitButtons()
        } else {
            view?.enableSubmitButtons()
        }
    }

    fun onActivityPause() {
        isOnPause = true
    }

    fun onActivityResume() {
        isOnPause = false
        // Applies a question change that arrived while paused, since currentQuestionUpdated skips
        // goToNextState during a pause.
        when (arsState) {
            ArsState.INTRO -> {
                goToNextState()
            }
            ArsState.THANKS -> {
                // after previous assessment, the user has been moved to waiting screen and disableSubmitButtons() was called.
                goToNextState()
            }
            else -> { }
        }
    }

    private fun loadQuestionSetSession(questionSetId: Long, eventId: Long?, arsInstanceId: String) {
        val questionSetSessionParams = GetQuestionSetSessionByIdUseCase.Params(
                questionSetId = questionSetId,
                eventId = eventId,
                isArsInstance = true,
                seminarId = seminarId)

        // Progress is shown when subscribing and hidden on completion or error.
        disposables += getQuestionSetArsMetadataByIdUseCase.react(GetQuestionSetArsMetadataByIdUseCase.Params(arsInstanceId, seminarId))
            .doOnSubscribe { view?.showProgress() }
            .doOnComplete { view?.hideProgress() }
            .doOnError { view?.hideProgress() }
            .flatMap {
                // ARS metadata wins when present; only an empty result triggers the question set
                // session request, and both are wrapped in the same holder type.
                if (it.isPresent)
                    Observable.just(it.get()).map { LivePollingSessionDataHolder.valueOf(it) }
                else
                    questionSetSessionByIdUseCase.react(questionSetSessionParams).map { LivePollingSessionDataHolder.valueOf(it) }
            }
            .map {
                // Forces the caller's ARS instance id onto the holder whichever source produced
                // it, so preference keys and submission use that id.
                it.arsInstanceId = arsInstanceId
                it
            }
            .subscribe({
                processedData(it)
            }, {
                processedError(it)
            })
    }

    private fun processedData(sessionData: LivePollingSessionDataHolder) {
        this.sessionData = sessionData
        params.questionSessionId = sessionData.getQuestionSessionIdForQuestionAnswer()
        params.seminarARSInstanceId = sessionData.getArsInstanceIdForQuestionAnswer()

        if (sessionData.questionSet == null) {
            view?.showRequiredDataError()
            return
        }
        val lastAssessments = sessionData.questionSet.questionSetQuestions ?: emptyList()
        assessments.clear()
        // Questions the mapper returns null for are dropped, so positions and the last id refer
        // only to mapped assessments.
        assessments.addAll(lastAssessments.mapNotNull {
            AssessmentPresenterMapper.map(it)
        })

        // The non-null assertion relies on arsInstanceId being set during loading. The stored id
        // is per ARS instance, so reopening resumes after the last answered question.
        val questionId = QuestionAssessmentLivePollPrefUtils.getQuestionId(sessionData.arsInstanceId!!)
        lastAnsweredQuestionId = if (questionId == -1L) null else questionId
        // With no saved id and no assessments both sides are null, which also counts as completed.
        if (lastAnsweredQuestionId == getLastAssessmentId()) {
            isCompletedBefore = true
        }

        // A missing or locked question set stops here with an error; locked == null counts as
        // unlocked.
        if (!checkAssessmentAvailability(sessionData)) {
            return
        }
        if (!checkQuestionTypeImplementation(sessionData.questionSet.questionSetType)) {
            return
        }

        startLivePolling()
    }

    private fun processedError(throwable: Throwable) {
        L.e(throwable)
        view?.showRequiredDataError()
    }

    private fun sendAssessmentAnswer() {
        // The request gets a copy, because the field's questionId and answers are reset right
        // below while the save may still be running.
        val params = params.copy()
        // Save failures are only logged; the screen advances either way.
        disposables += saveQuestionSessionAnswerUseCase.react(params).subscribe({}, { L.e(it) })
        // Must run before clearAnswerParameters, which sets questionId to 0.
        saveAnswerAsCompleted(this.params)
        clearAnswerParameters(this.params)
        // After recording, lastAnsweredQuestionId equals currentQuestionId unless an update
        // arrived meanwhile, so this usually leads to the finish or waiting screen.
        moveToNextAssessment()
    }

    private fun clearAnswerParameters(params: SaveQuestionSessionAnswerUseCase.Params) {
        params.answers = emptyList()
        params.questionId = 0
    }

    private fun saveAnswerAsCompleted(params: SaveQuestionSessionAnswerUseCase.Params) {
        lastAnsweredQuestionId = params.questionId
        QuestionAssessmentLivePollPrefUtils.saveQuestionId(sessionData!!.arsInstanceId!!, params.questionId)
    }

    private fun startLivePolling() {
        arsState = ArsState.INTRO
        prepareIntroductionScreen()
        // Each emission of this long-lived stream is handled by processArsData; the intro screen
        // stays until a question id arrives.
        disposables += arsRepository.getArsWithUpdateListener(seminarId, sessionData!!.arsInstanceId!!)
            .subscribe({ processArsData(it) }, { processArsError(it) })
    }

    private fun processArsData(arsModel: ArsModel) {
        val time = DateTime.now(DateTimeZone.UTC)
        // A closed poll overrides everything else and ends the screen.
        if (arsModel.closedDate != null) {
            view?.disableSubmitButtons()
            view?.showEndedScreen()
            return
        }

        // No question has been sent yet, so the intro screen stays until one arrives.
        if (arsModel.lastSentDate == null) return
        // The poll counts as live only if its last question was sent today, at most 20 minutes ago
        if (DateUtils.isSameDay(arsModel.lastSentDate!!.toDate(), time.toDate()) && time.minuteOfDay().get() - arsModel.lastSentDate!!.minuteOfDay().get() <= 20) {
            // A repeated id is ignored, so identical updates do not rebuild the question screen.
            if (arsModel.currentQuestionId != null) {
                if (arsModel.currentQuestionId != currentQuestionId) {
                    currentQuestionId = arsModel.currentQuestionId
                    currentQuestionUpdated()
                }
            }
        } else {
            // A send time from another day or more than 20 minutes old shows the expired message.
            // Minute-of-day values are compared, e.g. sent at 10:05 (605) and now 10:20 (620)
            // gives 15, which is live.
            view?.showCompleteMessage(R.string.live_polling_expired_date)
        }
    }

    private fun processArsError(arsError: Throwable) {
        L.e(arsError)
        view?.showRequiredDataError()
    }

    private fun currentQuestionUpdated() {
        when (arsState) {
            ArsState.INTRO, ArsState.THANKS -> {
                // While paused nothing changes screen; onActivityResume calls goToNextState later.
                if (!isOnPause) {
                    goToNextState()
                }
            }
            else -> { }
        }
    }

    private fun goToNextState() {
        // App should move to next screen only when currentQuestionId is not null
        if (currentQuestionId == null) return
        // An unanswered current question opens. If the answered one is the last question, the poll
        // finishes. Otherwise the current screen stays as it is.
        if (currentQuestionId != lastAnsweredQuestionId) {
            arsState = ArsState.QUESTION
            updateCurrentAssessment(currentQuestionId)
        } else if (currentQuestionId == getLastAssessmentId()) {
            arsState = ArsState.FINISH
            prepareFinishScreen()
        }
    }

    private fun moveToNextAssessment() {
        // Same choice as goToNextState, except an answered non-last question leads to the waiting
        // screen until the ARS sends the next question.
        if (currentQuestionId != lastAnsweredQuestionId) {
            arsState = ArsState.QUESTION
            updateCurrentAssessment(currentQuestionId)
        } else if (currentQuestionId == getLastAssessmentId()) {
            arsState = ArsState.FINISH
            prepareFinishScreen()
        } else {
            arsState = ArsState.THANKS
            prepareWaitingScreen()
        }
    }

    private fun updateCurrentAssessment(currentQuestionId: Long?) {
        val assessment = selectAssessmentToAnswer(currentQuestionId)

        // A current id that is missing from the loaded set, or an assessment without an id, shows
        // the error and leaves params.questionId unchanged.
        if (assessment?.id == null) {
            view?.showRequiredDataError()
            return
        }

        this.params.questionId = assessment.id!!

        prepareCurrentAssessmentScreen(assessment)

        prepareCurrentAssessmentPosition(assessment)
    }

    private fun selectAssessmentToAnswer(currentQuestionId: Long?): Assessment? {
        for (assessment in assessments) {
            if (assessment.id == currentQuestionId) {
                return assessment
            }
        }
        return null
    }

    private fun getLastAssessmentId(): Long? {
        return assessments.lastOrNull()?.id
    }

    private fun prepareCurrentAssessmentPosition(assessment: Assessment) {
        // The counter is 1-based: the third of five assessments gives current 3, total 5.
        val current = assessments.indexOf(assessment) + 1
        val total = assessments.size
        view?.setupAssessmentCounter(current, total)
    }

    private fun prepareIntroductionScreen() {
        view?.showIntroductionScreen()
        view?.disableSubmitButtons()
    }

    private fun prepareCurrentAssessmentScreen(assessment: Assessment) {
        val hideNumberOfQuestions = sessionData?.questionSet?.hideNumberOfQuestions ?: false
        view?.showAssessment(assessment, hideNumberOfQuestions)
        view?.enableSubmitButtons()

        // Sorting questions can be sent at once; other types stay disabled until onAnswersChanged
        // reports a non-empty answer list.
        if (assessment.type == AssessmentType.SORTING) {
            view?.enableSubmitButtons()
        } else {
            view?.disableSubmitButtons()
        }
    }

    private fun prepareWaitingScreen() {
        view?.showWaitingScreen()
        view?.disableSubmitButtons()
    }

    private fun prepareFinishScreen() {
        // The ARS is submitted only when the poll was not already completed at load; the instance
        // id must be numeric text for toLong.
        if (!isCompletedBefore) {
            if (sessionData != null && sessionData!!.arsInstanceId != null) {
                disposables += questionSetRepository.submitArs(sessionData!!.arsInstanceId!!.toLong())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ complete() }, { L.e(it) })
            } else {
                complete()
            }
        }
        complete()
    }

    private fun complete() {
        view?.showFinishScreen()
        view?.disableSubmitButtons()
    }

    private fun checkQuestionTypeImplementation(questionSetType: QuestionSetType): Boolean {
        // Checklist question sets stop loading with a not-supported message; every other type
        // proceeds.
        when (questionSetType) {
            QuestionSetType.CHECKLIST -> {
                view?.showCompleteMessage(R.string.assessment_checklist_not_supported)
                return false
            }
            else -> return true
        }
    }

    private fun checkAssessmentAvailability(sessionData: LivePollingSessionDataHolder): Boolean {
        if (sessionData.questionSet == null || sessionData.questionSet.locked == true) {
            view?.showRequiredDataError()
            return false
        } else {
            return true
        }
    }

    private fun makeAnswerItem(assessmentAnswer: AssessmentAnswer, includeFreeText: Boolean): AnswerItem {
        return AnswerItem(
                assessmentAnswer.id,
                null,
                null,
                assessmentAnswer.ordinal,
                if (includeFreeText) assessmentAnswer.name else null)
    }

    /**
     * INTRO before the first question, QUESTION while answering, THANKS while waiting for the next
     * question, FINISH after the last.
     */
    enum class ArsState {
        INTRO, QUESTION, THANKS, FINISH
    }

}
