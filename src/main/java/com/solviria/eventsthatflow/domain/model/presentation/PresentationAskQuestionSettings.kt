/*
 * Holds two question flags: whether votes are allowed and whether anonymous mode is on.
 */
package com.solviria.eventsthatflow.domain.model.presentation

data class PresentationAskQuestionSettings (
    val allowVotesForQuestions: Boolean,
    val anonymousModeForQuestions: Boolean
        )
