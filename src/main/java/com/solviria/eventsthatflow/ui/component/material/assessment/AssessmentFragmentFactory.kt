/*
 * Chooses the question fragment for an Assessment from its type and passes the assessment into
 * that fragment's newInstance. Several types share one fragment, and only the statistic screen
 * also receives the showCorrectAnswerAfterResponse flag. Types without a branch are logged and
 * yield null, so callers must handle a missing fragment.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment

import androidx.fragment.app.Fragment
import com.solviria.eventsthatflow.domain.model.Assessment
import com.solviria.eventsthatflow.domain.model.type.AssessmentType
import com.solviria.eventsthatflow.ui.component.material.assessment.freetext.AssessmentFreeTextFragment
import com.solviria.eventsthatflow.ui.component.material.assessment.image.AssessmentImageFragment
import com.solviria.eventsthatflow.ui.component.material.assessment.multiplechoice.AssessmentMultipleChoiceFragment
import com.solviria.eventsthatflow.ui.component.material.assessment.sorting.AssessmentSortingFragment
import com.solviria.eventsthatflow.ui.component.material.assessment.statistic.AssessmentAnswersStatisticFragment
import com.solviria.eventsthatflow.ui.component.material.assessment.wordcloud.AssessmentWordCloudFragment
import com.solviria.eventsthatflow.utils.L

class AssessmentFragmentFactory {

    fun fragmentForAssessment(
        assessment: Assessment,
        showCorrectAnswerAfterResponse: Boolean
    ): Fragment? {
        return when (assessment.type) {
            // Only this branch forwards showCorrectAnswerAfterResponse; every other fragment is
            // built from the assessment alone.
            AssessmentType.ANSWERING_STATISTIC -> AssessmentAnswersStatisticFragment.newInstance(
                assessment,
                showCorrectAnswerAfterResponse
            )
            // Yes/no questions are rendered by the same single-choice fragment as one-answer
            // questions.
            AssessmentType.ONE_ANSWER,
            AssessmentType.YES_NO -> AssessmentSingleChoiceFragment.newInstance(assessment)
            AssessmentType.SCALE -> AssessmentScaleFragment.newInstance(assessment)
            AssessmentType.MULTI_ANSWERS -> AssessmentMultipleChoiceFragment.newInstance(assessment)
            AssessmentType.SORTING -> AssessmentSortingFragment.newInstance(assessment)
            AssessmentType.DESCRIPTION_ANSWER -> AssessmentFreeTextFragment.newInstance(assessment)
            AssessmentType.WORD_CLOUD -> AssessmentWordCloudFragment.newInstance(assessment)
            // Single- and multi-answer image questions share one fragment, which receives only the
            // assessment.
            AssessmentType.IMAGE_SINGLE_ANSWER,
            AssessmentType.IMAGE_MULTI_ANSWER -> AssessmentImageFragment.newInstance(assessment)
            else -> {
                // Logged at error level before returning null.
                L.e("unsupported assessment type ${assessment.type}")
                null
            }
        }
    }
}
