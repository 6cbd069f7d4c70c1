package com.solviria.eventsthatflow.ui.component.material.assessment.intro

import com.solviria.eventsthatflow.base.BaseView

/**
 * Implemented by a view controller that wants to show an introduction screen to a user
 */
interface AssessmentIntroductionView : BaseView {

    /**
     * Built by the presenter with the description, the ready-made question and time strings and an
     * optional logo url.
     */
    class IntroductionViewModel(
        val description: String?,
        val questionCountString: String,
        val timeNeededString: String,
        val introLogoImageUrl: String?
    )

    fun setIntroductionInfo(viewModel: IntroductionViewModel)
}
