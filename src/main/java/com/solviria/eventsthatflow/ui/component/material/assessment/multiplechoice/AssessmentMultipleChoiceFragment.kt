/*
 * Shows an assessment's available answers as a list and passes each change in the user's choice to
 * assessmentHandler. The adapter is built once in onCreate. onCreateView inflates the binding.
 * onViewCreated fills the adapter and attaches it to the RecyclerView. onActivityCreated then sets
 * the header from the same binding. newInstance stores the Assessment under a fully qualified key
 * string.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.multiplechoice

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
import com.solviria.eventsthatflow.ui.component.material.assessment.AssessmentBaseFragment
import com.solviria.eventsthatflow.ui.component.material.assessment.OnAnswerChangeListener

/**
 * Assessment fragment for handling simple choices
 */
class AssessmentMultipleChoiceFragment : AssessmentBaseFragment() {
    /**
     * The adapter is built in onCreate and kept across view re-creation, so it is reattached to
     * each new RecyclerView.
     */
    private var answersAdapter: MultipleAnswersAdapter? = null

    private lateinit var binding: FragmentAssessmentChoiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        answersAdapter = MultipleAnswersAdapter(context!!)
        answersAdapter?.setOnAnswerChangeListener(object : OnAnswerChangeListener {
            override fun onAnswerChange(answers: List<AssessmentAnswer>) {
                // Each change in the adapter goes to the handler with the second argument set to
                // false.
                assessmentHandler.onAnswersChanged(answers, false)
            }
        })
        answersAdapter?.setColor(appearance.mainColor)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with attachToRoot false, because the fragment manager adds the
        // returned root to the container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_assessment_choice,
            container,
            false
        )
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null answer list becomes an empty list, so the adapter is always given a list.
        if (assessment.availableAnswers != null) {
            answersAdapter?.setList(assessment.availableAnswers!!)
        } else {
            answersAdapter?.setList(emptyList())
        }
        // Every time the view is created, the handler is first told there are no answers. The user
        // then starts with nothing selected.
        assessmentHandler.onAnswersChanged(emptyList(), false)
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.setHasFixedSize(true)
        binding.recycler.adapter = answersAdapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // binding is lateinit, so this line relies on onCreateView having run before
        // onActivityCreated.
        setHeader(binding.questionTitleLayout)
    }

    companion object {
        /**
         * Creates new instance of assessment choice fragment
         *
         * @param assessment A model description representing a server assessment to be presented to the user
         */
        fun newInstance(assessment: Assessment): AssessmentMultipleChoiceFragment {
            val args = Bundle()
            args.putParcelable(
                "com.solviria.eventsthatflow.ui.component.material.assessment.AssessmentBaseFragment#ASSESSMENT",
                assessment
            )
            val fragment = AssessmentMultipleChoiceFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
