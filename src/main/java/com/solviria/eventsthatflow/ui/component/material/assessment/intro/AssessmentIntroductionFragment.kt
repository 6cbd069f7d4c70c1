/*
 * Unpacks the arguments written by newInstance, builds AssessmentIntroductionPresenter from them,
 * and displays the values it receives through setIntroductionInfo. Views are looked up once in
 * onCreateView and stored in lateinit fields, so setIntroductionInfo must not run before then. The
 * presenter is created in onViewCreated with this fragment as its view and is told to finish in
 * onDestroy.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.domain.model.type.AssessmentType
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.loadImage
import com.solviria.eventsthatflow.utils.extention.show

/**
 * The introduction shown before the first question of an assessment: its logo, description,
 * question count (unless hidden) and the time it takes, as [AssessmentIntroductionPresenter]
 * works them out.
 */
class AssessmentIntroductionFragment : BaseFragment(), AssessmentIntroductionView {
    private lateinit var logo: ImageView
    private lateinit var description: TextView
    private lateinit var questionCount: TextView
    private lateinit var timeNeeded: TextView

    /**
     * Nullable because it is only created in onViewCreated; if that never ran, onDestroy skips it
     * through the safe call.
     */
    private var presenter: AssessmentIntroductionPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requires a non-null container: when it is null, the !! throws a NullPointerException
        // before any view is looked up.
        return container?.inflateView(R.layout.fragment_assessment_introduction, false)!!.apply {
            logo = findViewById(R.id.imageView_assessment_intro_logo)
            description = findViewById(R.id.textView_assessment_intro_description)
            questionCount = findViewById(R.id.textView_assessment_intro_question_count)
            timeNeeded = findViewById(R.id.textView_assessment_intro_time)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        @Suppress("UNCHECKED_CAST")
        val types = args.getSerializable(EXTRA_TYPES) as? ArrayList<AssessmentType> ?: arrayListOf()
        // Only the view is hidden; the presenter still receives the count.
        if (args.getBoolean(EXTRA_HIDE_QUESTIONS_NUMBER)) questionCount.gone()
        // A missing description becomes an empty string, a missing count reads as 0, and the logo
        // URL is passed on even when it is null.
        presenter = AssessmentIntroductionPresenter(
            this,
            args.getString(EXTRA_DESCRIPTION) ?: "",
            args.getInt(EXTRA_QUESTION_COUNT),
            types,
            args.getString(EXTRA_LOGO_URL)
        )
    }

    override fun setIntroductionInfo(viewModel: AssessmentIntroductionView.IntroductionViewModel) {
        description.text = viewModel.description
        questionCount.text = viewModel.questionCountString
        timeNeeded.text = viewModel.timeNeededString
        // A null, empty or whitespace-only URL such as "  " hides the logo instead of attempting a
        // load.
        if (viewModel.introLogoImageUrl.isNullOrBlank()) {
            logo.gone()
        } else {
            // The logo is shown again explicitly because an earlier call may have hidden it.
            logo.show()
            logo.loadImage(viewModel.introLogoImageUrl)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }

    companion object {
        /**
         * The shared prefix keeps these keys apart from any other keys the arguments bundle might
         * carry.
         */
        private const val EXTRA_DESCRIPTION = "com.solviria.eventsthatflow.assessment.intro#description"
        private const val EXTRA_QUESTION_COUNT = "com.solviria.eventsthatflow.assessment.intro#question_count"
        private const val EXTRA_TYPES = "com.solviria.eventsthatflow.assessment.intro#types"
        private const val EXTRA_HIDE_QUESTIONS_NUMBER = "com.solviria.eventsthatflow.assessment.intro#hide_questions_number"
        private const val EXTRA_LOGO_URL = "com.solviria.eventsthatflow.assessment.intro#logo_url"

        fun newInstance(
            description: String,
            questionCount: Int,
            assessmentTypes: List<AssessmentType>,
            hideQuestionsNumber: Boolean,
            logoUrl: String?
        ) = AssessmentIntroductionFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_DESCRIPTION, description)
                putInt(EXTRA_QUESTION_COUNT, questionCount)
                // Copies into an ArrayList because putSerializable needs a Serializable and the
                // reading side casts back to ArrayList; an arbitrary List implementation offers
                // neither guarantee.
                putSerializable(EXTRA_TYPES, ArrayList(assessmentTypes))
                putBoolean(EXTRA_HIDE_QUESTIONS_NUMBER, hideQuestionsNumber)
                putString(EXTRA_LOGO_URL, logoUrl)
            }
        }
    }
}
