/*
 * Receives the id of a question whose like icon was clicked.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.lists.common

interface QuestionsInteractionsHandler {
    fun onQuestionLikeIconClicked(questionId: Long)
}
