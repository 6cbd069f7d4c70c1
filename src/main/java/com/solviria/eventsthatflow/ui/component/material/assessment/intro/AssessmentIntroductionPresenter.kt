package com.solviria.eventsthatflow.ui.component.material.assessment.intro

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.model.type.AssessmentType

/**
 * Presenter for any implementation of [AssessmentIntroductionView]
 *
 * @param view The base introduction view
 * @param description The [Assessment] description
 * @param questionCount The [Assessment] question count
 * @param types The [Assessment] available [AssessmentType] list
 * @param introLogoImageUrl The logo image url
 */
class AssessmentIntroductionPresenter(
    view: AssessmentIntroductionView,
    description: String,
    questionCount: Int,
    types: List<AssessmentType>,
    introLogoImageUrl: String?
) : BasePresenter<AssessmentIntroductionView>(view) {

    /**
     * Runs once at construction, so the view gets the intro exactly once; a view that is already
     * null by then gets nothing.
     */
    init {
        // Show the introduction to the user
        this.view?.setIntroductionInfo(
            AssessmentIntroductionView.IntroductionViewModel(
                description,
                buildQuestionCountString(questionCount),
                calculateApproximateTime(types),
                introLogoImageUrl
            )
        )
    }

    private fun buildQuestionCountString(questionCount: Int): String {
        val sb = StringBuilder()
        sb.append(questionCount)
        sb.append(" question")
        // Only counts above one take the plural, so 0 gives "0 question" and 1 gives "1 question".
        if (questionCount > 1)
            sb.append("s")
        return sb.toString()
    }

    @Suppress("MagicNumber")
    private fun calculateApproximateTime(types: List<AssessmentType>): String {
        var seconds = 0
        types.forEach {
            // Allows 30 seconds for ANSWERS_RESULT or DESCRIPTION_ANSWER and 10 for any other
            // type, e.g. two of the former plus one other is 70 seconds, shown as "2 minutes".
            seconds += when (it) {
                AssessmentType.ANSWERS_RESULT,
                AssessmentType.DESCRIPTION_ANSWER -> 30
                else -> 10
            }
        }
        val minutes = roundToMinute(seconds.toLong())
        val sb = StringBuilder()
        sb.append(minutes)
        sb.append(" minute")
        // Unlike the question count, zero takes the plural here: an empty list gives "0 minutes".
        if (minutes != 1L)
            sb.append("s")
        return sb.toString()
    }

    /**
     * Rounds any partial minute up, so 61 seconds gives 2 and 60 gives 1.
     */
    private fun roundToMinute(seconds: Long): Long {
        var minutes = seconds / 60
        if (seconds % 60 > 0)
            minutes++
        return minutes
    }
}
