/*
 * Declares the callbacks a presenter calls to drive a question list screen: refreshing the
 * questions with their vote data, switching the submit button and the progress indicator,
 * reporting per question whether saving or removing a vote worked, and closing the screen.
 */
package com.solviria.eventsthatflow.ui.component.askquestion.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.schedule.askquestion.EventAskedQuestionWithVote

interface AskQuestionListView : BaseView {

    fun updateQuestionsList(questionsList: List<EventAskedQuestionWithVote>)

    fun setName(name: String)

    fun showSubmitButton()

    fun hideSubmitButton()

    fun submitButtonSuccess()

    fun showProgress()

    fun hideProgress()

    fun voteRemoved(questionId: Long)

    fun voteSaved(questionId: Long)

    fun voteSavingFailure(questionId: Long)

    fun voteRemovingFailure(questionId: Long)

    fun finishActivity()
}
