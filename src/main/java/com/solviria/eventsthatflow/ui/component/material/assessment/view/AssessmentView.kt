/*
 * Declares the operations an assessment screen offers its caller: progress and messages, the
 * disclaimer and introduction, questions and navigation, toolbar and action buttons, save and
 * reset dialogs, and the result statistics built from a SummaryModel.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.Assessment
import com.solviria.eventsthatflow.domain.model.type.AssessmentType
import com.solviria.eventsthatflow.ui.component.material.assessment.summary.SummaryModel

interface AssessmentView : BaseView {
    fun showCompleteMessage(message: String)

    fun showMessage(message: String)

    fun setAssessmentTitle(name: String)

    fun showProgress()

    fun hideProgress()

    /**
     * The default null lets callers show the disclaimer without passing a web content string.
     */
    fun showDisclaimer(webViewString: String? = null)

    fun showAssessment(
        assessment: Assessment,
        showCorrectAnswerAfterResponse: Boolean,
        hideNumberOfQuestions: Boolean
    )

    fun showError()

    fun showSaveDialog()
    fun showResetDialog()
    fun closeScreen()
    fun showActionButton(title: String)
    fun hideActionButton()

    fun showSubmitButton()

    fun enableNextButton(isEnable: Boolean)

    fun setQuestionCountTitle(title: String)

    fun onQuestionSetComplete()
    /**
     * Receives the same SummaryModel type that the summary list adapter displays, together with
     * two display flags.
     */
    fun createQuestionStatisticList(
        statistics: SummaryModel, forComplete: Boolean, hideQuestionsNumber: Boolean
    )

    fun setupToolbarButtonsForQuestions()
    fun setupIntroductionToolbarButtons()
    fun setCurrentAssessmentPosition(position: String)
    fun showIntroduction(model: IntroductionViewModel)

    /**
     * Groups all the values showIntroduction needs into one object. Description, title and logo
     * URL may be null, so implementations must handle them being absent.
     */
    data class IntroductionViewModel(
        val description: String?,
        val questionCount: Int,
        val title: String?,
        val assessmentTypes: List<AssessmentType>,
        val hideNumberOfQuestions: Boolean,
        val introLogoImageUrl: String?
    )
}
