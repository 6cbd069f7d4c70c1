/*
 * Callbacks that assessment question fragments invoke on their parent fragment: reporting changed
 * answers, next and begin navigation, reading statistics, and enabling the statistic next button.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment

import com.solviria.eventsthatflow.domain.model.AssessmentAnswer
import com.solviria.eventsthatflow.ui.component.material.assessment.summary.SummaryModel

interface AssessmentHandler {

    fun onAnswersChanged(answers: List<AssessmentAnswer>, includeFreeText: Boolean)

    fun onNextClick()

    fun onBeginClick()

    fun getStatistics(): SummaryModel?

    fun enableStatisticNextButton()
}
