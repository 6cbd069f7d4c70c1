/*
 * Contract through which the live-polling assessment logic drives its screen. It toggles submit
 * buttons and progress, shows an assessment with its position counter, and switches among the
 * introduction, waiting, ended and finish states.
 */
package com.solviria.eventsthatflow.ui.component.material.livepolling.view

import androidx.annotation.StringRes

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.Assessment

interface LivePollingAssessmentView : BaseView {
  fun showRequiredDataError()

  fun enableSubmitButtons()

  fun disableSubmitButtons()

  fun setupAssessmentCounter(
      position: Int,
      count: Int,
  )

  fun showAssessment(
      assessment: Assessment,
      hideNumberOfQuestions: Boolean,
  )

  fun showProgress()

  fun hideProgress()

  fun finish()

  fun showIntroductionScreen()

  fun showWaitingScreen()

  fun showEndedScreen()

  fun showFinishScreen()

  fun showCompleteMessage(@StringRes messageStringResId: Int)
}
