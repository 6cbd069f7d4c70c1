/*
 * Callback that receives the answers currently selected by the user.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment

import com.solviria.eventsthatflow.domain.model.AssessmentAnswer

interface OnAnswerChangeListener {
    fun onAnswerChange(answers: List<AssessmentAnswer>)
}
