/*
 * Hosts an assessment flow in one container whose content is switched between an introduction, one
 * fragment per question and a summary. The fragment implements AssessmentView, so the presenter
 * drives it, and AssessmentHandler, whose methods mostly pass clicks, answer changes and summary
 * requests straight back to the presenter. The presenter is built lazily from the arguments that
 * newInstance writes. The session is loaded only once the binding exists.
 * createQuestionStatisticList sets the shared isNeedComplete and statistics fields, and the close
 * menu, back handling and getStatistics then read them.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.transaction
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityMaterialAssessmentBinding
import com.solviria.eventsthatflow.domain.model.Assessment
import com.solviria.eventsthatflow.domain.model.AssessmentAnswer
import com.solviria.eventsthatflow.ui.common.customizable_dialog.AppCustomizableDialogFragment
import com.solviria.eventsthatflow.ui.component.material.assessment.intro.AssessmentIntroductionFragment
import com.solviria.eventsthatflow.ui.component.material.assessment.model.AssessmentConfig
import com.solviria.eventsthatflow.ui.component.material.assessment.presenter.AssessmentPresenter
import com.solviria.eventsthatflow.ui.component.material.assessment.summary.AssessmentSummaryFragment
import com.solviria.eventsthatflow.ui.component.material.assessment.summary.SummaryModel
import com.solviria.eventsthatflow.ui.component.material.assessment.view.AssessmentView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.alertDialog
import com.solviria.eventsthatflow.utils.extention.applyPadding
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

class AssessmentFragment : MainNavigationFragment(), AssessmentView, AssessmentHandler {
    private lateinit var binding: ActivityMaterialAssessmentBinding

    /**
     * Built on first use, so arguments must already be set. arguments!! throws if the fragment was
     * created without them.
     */
    private val assessmentPresenter: AssessmentPresenter by lazy {
        AssessmentPresenter(
            view = this,
            questionSetId = arguments!!.getLong(EXTRA_QUESTION_SET_ID),
            customUserId = if (arguments?.containsKey(EXTRA_QUESTION_SET_FOR_USER_ID) == true) {
                arguments!!.getLong(EXTRA_QUESTION_SET_FOR_USER_ID)
            } else null
        )
    }
    /**
     * Set only in createQuestionStatisticList. While true, the close menu item and back press on
     * the summary complete the set instead of just closing.
     */
    private var isNeedComplete: Boolean = false
    /**
     * Cached summary data that the summary child fragment can read back through getStatistics.
     */
    private var statistics: SummaryModel? = null

    /**
     * Read from the config parcelable, or from a default AssessmentConfig when none was passed.
     * Both branches of the deeplink check read the same value.
     */
    private val appearanceColor: Int by lazy {
        val isDeeplink = arguments?.getBoolean(EXTRA_IS_DEEPLINK) ?: false
        if (isDeeplink) {
            getAssessmentConfig().appearanceColor
            
        } else {
            getAssessmentConfig().appearanceColor
            
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_material_assessment, container, false)
        binding.includeAppBar.appBar.setBackgroundColor(appearanceColor)
        binding.includeAppBar.toolbar.setBackgroundColor(appearanceColor)
        binding.actionButton.setBackgroundColor(appearanceColor)
        // The menu_close item appears only after createQuestionStatisticList inflates it, so this
        // listener matters only on the summary screen.
        binding.includeAppBar.toolbar.setOnToolbarMenuItemSelectedListener { _, item ->
            when (item.itemId) {
                R.id.menu_close -> {
                    if(isNeedComplete) {
                        assessmentPresenter.completeQuestionSet()
                    } else {
                        closeFragment()
                    }
                }
            }
        }

        // A missing or empty title shows as blank. showIntroduction and setAssessmentTitle replace
        // it later.
        if (arguments?.getString(EXTRA_TITLE).isNullOrEmpty()) {
            binding.includeAppBar.toolbar.setTitle("")
        } else {
            binding.includeAppBar.toolbar.setTitle(arguments?.getString(EXTRA_TITLE))
        }

        // This first cancel button closes without a save prompt. setupToolbarButtonsForQuestions
        // later replaces it with a save button.
        binding.includeAppBar.toolbar.setCancelButton(R.string.assessment_toolbar_button_cancel) {
            closeFragment()
        }

        // createQuestionStatisticList rebinds this listener so that it completes the set instead
        // of moving forward.
        binding.actionButton.setOnSingleClickListener {
            hideKeyboard()
            assessmentPresenter.onNextClick()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, because the presenter's callbacks write to binding, which must
        // already be inflated.
        assessmentPresenter.loadQuestionSetSession()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Presenter cleanup is tied to the fragment's destruction, not to its view's destruction.
        assessmentPresenter.onDestroy()
    }

    override fun closeScreen() {
        closeFragment()
    }

    override fun showDisclaimer(webViewString: String?) {
        val dialog = AppCustomizableDialogFragment()
            .Builder()
            .addBodyMaterialDisclaimer(
                webViewString = webViewString,
                appearanceColor = appearanceColor,
                backAction = {
                    closeFragment()
                },
                acceptAction = {
                    assessmentPresenter.acceptModalityDisclaimer()
                }
            )
            .setMaterialDisclaimerStatus(true)
            .build()
        // Whatever action the dialog passes back, such as backAction or acceptAction, is run here.
        dialog.setOnItemClickListener { it?.invoke() }
        // When the fragment has no fragmentManager, the method returns and no dialog is shown.
        dialog.show(fragmentManager ?: return, "assessment_fragment_disclaimer")
    }

    override fun onBackPressed() {
        // Found by SUMMARY_TAG, which only createQuestionStatisticList assigns, so a non-null
        // result means the summary is showing.
        val summaryFragment = childFragmentManager.findFragmentByTag(SUMMARY_TAG)
        // On the summary with completion pending, back completes the question set without the save
        // prompt. In every other state, the presenter decides whether to show showSaveDialog.
        if(summaryFragment!=null && isNeedComplete){
            assessmentPresenter.completeQuestionSet()
        } else {
            assessmentPresenter.checkIfNeedSave()
            
        }
    }

    /**
     * "Yes" saves the current position and then closes. "No" has no action, so the dialog only
     * dismisses and the user stays in the assessment.
     */
    override fun showSaveDialog() {
        alertDialog(
            messageRes = R.string.assessment_save_dialog_message,
            titleRes = R.string.alert,
            rightButtonTextRes = R.string.yes,
            rightButtonAction = {
                assessmentPresenter.saveAssessmentPosition()
                closeFragment()
            },
            leftButtonTextRes = R.string.no
        )
    }

    override fun showProgress() {
        binding.progress.showIfNeeded()
    }

    override fun hideProgress() {
        binding.progress.goneIfNeeded()
    }

    override fun showIntroduction(model: AssessmentView.IntroductionViewModel) {
        binding.includeAppBar.toolbar.setTitle(model.title)

        // Before the first question the counter reads zero out of the total. For example, 12
        // questions pass (0, 12) into assessment_counter_format.
        binding.assessmentCounterLayout.counterTitle.setText(R.string.assessment_counter_introduction_title)
        binding.assessmentCounterLayout.counter.setText(
            getString(
                R.string.assessment_counter_format,
                0,
                model.questionCount
            )
        )

        val controller = AssessmentIntroductionFragment.newInstance(
            description = model.description ?: "",
            questionCount = model.questionCount,
            assessmentTypes = model.assessmentTypes,
            hideQuestionsNumber = model.hideNumberOfQuestions,
            logoUrl = model.introLogoImageUrl
        )
        // Replaced directly, without a tag or a fade, unlike content swapped through
        // replaceContentFragment.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, controller).commit()
    }

    override fun setCurrentAssessmentPosition(position: String) {
        binding.assessmentCounterLayout.counter.setText(position)
    }

    override fun showAssessment(
        assessment: Assessment,
        showCorrectAnswerAfterResponse: Boolean,
        hideNumberOfQuestions: Boolean
    ) {
        // With the counter hidden, the content gets 24dp of top padding in its place. Otherwise
        // the padding is 0.
        binding.linearLayout.applyPadding(top = if (hideNumberOfQuestions) getDip(24) else 0)
        binding.assessmentCounterLayout.root.show(!hideNumberOfQuestions)
        // When the factory returns null for an assessment, the screen closes, and
        // replaceContentFragment ignores the null.
        val fragment = AssessmentFragmentFactory()
            .fragmentForAssessment(assessment, showCorrectAnswerAfterResponse)
            ?: run {
                closeFragment()
                null
            }

        replaceContentFragment(fragment)
    }

    /**
     * The non-greedy regex removes every <...> tag before display, so "<b>Saved</b> ok" becomes
     * "Saved ok".
     */
    override fun showMessage(message: String) {
        alert(
            message = SpannedString.valueOf(message.replace(Regex("\\<.*?\\>"), "")),
            titleRes = R.string.alert
        )
    }

    /**
     * Strips tags the same way as showMessage, and closes the screen when the alert's action runs.
     */
    override fun showCompleteMessage(message: String) {
        alert(
            message = SpannedString.valueOf(message.replace(Regex("\\<.*?\\>"), "")),
            titleRes = R.string.alert,
            action = { closeFragment() }
        )
    }

    override fun setQuestionCountTitle(title: String) {
        binding.assessmentCounterLayout.counterTitle.setText(title)
    }

    override fun setupToolbarButtonsForQuestions() {
        with(binding.includeAppBar.toolbar) {
            setCancelButton(R.string.assessment_toolbar_button_save) {
                assessmentPresenter.onSaveClick()
            }
            setOkButton(R.string.next) {
                hideKeyboard()
                assessmentPresenter.onNextClick()
            }
        }
    }

    override fun setupIntroductionToolbarButtons() {
        with(binding.includeAppBar.toolbar) {
            setCancelButton(R.string.assessment_toolbar_button_cancel) {
                closeFragment()
            }
            setOkButton(R.string.assessment_toolbar_button_begin) {
                hideKeyboard()
                assessmentPresenter.onBeginClick()
            }
        }
    }

    override fun hideActionButton() {
        binding.actionButton.goneIfNeeded()
    }

    /**
     * Also enables the toolbar OK button, so the action button and the toolbar OK button are
     * enabled together.
     */
    override fun showActionButton(title: String) {
        binding.actionButton.run {
            setText(title)
            showIfNeeded()
        }
        binding.includeAppBar.toolbar.enableOkButton()
    }

    /**
     * The position is saved first, then the completion alert closes the screen when its action
     * runs.
     */
    override fun onQuestionSetComplete() {
        assessmentPresenter.saveAssessmentPosition()
        showCompleteMessage(getString(R.string.assessment_save_text))
    }

    /**
     * This method, onNextClick and onAnswersChanged all forward to the presenter with no logic of
     * their own.
     */
    override fun onBeginClick() {
        assessmentPresenter.onBeginClick()
    }

    override fun onNextClick() {
        assessmentPresenter.onNextClick()
    }

    override fun onAnswersChanged(answers: List<AssessmentAnswer>, includeFreeText: Boolean) {
        assessmentPresenter.onAnswersChanged(answers, includeFreeText)
    }

    override fun showError() {
        alert(
            messageRes = R.string.try_again,
            titleRes = R.string.error,
            action = { closeFragment() }
        )
    }

    /**
     * Switches to the summary. statistics is stored before the summary fragment is created, so
     * getStatistics already returns it. The save, next and cancel toolbar buttons give way to the
     * close menu, and the counter is hidden.
     */
    override fun createQuestionStatisticList(statistics: SummaryModel, forComplete: Boolean, hideQuestionsNumber: Boolean ) {
        this.statistics = statistics
        this.isNeedComplete = forComplete

        with(binding.includeAppBar.toolbar) {
            hideCancelButton()
            hideOkButton()
            setTitle(statistics.name)
            inflateMenu(R.menu.menu_close)
        }
        binding.assessmentCounterLayout.root.gone()

        // The "finish" action button is shown only when completion is still pending. Otherwise it
        // is hidden.
        if(forComplete) {
            val titleText = getString(R.string.finish)
            showActionButton(titleText)
        } else {
            hideActionButton()
        }
        // The action button is rebound to completeQuestionSet even when it is hidden, which
        // overrides the next-click listener set in onCreateView.
        binding.actionButton.apply {
            setOnSingleClickListener {
                hideKeyboard()
                assessmentPresenter.completeQuestionSet()
            }
        }

        // The tag is what onBackPressed uses to detect the summary screen.
        replaceContentFragment(AssessmentSummaryFragment.getInstance(hideQuestionsNumber), tag = SUMMARY_TAG)
    }

    /**
     * Returns null until createQuestionStatisticList has run.
     */
    override fun getStatistics(): SummaryModel? = statistics

    /**
     * The request goes to the presenter, which decides and calls enableNextButton back on this
     * view.
     */
    override fun enableStatisticNextButton() {
        assessmentPresenter.enableNextButton()
    }

    override fun showResetDialog() {
        alert(
            messageRes = R.string.assessment_reset_dialog,
            titleRes = R.string.warning)
    }

    override fun setAssessmentTitle(name: String) {
        binding.includeAppBar.toolbar.setTitle(name)
    }

    override fun enableNextButton(isEnable: Boolean) {
        if(isEnable) binding.includeAppBar.toolbar.enableOkButton()
        else binding.includeAppBar.toolbar.disableOkButton()
    }

    /**
     * Only the toolbar OK button's label changes. The click still goes to onNextClick.
     */
    override fun showSubmitButton() {
        with(binding.includeAppBar.toolbar) {
            setOkButton(R.string.submit) {
                hideKeyboard()
                assessmentPresenter.onNextClick()
            }
        }
    }

    /**
     * A null fragment is ignored. The optional tag lets the summary be found later.
     */
    private fun replaceContentFragment(fragment: Fragment?, tag: String? = null) {
        if (fragment == null) {
            return
        }
        childFragmentManager.transaction {
            replace(R.id.fragment_container, fragment, tag)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        }
    }

    /**
     * Falls back to a default config when the argument is missing, so callers never receive null.
     */
    private fun getAssessmentConfig() =
        arguments?.getParcelable<AssessmentConfig>(EXTRA_CONFIG) ?: AssessmentConfig()

    companion object {
        const val EXTRA_CONFIG = "com.solviria.eventsthatflow.ui.component.material.assessment#CONFIG"
        private const val EXTRA_TITLE = "com.solviria.eventsthatflow.ui.component.material.assessment#extra_title"
        private const val EXTRA_IS_DEEPLINK =
            "com.solviria.eventsthatflow.ui.component.material.assessment#extra_is_deeplink"
        const val EXTRA_QUESTION_SET_ID = "com.solviria.eventsthatflow.EXTRA_QUESTION_SET_ID"
        const val EXTRA_QUESTION_SET_FOR_USER_ID = "com.solviria.eventsthatflow.EXTRA_QUESTION_SET_FOR_USER_ID"
        private const val EXTRA_EVENT_ID = "com.solviria.eventsthatflow.event_id"
        private const val SUMMARY_TAG = "summary"

        // Optional values go into the bundle only when they are non-null. This keeps containsKey
        // meaningful for the custom user id, while a null title is stored as null and read back as
        // blank.
        fun newInstance(
            questionSetId: Long,
            forCustomUserId: Long? = null,
            eventId: Long? = null,
            config: AssessmentConfig = AssessmentConfig(),
            title: String? = null,
            isDeeplink: Boolean = false
        ): AssessmentFragment {
            return AssessmentFragment().apply {
                arguments = Bundle().apply {
                    putLong(EXTRA_QUESTION_SET_ID, questionSetId)
                    if (eventId != null) putLong(EXTRA_EVENT_ID, eventId)
                    if (forCustomUserId != null) putLong(EXTRA_QUESTION_SET_FOR_USER_ID, forCustomUserId)
                    putParcelable(EXTRA_CONFIG, config)
                    putString(EXTRA_TITLE, title)
                    putBoolean(EXTRA_IS_DEEPLINK, isDeeplink)
                }
            }
        }
    }

}
