/*
 * Runs an assessment screen: it loads a question-set session, turns its questions into an ordered
 * list of Assessment items, and steps through them with a position index that starts at the
 * introduction sentinel. Answer selections from the view collect in one shared request object.
 * Next saves that request through the use case, then shows either the server's per-answer
 * statistics or the next question. Past the last question it shows a summary built from the
 * answers recorded on this screen, or it submits the session. Failed saves are written as JSON
 * rows into local SQLite through StorIO. loadQuestionSetSession must run before any click handler,
 * and onAnswersChanged must fill the request before onNextClick can save it.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.google.gson.Gson
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.SaveContentDisclaimerAcceptedArgs
import com.solviria.eventsthatflow.data.api.mapper.AnswerItemApiMapper
import com.solviria.eventsthatflow.data.api.request.SaveQuestionSessionAnswerArgs
import com.solviria.eventsthatflow.data.api.service.IpadDataApiService
import com.solviria.eventsthatflow.data.entity.AssessmentQuestionSyncEntity
import com.solviria.eventsthatflow.data.entity.mapper.AssessmentPresenterMapper
import com.solviria.eventsthatflow.data.entity.mapper.QuestionAnswerStatisticsPresenterMapper
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetQuestionSetSessionByIdUseCase
import com.solviria.eventsthatflow.domain.interactor.SaveQuestionSessionAnswerUseCase
import com.solviria.eventsthatflow.domain.model.Answer
import com.solviria.eventsthatflow.domain.model.AnswerItem
import com.solviria.eventsthatflow.domain.model.AskedQuestion
import com.solviria.eventsthatflow.domain.model.AskedQuestionSet
import com.solviria.eventsthatflow.domain.model.Assessment
import com.solviria.eventsthatflow.domain.model.AssessmentAnswer
import com.solviria.eventsthatflow.domain.model.Question
import com.solviria.eventsthatflow.domain.model.QuestionSet
import com.solviria.eventsthatflow.domain.model.QuestionSetSession
import com.solviria.eventsthatflow.domain.model.type.AssessmentType
import com.solviria.eventsthatflow.domain.model.type.QuestionSetType
import com.solviria.eventsthatflow.domain.model.type.QuestionType
import com.solviria.eventsthatflow.domain.repository.QuestionSetRepository
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.component.material.assessment.summary.SummaryModel
import com.solviria.eventsthatflow.ui.component.material.assessment.view.AssessmentView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.containsWhere
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import com.solviria.eventsthatflow.utils.sharedpreference.QuestionAssessmentPrefUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.toSingle
import io.reactivex.schedulers.Schedulers
import org.koin.core.inject

/**
 * Presenter for one question set; customUserId is stamped on every saved answer and, when null,
 * saveUnsavedData falls back to AuthUtils.userId.
 */
