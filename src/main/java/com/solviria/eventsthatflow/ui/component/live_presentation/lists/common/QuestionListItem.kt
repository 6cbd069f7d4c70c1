/*
 * One question-list row: an integer row type and, optionally, the question it shows.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.lists.common

import com.solviria.eventsthatflow.domain.model.presentation.PresentationAskedQuestion

data class QuestionListItem(
        val type: Int,
        val dataQuestion: PresentationAskedQuestion? = null
)
