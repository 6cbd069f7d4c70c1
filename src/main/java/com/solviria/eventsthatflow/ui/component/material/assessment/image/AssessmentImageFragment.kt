/*
 * Shows an image-choice question as a flexbox grid of answers, built by SelectImageAdapter. An
 * empty answer list with true is reported as soon as the view exists. After that, any list the
 * adapter sends through its listener is forwarded to the handler, also with true. The adapter gets
 * the answers sorted by ordinal, the assessment type, a flag set by answerDisplayType, and the
 * appearance's main color.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentAssessmentImageBinding
import com.solviria.eventsthatflow.domain.model.Assessment
import com.solviria.eventsthatflow.domain.model.AssessmentAnswer
import com.solviria.eventsthatflow.ui.component.material.assessment.AssessmentBaseFragment
import com.solviria.eventsthatflow.ui.component.material.assessment.OnAnswerChangeListener
import com.solviria.eventsthatflow.ui.component.material.assessment.image.adapter.SelectImageAdapter
import com.solviria.eventsthatflow.utils.extention.getResDrawable

class AssessmentImageFragment : AssessmentBaseFragment() {

    private lateinit var binding: FragmentAssessmentImageBinding

    companion object {
        /**
         * Stores the assessment in the arguments under the same key string that the free-text
         * fragment uses.
         */
        fun newInstance(assessment: Assessment): AssessmentImageFragment {
            val fragment = AssessmentImageFragment()
            val bundle = Bundle().apply {
                putParcelable("com.solviria.eventsthatflow.ui.component.material.assessment.AssessmentBaseFragment#ASSESSMENT", assessment)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentAssessmentImageBinding>(inflater, R.layout.fragment_assessment_image, container, false).apply {
            binding = this
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the reported selection to an empty list before the grid is built.
        assessmentHandler.onAnswersChanged(emptyList(), true)

        // SPACE_BETWEEN spreads the items in each flex line across its full width.
        binding.rvAssessmentImages.layoutManager = FlexboxLayoutManager(context).apply {
            justifyContent = JustifyContent.SPACE_BETWEEN
        }

        // A null availableAnswers gives an empty grid. The third argument is false only when
        // answerDisplayType is exactly "ImagesNoLabels".
        binding.rvAssessmentImages.adapter = SelectImageAdapter(assessment.availableAnswers?.sortedBy { it.ordinal } ?: emptyList(),
                assessment.type, assessment.answerDisplayType != "ImagesNoLabels",
                object : OnAnswerChangeListener {
                    // Passes the adapter's list on unchanged, always with true.
                    override fun onAnswerChange(answers: List<AssessmentAnswer>) {
                        assessmentHandler.onAnswersChanged(answers, true)
                    }
                }, appearance.mainColor)

        binding.rvAssessmentImages.addItemDecoration(FlexboxItemDecoration(requireContext()).apply {
            // Draws the vertical divider drawable between the flex items.
            setDrawable(getResDrawable(R.drawable.bg_flexbox_vertical_divider))
        })

        setHeader(binding.questionTitleLayout)
    }
}
