/*
 * Runs one live polling session on screen. newInstance packs the ids and a name into the
 * arguments, and onViewCreated reads them back and passes them to the presenter. From then on the
 * presenter drives the UI through the view methods, which turn the submit controls on or off and
 * swap child fragments inside one container. The child question fragment reports answers back
 * through the AssessmentHandler callbacks. Lifecycle events and both submit controls (the toolbar
 * OK button and the action button) all go to the same presenter. The binding is created in
 * onCreateView, so the presenter can only be initialized after that.
 */
package com.solviria.eventsthatflow.ui.component.material.livepolling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentAssessmentLivePollingBinding
import com.solviria.eventsthatflow.domain.model.Assessment
import com.solviria.eventsthatflow.domain.model.AssessmentAnswer
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.material.assessment.AssessmentFragmentFactory
import com.solviria.eventsthatflow.ui.component.material.assessment.AssessmentHandler
import com.solviria.eventsthatflow.ui.component.material.assessment.summary.SummaryModel
import com.solviria.eventsthatflow.ui.component.material.livepolling.presenter.LivePollingAssessmentPresenter
import com.solviria.eventsthatflow.ui.component.material.livepolling.statescreen.LivePollingEndedFragment
import com.solviria.eventsthatflow.ui.component.material.livepolling.statescreen.LivePollingIntroductionFragment
import com.solviria.eventsthatflow.ui.component.material.livepolling.statescreen.LivePollingResponseSuccessFragment
import com.solviria.eventsthatflow.ui.component.material.livepolling.view.LivePollingAssessmentView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.applyPadding
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

class LivePollingAssessmentFragment : MainNavigationFragment(), LivePollingAssessmentView, AssessmentHandler {
    companion object{
        /**
         * Bundle.getLong cannot return null, so this value is the default for missing keys and is
         * then turned into null. A real id of -1 would also read as missing.
         */
        private const val INVALID_ID_VALUE = -1L
        private const val EXTRA_SEMINAR_ID = "com.solviria.eventsthatflow.EXTRA_SEMINAR_ID"
        private const val EXTRA_QUESTION_SET_ID = "com.solviria.eventsthatflow.EXTRA_QUESTION_SET_ID"
        private const val EXTRA_ARS_INSTANCE_NAME = "com.solviria.eventsthatflow.EXTRA_ARS_INSTANCE_NAME"
        private const val EXTRA_ARS_INSTANCE_ID = "com.solviria.eventsthatflow.EXTRA_ARS_INSTANCE_ID"
        private const val EXTRA_EVENT_ID = "com.solviria.eventsthatflow.EXTRA_EVENT_ID"

        /**
         * questionSetId and eventId are stored only when non-null. An absent key reads back as -1
         * and then as null. The two strings are stored even when null.
         */
        fun newInstance(seminarId: Long, questionSetId: Long?, arsInstanceId: String?, eventId: Long?, arsName: String?): LivePollingAssessmentFragment {
            val assessmentFragment = LivePollingAssessmentFragment()
            val bundle = Bundle()
            bundle.putLong(EXTRA_SEMINAR_ID, seminarId)
            questionSetId?.let {
                bundle.putLong(EXTRA_QUESTION_SET_ID, questionSetId)
            }
            bundle.putString(EXTRA_ARS_INSTANCE_ID, arsInstanceId)
            bundle.putString(EXTRA_ARS_INSTANCE_NAME, arsName)
            eventId?.let {
                bundle.putLong(EXTRA_EVENT_ID, eventId)
            }
            assessmentFragment.arguments = bundle
            return assessmentFragment
        }
    }
    private lateinit var binding: FragmentAssessmentLivePollingBinding
    /**
     * Created lazily on first use and keeps a reference to this fragment as its view.
     */
    private val assessmentPresenter by lazy { LivePollingAssessmentPresenter(this) }

    /**
     * Resolved once, on first access, and reused for the app bar, toolbar and action button.
     */
    private val appearanceColor by lazy {
        AppearanceHandler.getAppearance("MATERIALS_IPHONE").mainColor
    }

