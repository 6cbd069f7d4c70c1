/*
 * Shows an assessment's per-answer statistics in a list. newInstance packs the assessment and the
 * show-correct-answer flag into the arguments. onCreate reads the flag, builds the
 * AnswersStatisticAdapter and fills it from assessment.statistics, all before any view exists.
 * onCreateView inflates the binding that onViewCreated uses to attach the adapter and
 * onActivityCreated uses to set the header, so both depend on onCreateView having run first.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.statistic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentAssessmentChoiceBinding
import com.solviria.eventsthatflow.domain.model.Assessment
import com.solviria.eventsthatflow.domain.model.AssessmentAnswer
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.material.assessment.AssessmentBaseFragment
import com.solviria.eventsthatflow.ui.component.material.assessment.OnAnswerChangeListener

class AssessmentAnswersStatisticFragment : AssessmentBaseFragment() {


    private lateinit var binding: FragmentAssessmentChoiceBinding
    private lateinit var answersAdapter: AnswersStatisticAdapter
    private var showCorrectAnswer: Boolean = false
    /**
     * Lazy, so the appearance lookup runs on first use in onCreate rather than when the fragment
     * is constructed.
     */
    private val appearanceColor: Int by lazy {
        AppearanceHandler.getAppearance("MATERIALS_IPHONE").mainColor
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The flag keeps its default of false when the arguments or the key are absent.
        if (arguments != null) {
            if (arguments?.containsKey(EXTRA_SHOW_CORRECT_ANSWER) == true) {
                showCorrectAnswer = arguments!!.getBoolean(EXTRA_SHOW_CORRECT_ANSWER)
            }
        }

        context?.let { answersAdapter = AnswersStatisticAdapter(it, showCorrectAnswer) }
        // Any answer change reported through the adapter is forwarded to assessmentHandler, with
        // false as the second argument.
        answersAdapter.onAnswerChangeListener = object : OnAnswerChangeListener {
            override fun onAnswerChange(answers: List<AssessmentAnswer>) {
                assessmentHandler.onAnswersChanged(answers, false)
            }
        }

        val assessment = this.assessment
        // A null statistics list becomes an empty one, which gives zero rows.
        answersAdapter.setList(assessment.statistics ?: emptyList())
        answersAdapter.color = appearanceColor
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assessment_choice, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = answersAdapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setHeader(binding.questionTitleLayout)
    }

    companion object {
        private const val EXTRA_SHOW_CORRECT_ANSWER = "extra_show_correct_answer"

        /**
         * The assessment is stored under a literal key prefixed with AssessmentBaseFragment's full
         * name. The flag is stored under EXTRA_SHOW_CORRECT_ANSWER, which onCreate reads back.
         */
        fun newInstance(assessment: Assessment, showCorrectAnswerAfterResponse: Boolean): AssessmentAnswersStatisticFragment {

            val args = Bundle().apply {
                putParcelable("com.solviria.eventsthatflow.ui.component.material.assessment.AssessmentBaseFragment#ASSESSMENT", assessment)
                putBoolean(EXTRA_SHOW_CORRECT_ANSWER, showCorrectAnswerAfterResponse)
            }

            return AssessmentAnswersStatisticFragment().apply { arguments = args }
        }
    }
}