class AssessmentPresenter(
        view: AssessmentView,
        private val questionSetId: Long,
        private val customUserId: Long?
) : BasePresenter<AssessmentView>(view) {

    companion object {
        /**
         * Position value meaning the introduction screen; showNextAssessment increments it to 0,
         * the first question.
         */
        private const val INTRO_POSITION = -1
    }

    /**
     * Index of the session's currentAssessmentId within assessments; Next on the introduction
     * resumes from here, while Begin does not use it.
     */
    private var initAssessmentPosition = 0
    /**
     * Set by onSaveClick and never cleared, so every later save or Next ends with
     * onQuestionSetComplete instead of advancing.
     */
    private var isSaveClick = false
    /**
     * True while the statistics for a just-saved answer are shown, so the next Next click advances
     * instead of saving the same answer again.
     */
    private var isShowStatistic = false

    /**
     * Stored by processedData only after the lock check passes; later steps read question-set
     * flags from it.
     */
    private var questionSetSession: QuestionSetSession? = null

    private val resProvider: ResProviderImpl by inject()
    private val questionSetSessionByIdUseCase: GetQuestionSetSessionByIdUseCase by inject()
    private val saveQuestionSessionAnswerUseCase: SaveQuestionSessionAnswerUseCase by inject()
    private val questionSetRepository: QuestionSetRepository by inject()
    private val executor: AppExecutors by inject()
    private val storIOSQLite: StorIOSQLite by inject()
    private val gson: Gson by inject()
    private val iPadDataApi: IpadDataApiService by inject()
    private val appExecutors: AppExecutors by inject()

    /**
     * Resolving the injected resProvider here forces it to be injected while the presenter is
     * being constructed.
     */
    private val nextTitle = resProvider.res.getString(R.string.assessment_action_button_next)
    private val beginTitle = resProvider.res.getString(R.string.assessment_action_button_begin)

    /**
     * Index in this list is the screen position; it may be shorter than the question set when the
     * mapper returns null for a question.
     */
    private val assessments = ArrayList<Assessment>()
    /**
     * Ids of the currently selected answers; answers without an id are dropped, so this can be
     * shorter than params.answers.
     */
    private val participantAnswerIds = ArrayList<Long>()

    /**
     * -1 means the introduction, 0 until size minus 1 is a question, and size or more means the
     * end of the set has been passed.
     */
    private var currentAssessmentPosition = INTRO_POSITION
    private val currentAssessment: Assessment
        get() {
            // Only valid while a question is shown; at the introduction sentinel or past the end
            // this list access throws.
            return assessments[currentAssessmentPosition]
        }

    /**
     * One request object shared across all questions: questionSessionId is set once in
     * processedData, questionId in showCurrentAssessment, answers by onAnswersChanged, and answers
     * plus questionId are reset after a successful save.
     */
    private val params = SaveQuestionSessionAnswerUseCase.Params()

    /**
     * Every answer sent from this screen, whether the save succeeded or failed; showStatistic
     * builds the summary from it.
     */
    private val answeredQuestion = ArrayList<UserAnswer>()

    /**
     * Loads the session including its disclaimer and shows progress until an item arrives. Any
     * disclaimer is shown before the questions are processed, and errors go to processedError.
     */
    fun loadQuestionSetSession() {
        val params = GetQuestionSetSessionByIdUseCase.Params(
                questionSetId = questionSetId, withDisclaimer = true)

        val subscriber = questionSetSessionByIdUseCase
                .react(params)
                .doOnSubscribe { view {showProgress()} }
                .doOnNext { view {hideProgress()} }
                .subscribe({
                    it.disclaimer?.let { disclaimer -> view {showDisclaimer(disclaimer)} }
                    processedData(it)
                }, this::processedError)

        disposables += subscriber
    }

    /**
     * Switches the toolbar to question mode and advances one position: from -1 that is question 0,
     * and after initQuestionSet it is the saved question.
     */
    fun onBeginClick() {
        view {setupToolbarButtonsForQuestions()}
        showNextAssessment()
    }

    /**
     * Branches in priority order: on the introduction it jumps to the server's current question;
     * while statistics are shown it finishes or advances; with no answer chosen it only finishes
     * if Save was pressed; otherwise it saves. For example, with initAssessmentPosition 3 the
     * position becomes 2 and showNextAssessment moves it to 3.
     */
    fun onNextClick() {
        if (currentAssessmentPosition == INTRO_POSITION) {
            currentAssessmentPosition = initAssessmentPosition - 1
            view {setupToolbarButtonsForQuestions()}
            showNextAssessment()
        } else if (isShowStatistic) {
            if (isSaveClick) {
                view {onQuestionSetComplete()}
                return
            }
            isShowStatistic = false
            showNextAssessment()
        } else if (params.answers.isEmpty()) {
            if (isSaveClick)
                view {onQuestionSetComplete()}
        } else {
            saveAssessment()
        }
    }

    /**
     * Sets the flag first so that the Next logic that follows saves any pending answer and then
     * reports completion rather than showing another question.
     */
    fun onSaveClick() {
        isSaveClick = true
        onNextClick()
    }

    /**
     * Called on every selection change. Free text is sent only when includeFreeText is true. An
     * empty list disables and hides the action button, and any selection shows Next or Submit.
     */
    fun onAnswersChanged(answers: List<AssessmentAnswer>, includeFreeText: Boolean) {
        this.participantAnswerIds.clear()
        this.participantAnswerIds.addAll(answers.mapNotNull { it.id })

        params.answers = answers.map { makeAnswerItem(it, includeFreeText) }
        view {enableNextButton(answers.isNotEmpty())}

        if (answers.isEmpty()) {
            view {hideActionButton()}
        } else {
            showNextButton()
        }
    }

    /**
     * Submits the whole session. On success it clears the saved resume position and closes the
     * screen. On failure it still clears that position, queues a completion row for later sync and
     * shows the complete message. Throws if params.questionSessionId was never set.
     */
    fun completeQuestionSet() {
        val subscription = questionSetRepository
                .submitQuestionSessionQuestions(params.questionSessionId!!)
                .addSchedulers(executor)
                .doOnSubscribe { view {showProgress()} }
                .subscribe({
                    QuestionAssessmentPrefUtils.clear(params.questionSessionId!!)
                    view {hideProgress()}
                    view {closeScreen()}
                }, { error ->
                    QuestionAssessmentPrefUtils.clear(params.questionSessionId!!)
                    saveUnsavedData(params, true)
                    L.e(error)

                    view {hideProgress()}
                    view {showCompleteMessage(resProvider.res.getString(R.string.assessment_complete_text))}
                })

        disposables += subscription
    }

    /**
     * Stores the shown question's id under the session id so calculateLastSavedQuestionId can
     * resume there; nothing is stored on the introduction or past the end.
     */
    fun saveAssessmentPosition() {
        if (currentAssessmentPosition >= 0 && currentAssessmentPosition < assessments.size) {
            QuestionAssessmentPrefUtils.saveQuestionId(params.questionSessionId!!, assessments[currentAssessmentPosition].id!!)
        }
    }

    /**
     * Offers to save only while a question is on screen; on the introduction or after the last
     * question it closes at once.
     */
    fun checkIfNeedSave() {
        if (currentAssessmentPosition >= 0 && currentAssessmentPosition < assessments.size) {
            view {showSaveDialog()}
        } else {
            view {closeScreen()}
        }
    }

    /**
     * Lets the view force the action button on, labelled Next or Submit by position.
     */
    fun enableNextButton() {
        view {enableNextButton(true)}
        showNextButton()
    }

    /**
     * Records acceptance of the disclaimer for this question set with content type "Assessment";
     * errors are only logged and nothing updates the view.
     */
    fun acceptModalityDisclaimer() {
        disposables.add(
                iPadDataApi.saveContentDisclaimerAccepted(SaveContentDisclaimerAcceptedArgs(questionSetId, "Assessment", true))
                        .addSchedulers(appExecutors)
                        .subscribe({}, { L.e(it) })
        )
    }

    /**
     * Gates in order: a locked session stops before the session is stored; a missing question set
     * shows an error; a checklist shows a not-supported message. Only then does it set the session
     * id, rebuild assessments and compute the starting position.
     */
    private fun processedData(session: QuestionSetSession) {
        if (!checkAssessmentAvailability(session)) {
            return
        }

        questionSetSession = session

        val model = session.questionSet
        if (model == null) {
            view {showError()}
            return
        }

        if (!isQuestionTypeImplemented(model.questionSetType)) {
            return
        }

        params.questionSessionId = session.questionSession?.id

        // Mapper results that are null are skipped, so positions follow only the mapped questions.
        model.questionSetQuestions?.let {
            assessments.clear()
            it.forEach {
                AssessmentPresenterMapper.map(it)?.let {
                    assessments.add(it)
                }
            }
        }

        initQuestionSet()
    }

    /**
     * Shared error path for loading: logs, hides progress and shows the generic error.
     */
    private fun processedError(throwable: Throwable) {
        L.e(throwable)
        view {hideProgress()}
        view {showError()}
    }

    /**
     * Works out where to start. The server's currentAssessmentId sets initAssessmentPosition for
     * the introduction's Next. A locally saved question id skips the introduction and starts on
     * that question. When ids repeat, the last matching index wins. A saved id that matches
     * nothing leaves the position at -1, so Begin opens question 0.
     */
    private fun initQuestionSet() {
        questionSetSession?.currentAssessmentId?.let { currentAssessmentId ->
            assessments.forEachIndexed { index, assessment -> assessment.id?.let { id -> if (id == currentAssessmentId) initAssessmentPosition = index } }
        }

        val lastSavedQuestionId: Long? = calculateLastSavedQuestionId(questionSetSession!!)

        lastSavedQuestionId?.let { savedId ->
            assessments.forEachIndexed { index, assessment ->
                // one before the saved question, showNextAssessment advances onto it
                if (assessment.id == savedId) currentAssessmentPosition = index - 1
            }
        }

        val questionSet = questionSetSession?.questionSet!!
        // Resuming also skips the introduction, even when the question set has one enabled.
        if (questionSet.disableIntroductionScreen == true || lastSavedQuestionId != null) {
            onBeginClick()
            view {setAssessmentTitle(questionSet.name ?: "")}
        } else {
            view {showActionButton(beginTitle)}
            view {setupIntroductionToolbarButtons()}
            view {showIntroduction(makeIntroductionViewModel(questionSet))}
        }

    }

    /**
     * Fetches the server statistics for a session and maps them into a summary. The complete
     * callback runs before the list is shown. Only the lock-screen path calls this, with
     * forComplete false.
     */
    private fun getStatistic(questionSessionId: Long, forComplete: Boolean, complete: (() -> Unit)? = null) {
        val subscription = questionSetRepository
                .getQuestionSessionStatistic(questionSessionId)
                .addSchedulers(executor)
                .map { createSummaryModel(it) }
                .subscribe({
                    complete?.invoke()
                    view {createQuestionStatisticList(it, forComplete, hideQuestionsNumber = questionSetSession?.questionSet?.hideNumberOfQuestions ?: false)}
                }, { L.e(it) })


        disposables += subscription

    }

    /**
     * correctAnswers counts the questions judged right; totalCorrectAnswers counts the questions
     * that have an answer key. For example, 5 questions with 3 keyed and 2 right give 2 and 3. The
     * questions list must be filled before the filter runs.
     */
    private fun createSummaryModel(questionSet: AskedQuestionSet): SummaryModel {
        return SummaryModel().also {
            it.name = questionSet.name ?: ""
            it.correctAnswers = createSummaryAnswers(questionSet, it)
            it.totalCorrectAnswers = it.questions.filter { it.withCorrectAnswers }.count()
        }

    }

    /**
     * Builds one summary question per asked question from server statistics. User answer ids may
     * include nulls, while null ids are removed from the key. Choice, ordered and free-text
     * questions each have their own builder, and answers are then sorted by ordinal for display.
     */
    private fun createSummaryAnswers(questionSet: AskedQuestionSet, summaryModel: SummaryModel): Int {
        var correctAnswers = 0

        questionSet.questionSetQuestions.forEach {
            // userAnsewer is the field name as the model declares it.
            val userAnswers = it.statistic?.userAnsewer?.map { it.answerId } ?: emptyList()
            val correctAnswersIds = it.statistic?.correctAnswers?.filter { it.answerId != null }?.map { it.answerId!! } ?: emptyList()

            val summaryQuestion = SummaryModel.SummaryQuestion()
            summaryQuestion.question = it.questionText ?: ""
            summaryQuestion.type = it.questionType
            summaryQuestion.withImage = it.answers.any { !it.image.isNullOrEmpty() }
            summaryQuestion.displayType = it.answerDisplayType
            summaryQuestion.withCorrectAnswers = correctAnswersIds.isNotEmpty()

            val success = when (it.questionType) {
                QuestionType.ORDERED_CHOICE -> {
                    createOrderedAnswer(it, summaryQuestion, userAnswers, correctAnswersIds)
                }
                QuestionType.SINGLE_CHOICE, QuestionType.MULTIPLY_CHOICE -> {
                    createChoiceAnswer(it, summaryQuestion, correctAnswersIds, userAnswers)
                }
                QuestionType.FREE_TEXT, QuestionType.WORD_CLOUD -> {
                    createFreeTextAnswer(it, summaryQuestion, correctAnswersIds, userAnswers)
                }
                else -> {
                    createOtherAnswer(it, summaryQuestion, correctAnswersIds, userAnswers)
                }
            }

            summaryQuestion.answers.sortBy { it.ordinal }

            summaryQuestion.isCorrect = success
            summaryModel.questions.add(summaryQuestion)

            if (success) {
                correctAnswers++
            }

        }

        return correctAnswers
    }

    /**
     * Choice questions without images use the plain layout. With a key, every option is listed and
     * marked as picked and/or correct; without a key, only the user's picks are listed. A user id
     * of -1 matches an option with empty text when the question has a display type. The result is
     * true only when both id lists match element by element in the same order.
     */
    private fun createChoiceAnswer(askedQuestion: AskedQuestion, question: SummaryModel.SummaryQuestion, correctAnswers: List<Long?>, userAnswers: List<Long?>): Boolean {
        if (!question.withImage) return createOtherAnswer(askedQuestion, question, correctAnswers, userAnswers)

        if (question.withCorrectAnswers) {
            askedQuestion.answers.forEach {
                SummaryModel.SummaryAnswer().apply {
                    id = it.id ?: -1L
                    text = it.text ?: ""
                    label = it.label ?: ""
                    ordinal = it.ordinal ?: 0
                    image = it.image
                    isUserAnswer = userAnswers.containsWhere{ it == id || (it == -1L && text.isEmpty() && question.displayType != null)}
                    isCorrect = correctAnswers.any {it == id}
                    question.answers.add(this)
                }

            }
        } else {
            askedQuestion.statistic?.userAnsewer?.forEach { answer ->
                val askedAnswer = askedQuestion.answers.firstOrNull { it.id == answer.answerId }
                SummaryModel.SummaryAnswer().apply {
                    id = answer.answerId ?: -1L
                    text = askedAnswer?.text ?: ""
                    label = askedAnswer?.label ?: ""
                    ordinal = answer.ordinal ?: 0
                    image = askedAnswer?.image
                    isUserAnswer = userAnswers.containsWhere { it == id || (it == -1L && text.isEmpty() && question.displayType != null)}
                    isCorrect = correctAnswers.any {it == id}
                    question.answers.add(this)
                }
            }
        }

        return userAnswers == correctAnswers
    }

    /**
     * Same layout as the image branch of createChoiceAnswer without images: all options when a key
     * exists, otherwise only the user's picks, with the same ordered list-equality result.
     */
    private fun createOtherAnswer(askedQuestion: AskedQuestion, question: SummaryModel.SummaryQuestion, correctAnswers: List<Long?>, userAnswers: List<Long?>): Boolean {
        if (question.withCorrectAnswers) {
            askedQuestion.answers.forEach { askedAnswer ->
                SummaryModel.SummaryAnswer().also {
                    it.id = askedAnswer.id ?: -1L
                    it.text = askedAnswer.text ?: ""
                    it.label = askedAnswer.label ?: ""
                    it.ordinal = askedAnswer.ordinal ?: 0
                    it.isCorrect = correctAnswers.any {answerId -> answerId == it.id }
                    it.isUserAnswer = userAnswers.containsWhere { answerId -> answerId == it.id || (answerId == -1L && it.text.isEmpty() && question.displayType != null)}
                    question.answers.add(it)
                }

            }
        } else {
            askedQuestion.statistic?.userAnsewer?.forEach { answer ->
                SummaryModel.SummaryAnswer().also {
                    val askedAnswer = askedQuestion.answers.firstOrNull { it.id == answer.answerId }

                    it.id = answer.answerId ?: -1L
                    it.text = askedAnswer?.text ?: ""
                    it.label = askedAnswer?.label ?: ""
                    it.ordinal = answer.ordinal ?: 0
                    it.isUserAnswer = userAnswers.containsWhere { answerId -> answerId == it.id || (answerId == -1L && it.text.isEmpty() && question.displayType != null) }
                    it.isCorrect = correctAnswers.any {answerId -> answerId == it.id }
                    question.answers.add(it)
                }
            }
        }

        return userAnswers == correctAnswers
    }

    /**
     * Shows what the user typed instead of option text and does not set isUserAnswer; the
     * correctness result uses the same ordered list comparison.
     */
    private fun createFreeTextAnswer(askedQuestion: AskedQuestion, question: SummaryModel.SummaryQuestion, correctAnswers: List<Long?>, userAnswers: List<Long?>): Boolean {
        askedQuestion.statistic?.userAnsewer?.forEach { answer ->
            SummaryModel.SummaryAnswer().also {
                val askedAnswer = askedQuestion.answers.firstOrNull { it.id == answer.answerId }

                it.id = answer.answerId ?: -1L
                it.text = answer.answerTextValue ?: ""
                it.label = askedAnswer?.label ?: ""
                it.ordinal = answer.ordinal ?: 0
                it.isCorrect = correctAnswers.any {answerId -> answerId == it.id }
                question.answers.add(it)
            }
        }

        return userAnswers == correctAnswers
    }

    /**
     * The arguments are user ids then key ids, unlike the other builders. Each user answer is
     * marked correct when the key, sorted by ordinal, holds the same id at the same index. For
     * example, key [7,4,9] against user [7,9,4] marks only index 0 correct.
     */
    private fun createOrderedAnswer(askedQuestion: AskedQuestion, question: SummaryModel.SummaryQuestion, userAnswers: List<Long?>, correctAnswers: List<Long?>): Boolean {
        val sortedCorrect = askedQuestion.statistic?.correctAnswers?.sortedBy { it.ordinal }

        askedQuestion.statistic?.userAnsewer?.forEachIndexed { index, answer ->
            SummaryModel.SummaryAnswer().also {
                val askedAnswer = askedQuestion.answers.firstOrNull { it.id == answer.answerId }

                it.id = answer.answerId ?: -1L
                it.text = askedAnswer?.text ?: ""
                it.label = askedAnswer?.label ?: ""
                it.ordinal = answer.ordinal ?: 0
                it.isCorrect = (sortedCorrect?.lastIndex ?: 0) >= index && answer.answerId == sortedCorrect?.get(index)?.answerId
                question.answers.add(it)
            }
        }

        return userAnswers == correctAnswers
    }

    /**
     * Summary for the end screen, built from the answers sent on this screen rather than from
     * server statistics; counts work as in the other createSummaryModel.
     */
    private fun createSummaryModel(questionSetSession: QuestionSetSession, answeredQuestion: ArrayList<UserAnswer>): SummaryModel {
        return SummaryModel().also {
            it.name = questionSetSession.questionSet?.name ?: ""
            it.correctAnswers = createSummaryAnswers(answeredQuestion, questionSetSession, it)
            it.totalCorrectAnswers = it.questions.filter { it.withCorrectAnswers }.count()
        }
    }

    /**
     * For each recorded answer, finds its question in the session and throws if it is missing. The
     * key is the session's belongToCorrect entries for that question, sorted by ordinal. The same
     * per-type builders then run with Answer keys.
     */
    private fun createSummaryAnswers(answeredQuestion: ArrayList<UserAnswer>, questionSetSession: QuestionSetSession, summaryModel: SummaryModel): Int {
        var correctAnswers = 0

        answeredQuestion.forEach { answered ->
            val question = questionSetSession.questionSet?.questionSetQuestions?.firstOrNull { it?.questionId == answered.questionId }!!

            val summaryQuestion = SummaryModel.SummaryQuestion()
            summaryQuestion.question = question.questionText ?: ""
            summaryQuestion.type = question.questionType
            summaryQuestion.withImage = question.answers.any { !it.image.isNullOrEmpty() }
            summaryQuestion.displayType = question.answerDisplayType

            val correctAnswersIds = questionSetSession.belongToCorrect?.filterNotNull()?.asSequence()
                    ?.filter { it.questionId == answered.questionId }
                    ?.sortedBy { it.ordinal }
                    ?.toList() ?: emptyList()

            summaryQuestion.withCorrectAnswers = correctAnswersIds.isNotEmpty()

            val success = when(question.questionType) {
                QuestionType.ORDERED_CHOICE -> createOrderedAnswer(answered, question, correctAnswersIds, summaryQuestion)
                QuestionType.SINGLE_CHOICE, QuestionType.MULTIPLY_CHOICE -> createChoiceAnswer(answered, summaryQuestion, question, correctAnswersIds)
                QuestionType.FREE_TEXT, QuestionType.WORD_CLOUD -> createFreeTextAnswer(answered, question, correctAnswersIds, summaryQuestion)
                else -> {
                    createOtherAnswer(answered, summaryQuestion, question, correctAnswersIds)
                }
            }

            summaryQuestion.answers.sortBy { it.ordinal }

            summaryQuestion.isCorrect = success
            summaryModel.questions.add(summaryQuestion)

            if (success) {
                correctAnswers++
            }

        }


        return correctAnswers
    }

    /**
     * Mirrors the statistics-based choice builder, but user picks come from the recorded
     * UserAnswer and the key is a list of Answer. The else branch does not set isUserAnswer.
     */
    private fun createChoiceAnswer(userAnswer: UserAnswer, question: SummaryModel.SummaryQuestion, questionData: Question, list: List<Answer>): Boolean {
        if (!question.withImage) return createOtherAnswer(userAnswer, question, questionData, list)

        if (question.withCorrectAnswers) {
            questionData.answers.forEach {
                SummaryModel.SummaryAnswer().apply {
                    id = it.id ?: -1L
                    text = it.text ?: ""
                    label = it.label ?: ""
                    ordinal = it.ordinal ?: 0
                    image = it.image
                    isCorrect = list.any {answer ->  answer.id == id}
                    this.isUserAnswer = userAnswer.answers.containsWhere{ it.answerId == id || (it.answerId == -1L && it.answerTextValue.isNullOrEmpty() && question.displayType != null)}
                    question.answers.add(this)
                }

            }
        } else {
            userAnswer.answers.forEach { answer ->
                val askedAnswer = questionData.answers.firstOrNull { it.id == answer.answerId }
                SummaryModel.SummaryAnswer().apply {
                    id = answer.answerId ?: -1L
                    text = askedAnswer?.text ?: ""
                    label = askedAnswer?.label ?: ""
                    ordinal = answer.ordinal ?: 0
                    image = askedAnswer?.image
                    isCorrect = list.any {it.id == id}
                    question.answers.add(this)
                }
            }
        }

        // Compares key ids with the user's answer ids ordered by ordinal. For example, key [10,12]
        // against answers with ordinal 2 for 12 and ordinal 1 for 10 sorts to [10,12] and counts
        // as correct.
        return list.map { it.id } == userAnswer.answers.asSequence().sortedBy { it.ordinal }.map { if(it.answerId != -1L) it.answerId else return@map -1 }.toList()
    }

    /**
     * Plain layout: all options marked when a key exists, otherwise only the user's picks;
     * correctness uses the same ordinal-sorted comparison.
     */
    private fun createOtherAnswer(userAnswer: UserAnswer, question: SummaryModel.SummaryQuestion, questionData: Question, list: List<Answer>): Boolean {
        if (question.withCorrectAnswers) {
            questionData.answers.forEach { askedAnswer ->
                SummaryModel.SummaryAnswer().also { answer ->
                    answer.id = askedAnswer.id ?: -1L
                    answer.text = askedAnswer.text ?: ""
                    answer.label = askedAnswer.label ?: ""
                    answer.ordinal = askedAnswer.ordinal ?: 0
                    answer.isCorrect = list.any { it.id == answer.id }
                    answer.isUserAnswer = userAnswer.answers.containsWhere { it.answerId == answer.id || (it.answerId == -1L && it.answerTextValue.isNullOrEmpty() && question.displayType != null) }
                    question.answers.add(answer)
                }
            }
        } else {
            userAnswer.answers.forEach { answer ->
                SummaryModel.SummaryAnswer().also {
                    val askedAnswer = questionData.answers.firstOrNull { it.id == answer.answerId }

                    it.id = answer.answerId ?: -1L
                    it.text = askedAnswer?.text ?: ""
                    it.label = askedAnswer?.label ?: ""
                    it.ordinal = answer.ordinal ?: 0
                    it.isCorrect = list.any {answerId -> answerId.id == it.id  }
                    question.answers.add(it)
                }
            }
        }

        // The order of the key comes from the caller's ordinal sort, so this comparison needs the
        // user's answers sorted by ordinal too.
        return list.map { it.id } == userAnswer.answers.asSequence().sortedBy { it.ordinal }.map { if(it.answerId != -1L) it.answerId else return@map -1 }.toList()
    }

    /**
     * Displays the typed text of each recorded answer, with labels looked up from the question's
     * options.
     */
    private fun createFreeTextAnswer(userAnswer: UserAnswer, questionData: Question, list: List<Answer>, question: SummaryModel.SummaryQuestion): Boolean {
        userAnswer.answers.forEach { answer ->
            SummaryModel.SummaryAnswer().also {
                val askedAnswer = questionData.answers.firstOrNull { it.id == answer.answerId }

                it.id = answer.answerId ?: -1L
                it.text = answer.answerTextValue ?: ""
                it.label = askedAnswer?.label ?: ""
                it.ordinal = answer.ordinal ?: 0
                it.isCorrect = list.any {answerId -> answerId.id == it.id  }
                question.answers.add(it)
            }
        }

        return list.map { it.id } == userAnswer.answers.asSequence().sortedBy { it.ordinal }.map { if(it.answerId != -1L) it.answerId else return@map -1 }.toList()
    }

    /**
     * Per-row marks compare the user's answers in recorded order with the key at the same index,
     * with a bounds check for keys shorter than the answers. The final result sorts by ordinal
     * first, so the row marks and the overall result can differ when the recorded order is not the
     * ordinal order.
     */
    private fun createOrderedAnswer(userAnswer: UserAnswer, questionData: Question, list: List<Answer>, question: SummaryModel.SummaryQuestion): Boolean {
        userAnswer.answers.forEachIndexed { index, answer ->
            SummaryModel.SummaryAnswer().also {
                val askedAnswer = questionData.answers.firstOrNull { it.id == answer.answerId }

                it.id = answer.answerId ?: -1L
                it.text = askedAnswer?.text ?: ""
                it.label = askedAnswer?.label ?: ""
                it.ordinal = answer.ordinal ?: 0
                it.isCorrect = list.lastIndex >= index && answer.answerId == list[index].id
                question.answers.add(it)
            }
        }

        return list.map { it.id } == userAnswer.answers.asSequence().sortedBy { it.ordinal }.map { if(it.answerId != -1L) it.answerId else return@map -1 }.toList()
    }

    /**
     * A session whose starting screen is "LockScreen" is blocked: its statistics load and then the
     * server's message, or the default locked text, is shown. With no session id only an error
     * appears. Returns false when locked.
     */
    private fun checkAssessmentAvailability(questionSetSession: QuestionSetSession): Boolean {
        val lock = questionSetSession.questionSession?.assessmentStartingScreen == "LockScreen"

        if (lock) {
            if (questionSetSession.questionSession?.id != null) {
                getStatistic(questionSetSession.questionSession?.id!!, forComplete = false, complete = {
                    view {showMessage(questionSetSession.questionSession?.assessmentStartingScreenMessage
                            ?: resProvider.res.getString(R.string.assessment_locked))}
                })
            } else {
                view {showError()}
            }
        }

        return !lock
    }

    /**
     * No session id means no resume. needReset shows the reset dialog and wipes the stored
     * position. The preference returns -1 when nothing is stored, which becomes null.
     */
    private fun calculateLastSavedQuestionId(questionSetSession: QuestionSetSession): Long? {
        val sessionId = questionSetSession.questionSession?.id ?: return null

        if (questionSetSession.needReset) {
            view {showResetDialog()}
            QuestionAssessmentPrefUtils.clear(sessionId)
            return null
        }

        val id = QuestionAssessmentPrefUtils.getQuestionId(sessionId)
        return if (id != -1L) id else null
    }

    /**
     * Checklist question sets stop with a not-supported message; every other type continues.
     */
    private fun isQuestionTypeImplemented(questionSetType: QuestionSetType): Boolean {
        if (questionSetType == QuestionSetType.CHECKLIST) {
            view {showCompleteMessage(resProvider.res.getString(R.string.assessment_checklist_not_supported))}
            return false
        }

        return true
    }

    /**
     * The label is Submit on the last question, so for 5 questions position 4 shows Submit and
     * positions 0 to 3 show Next.
     */
    private fun showNextButton() {
        view {showActionButton(if (currentAssessmentPosition == assessments.size - 1) resProvider.res.getString(R.string.assessment_action_button_submit) else nextTitle)}
    }

    /**
     * Stamps the custom user and the selected ids before sending. On success it records the
     * answer, tells the repository the next question id in a fire-and-forget call, and finishes if
     * Save was pressed. Otherwise it waits on statistics or advances. On failure it records the
     * answer, queues it for sync and advances anyway.
     */
    private fun saveAssessment() {
        params.customUserId = customUserId
        currentAssessment.participantAnswerIds = participantAnswerIds

        val disposable = saveQuestionSessionAnswerUseCase.react(params)
                .doOnSubscribe {
                    view {showProgress()}
                }
                .doOnNext { view {hideProgress()} }
                .doOnError { view {hideProgress()} }
                .subscribe({
                    // Must run before params.answers is reassigned below; the record keeps the old
                    // list because the field is replaced, not emptied.
                    answeredQuestion.add(UserAnswer(params.questionSessionId, params.questionId, params.answers, params.clientSessionId, params.customUserId))

                    // On the last question there is no next id, so 0 is sent; with 3 questions,
                    // position 2 gives null and then 0.
                    val nextId = if (currentAssessmentPosition < assessments.size - 1) assessments[currentAssessmentPosition + 1].id else null
                    questionSetRepository
                            .updateQuestionSetCurrentAssessment(questionSetId, nextId ?: 0)
                            .addSchedulers(executor)
                            .subscribe()

                    if (isSaveClick) {
                        view {onQuestionSetComplete()}
                        return@subscribe
                    }

                    val statistic = it.questionAnswerReportStatistics
                    // Resetting answers makes a Next click with no new selection take the empty
                    // branch instead of saving again.
                    params.answers = emptyList()
                    params.questionId = 0
                    if (statistic != null) {
                        isShowStatistic = true
                        val showAnswers = questionSetSession?.questionSet?.showCorrectAnswerAfterResponse ?: false
                        // Participant picks go to the statistics mapper only when the set shows
                        // correct answers after each response.
                        val participantIds = if (showAnswers) currentAssessment.participantAnswerIds else null
                        val showDisclaimer = QuestionAnswerStatisticsPresenterMapper.map(statistic, participantIds)
                        view {showAssessment(showDisclaimer, showAnswers, hideNumberOfQuestions = questionSetSession?.questionSet?.hideNumberOfQuestions ?: false)}
                    } else {
                        showNextAssessment()
                    }

                }, { error ->
                    L.e(error)
                    answeredQuestion.add(UserAnswer(params.questionSessionId, params.questionId, params.answers, params.clientSessionId, params.customUserId))
                    saveUnsavedData(params)
                    showNextAssessment()
                })

        disposables += disposable
    }

    /**
     * Queues a request for later sync. The completion form stores a row with question id -1 and
     * empty args. The answer form serializes the API request to JSON with Gson and throws if its
     * session or question id is null. The write runs on the IO scheduler and errors are only
     * logged.
     */
    private fun saveUnsavedData(params: SaveQuestionSessionAnswerUseCase.Params, isComplete: Boolean = false) {

        val data: AssessmentQuestionSyncEntity = if (isComplete) {
            AssessmentQuestionSyncEntity(null, params.questionSessionId!!, -1L, "")
        } else {
            SaveQuestionSessionAnswerArgs().apply {
                questionSessionId = params.questionSessionId
                questionId = params.questionId
                answers = params.answers.mapNotNull { AnswerItemApiMapper.mapFromDomain(it) }
                userId = params.customUserId ?: AuthUtils.userId
                clientSessionId = params.clientSessionId
            }.let {
                val args = gson.toJson(it)
                AssessmentQuestionSyncEntity(
                        null,
                        it.questionSessionId!!,
                        it.questionId!!,
                        args)
            }
        }

        storIOSQLite
                .put()
                .`object`(data)
                .prepare()
                .asRxSingle()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .subscribe({}, { L.e(it) })

    }

    /**
     * All forward moves go through here, so the position grows by exactly one per step.
     */
    private fun showNextAssessment() {
        currentAssessmentPosition++
        showCurrentAssessment()
    }

    /**
     * Past the end it shows the local summary when the set enables it, otherwise it submits the
     * session. On a question it sets params.questionId and the counter titles. Sorting questions
     * show the action button at once; other types hide it until onAnswersChanged sees a selection.
     */
    private fun showCurrentAssessment() {
        if (currentAssessmentPosition == INTRO_POSITION) {
            // introduction screen, no question to show
        } else if (currentAssessmentPosition >= assessments.size && questionSetSession?.questionSet?.showSummaryScreen == true) {
            showStatistic()

        } else if (currentAssessmentPosition >= assessments.size && questionSetSession?.questionSet?.showSummaryScreen != true) {
            completeQuestionSet()

        } else {
            if (currentAssessmentPosition == assessments.lastIndex) {
                view {showSubmitButton()}
            }

            val assessment = currentAssessment
            assessment.id?.let { params.questionId = it }
            buildCurrentPosition()

            if (assessment.type == AssessmentType.SORTING) {
                showNextButton()
            } else {
                view {hideActionButton()}
            }

            view {showAssessment(assessment, questionSetSession?.questionSet?.showCorrectAnswerAfterResponse
                    ?: false, questionSetSession?.questionSet?.hideNumberOfQuestions
                    ?: false)}
        }
    }

    /**
     * Builds the summary on an IO thread from answeredQuestion and shows it on the main thread as
     * the completion list.
     */
    private fun showStatistic() {
        questionSetSession?.let {
            val disposable = it.toSingle()
                    .map { createSummaryModel(questionSetSession!!, answeredQuestion) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        view {createQuestionStatisticList(it, forComplete = true, hideQuestionsNumber = questionSetSession?.questionSet?.hideNumberOfQuestions
                                ?: false)}
                    }, { L.e(it) })

            disposables += disposable
        }
    }

    /**
     * Shows 1-based numbers: position 0 of 8 questions formats with 1 and 8.
     */
    private fun buildCurrentPosition() {
        val pos = currentAssessmentPosition + 1
        val positionText = resProvider.res.getString(R.string.assessment_counter_format, pos, assessments.size)
        val questionNumber = resProvider.res.getString(R.string.assessment_counter_question_title_format, pos)
        view {setQuestionCountTitle(questionNumber)}
        view {setCurrentAssessmentPosition(positionText)}
    }

    /**
     * Carries only the answer's id and ordinal, plus its name as text when free text is included;
     * the other two fields stay null.
     */
    private fun makeAnswerItem(assessmentAnswer: AssessmentAnswer, includeFreeText: Boolean): AnswerItem {
        return AnswerItem(assessmentAnswer.id, null, null, assessmentAnswer.ordinal, if (includeFreeText) assessmentAnswer.name else null)
    }

    /**
     * The question count and types come from the mapped assessments, so they reflect only
     * questions the mapper kept.
     */
    private fun makeIntroductionViewModel(questionSet: QuestionSet): AssessmentView.IntroductionViewModel {
        return AssessmentView.IntroductionViewModel(
                description = questionSet.description,
                questionCount = assessments.size,
                title = questionSet.name,
                assessmentTypes = assessments.map { it.type },
                hideNumberOfQuestions = questionSet.hideNumberOfQuestions,
                introLogoImageUrl = questionSet.introLogoImageUrl)
    }

    /**
     * Snapshot of one sent request; it holds the answers list as it was at send time and is used
     * only for the local summary.
     */
    data class UserAnswer(
            var questionSessionId: Long?,
            var questionId: Long,
            var answers: List<AnswerItem>,
            var clientSessionId: Long?,
            var customUserId: Long?)

}