    override fun getStatistics(): SummaryModel? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_assessment_live_polling, container, false)

        binding.appBar.setBackgroundColor(appearanceColor)
        binding.toolbar.setBackgroundColor(appearanceColor)
        binding.actionButton.setBackgroundColor(appearanceColor)

        binding.toolbar.setTitle(arguments?.getString(EXTRA_ARS_INSTANCE_NAME))
        // Cancel goes to the presenter, not straight to finish, so the presenter decides what
        // cancelling does.
        binding.toolbar.setCancelButton(R.string.assessment_toolbar_button_cancel) {
            assessmentPresenter.onCancelClick()
        }
        // The OK button and the action button below do the same thing. Both stay unusable
        // (disabled or hidden) until enableSubmitButtons is called.
        binding.toolbar.setOkButton(R.string.next) {
            assessmentPresenter.onNextClick()
            hideKeyboard()
        }
        binding.toolbar.disableOkButton()

        binding.actionButton.setOnClickListener {
            assessmentPresenter.onNextClick()
            hideKeyboard()
        }
        binding.actionButton.gone()

        setNavigationClick(binding.toolbar)

        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The seminar id is required. If it is missing or -1, a NullPointerException is thrown
        // before the presenter is initialized. For example, newInstance(7, null, "a", null, "x")
        // gives seminarId 7 and a null questionSetId and eventId.
        val seminarId = requireArguments().getLong(EXTRA_SEMINAR_ID, INVALID_ID_VALUE).takeIf { it != INVALID_ID_VALUE } ?: throw NullPointerException()
        val questionSetId = requireArguments().getLong(EXTRA_QUESTION_SET_ID, INVALID_ID_VALUE).takeIf { it != INVALID_ID_VALUE }
        val arsInstanceId = requireArguments().getString(EXTRA_ARS_INSTANCE_ID)
        val eventId = requireArguments().getLong(EXTRA_EVENT_ID, INVALID_ID_VALUE).takeIf { it != INVALID_ID_VALUE }
        assessmentPresenter.initialize(seminarId, questionSetId, arsInstanceId, eventId)
    }

    /**
     * Pause and resume are forwarded so the presenter can stop and restart its own work with the
     * screen.
     */
    override fun onPause() {
        super.onPause()
        assessmentPresenter.onActivityPause()
    }

    override fun onResume() {
        super.onResume()
        assessmentPresenter.onActivityResume()
    }

    /**
     * Runs in onDestroy rather than onDestroyView, so the presenter outlives a view that is
     * recreated while the fragment is kept.
     */
    override fun onDestroy() {
        super.onDestroy()
        assessmentPresenter.onDestroy()
    }

    /**
     * Intentionally does nothing; the live polling flow has no begin step here.
     */
    override fun onBeginClick() {
    }

    override fun onNextClick() {
        assessmentPresenter.onNextClick()
        hideKeyboard()
    }

    // region assessment handler

    override fun onAnswersChanged(answers: List<AssessmentAnswer>, includeFreeText: Boolean) {
        // The embedded question fragment reports every selection change through AssessmentHandler.
        // The answers are forwarded unchanged.
        assessmentPresenter.onAnswersChanged(answers, includeFreeText)
    }

    override fun enableStatisticNextButton() {}

    //endregion

    // region assessment view

    override fun showRequiredDataError() {
        // The alert's action closes this fragment.
        alert(
            messageRes = R.string.try_again,
            action = { finish() },
            titleRes = R.string.error,
        )
    }
    override fun showAssessment(assessment: Assessment, hideNumberOfQuestions: Boolean) {
        // When the counter is hidden, 24dp of top padding takes its place. When the counter is
        // shown, the padding is 0.
        binding.linearLayout.applyPadding(top = if (hideNumberOfQuestions) getDip(24) else 0)
        binding.assessmentCounterLayout.root.show(!hideNumberOfQuestions)
        // Correct answers are never revealed after a response. If the factory returns null because
        // it has no fragment for this assessment, the screen closes.
        val assessmentFragment = AssessmentFragmentFactory().fragmentForAssessment(assessment, showCorrectAnswerAfterResponse = false)
        if (assessmentFragment != null) {
            replaceContentFragment(assessmentFragment)
        } else {
            finish()
        }
    }
    override fun showProgress() {
        binding.progress.show()
    }

    override fun hideProgress() {
        binding.progress.gone()
    }

    /**
     * The message resource comes from the presenter, and dismissing the alert closes the fragment.
     */
    override fun showCompleteMessage(messageStringResId: Int) {
        alert(
            messageRes = messageStringResId,
            titleRes = R.string.alert,
            action = { finish() },
        )
    }

    /**
     * Each state screen hides the question counter, because it only makes sense while a question
     * is showing.
     */
    override fun showIntroductionScreen() {
        binding.assessmentCounterLayout.root.gone()
        replaceContentFragment(LivePollingIntroductionFragment.newInstance())
    }

    override fun showWaitingScreen() {
        binding.assessmentCounterLayout.root.gone()
        replaceContentFragment(LivePollingResponseSuccessFragment.newInstance())
    }

    /**
     * The finish and ended states show the same fragment. Its go-home action closes this whole
     * fragment, not just the child.
     */
    override fun showFinishScreen() {
        binding.assessmentCounterLayout.root.gone()
        val fragment = LivePollingEndedFragment.newInstance()
        fragment.goHomeAction = { finish() }
        replaceContentFragment(fragment)
    }

    override fun showEndedScreen() {
        binding.assessmentCounterLayout.root.gone()
        val fragment = LivePollingEndedFragment.newInstance()
        fragment.goHomeAction = { finish() }
        replaceContentFragment(fragment)
    }

    /**
     * Hides the action button but only disables the toolbar OK button, so the toolbar button stays
     * visible while greyed out.
     */
    override fun disableSubmitButtons() {
        binding.actionButton.gone()
        binding.toolbar.disableOkButton()
    }

    /**
     * Also relabels the OK button from next to submit, and that label stays after later disable
     * calls.
     */
    override fun enableSubmitButtons() {
        binding.actionButton.show()
        binding.toolbar.showOkButton()
        binding.toolbar.setOkButton(R.string.submit)
        binding.toolbar.enableOkButton()
    }

    /**
     * Every exit path (alerts, the factory returning null, go-home) ends here.
     */
    override fun finish() {
        closeFragment()
    }

    // endregion

    override fun setupAssessmentCounter(position: Int, count: Int) {
        // For position 2 and count 5, the counter is filled from the format with 2 and 5, and the
        // title only with 2.
        binding.assessmentCounterLayout.counter.text = getString(R.string.assessment_counter_format, position, count)
        binding.assessmentCounterLayout.counterTitle.text = getString(R.string.assessment_counter_question_title_format, position)
    }

    /**
     * Null fragments are ignored. The replace uses childFragmentManager, so the swapped screens
     * belong to this fragment and go away with it. commit schedules the change rather than running
     * it at once.
     */
    private fun replaceContentFragment(fragment: Fragment?, tag: String? = null) {
        if (fragment == null) return
        childFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, fragment, tag)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        }.commit()
    }
}
