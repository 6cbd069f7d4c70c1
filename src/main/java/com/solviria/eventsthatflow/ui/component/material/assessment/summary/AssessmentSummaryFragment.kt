/*
 * Shows an assessment's summary statistics as a vertical list. The factory stores a
 * hide-question-number flag in the arguments. onCreateView inflates the data-binding layout and
 * attaches the adapter. onViewCreated then passes the adapter the flag, followed by the statistics
 * from the inherited assessmentHandler.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentAssessmentSummaryBinding
import com.solviria.eventsthatflow.ui.component.material.assessment.AssessmentBaseFragment

class AssessmentSummaryFragment : AssessmentBaseFragment() {

    private lateinit var binding: FragmentAssessmentSummaryBinding
    /**
     * Created along with the fragment, so the same instance can be attached in onCreateView and
     * filled later in onViewCreated.
     */
    private val adapter = SummaryAdapter()

    companion object {
        private const val KEY_EXTRA_HIDE_QUESTION_NUMBER = "AssessmentSummaryFragment#HIDE_QUESTION_NUMBER"
        // Storing the flag in arguments, rather than in a field, keeps it when the system
        // recreates the fragment.
        fun getInstance(hideQuestionsNumber: Boolean): AssessmentSummaryFragment {
            return AssessmentSummaryFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_EXTRA_HIDE_QUESTION_NUMBER, hideQuestionsNumber)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_assessment_summary,
            container,
            false
        )

        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was built without arguments. If the key is
        // missing, the flag defaults to false.
        requireArguments().getBoolean(KEY_EXTRA_HIDE_QUESTION_NUMBER, false).let {
            adapter.setHideQuestionsNumber(it)
        }
        // When getStatistics returns null, setData is not called and the adapter keeps whatever
        // data it already had.
        assessmentHandler.getStatistics()?.let {
            adapter.setData(it)
        }
    }

}
