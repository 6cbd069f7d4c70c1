/*
 * Shows a free-text question and reports what the user types as a copy of the assessment's first
 * available answer, with that text put in its freeText. When the view is created, an empty answer
 * is sent at once. Each later edit sends the current text, with a second argument of false while
 * the field is empty and true otherwise. The keyboard opens shortly after the view appears and is
 * hidden again when the fragment pauses. The header is bound once the activity is created.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.freetext

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.SimpleTextWatcher
import com.solviria.eventsthatflow.databinding.FragmentAssessmentFreeTextBinding
import com.solviria.eventsthatflow.domain.model.Assessment
import com.solviria.eventsthatflow.ui.component.material.assessment.AssessmentBaseFragment
import com.solviria.eventsthatflow.ui.component.material.assessment.sorting.helper.OnStartDragListener
import com.solviria.eventsthatflow.utils.extention.requestTouchWithKeyboard
import com.solviria.eventsthatflow.utils.helper.SoftInputHelper

class AssessmentFreeTextFragment : AssessmentBaseFragment(), OnStartDragListener {

    private lateinit var itemTouchHelper: ItemTouchHelper

    private lateinit var binding: FragmentAssessmentFreeTextBinding

    companion object {

        /**
         * Builds the fragment with the assessment stored as a Parcelable in its arguments. The key
         * string must match exactly, so the bundle entry is found under that same name.
         */
        fun newInstance(assessment: Assessment): AssessmentFreeTextFragment {
            val fragment = AssessmentFreeTextFragment()
            val bundle = Bundle().apply {
                putParcelable(
                    "com.solviria.eventsthatflow.ui.component.material.assessment.AssessmentBaseFragment#ASSESSMENT",
                    assessment
                )
            }
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Inflates the data-binding layout without attaching it to the container, and keeps the
     * binding for the other lifecycle methods. They read binding.text and
     * binding.questionTitleLayout, so they must run after this.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentAssessmentFreeTextBinding>(inflater, R.layout.fragment_assessment_free_text, container, false).apply {
            binding = this
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sends an answer with an empty freeText and false before any typing, so the handler has
        // an answer from the start. Nothing is sent when availableAnswers is null.
        assessment.availableAnswers?.let {
            assessmentHandler.onAnswersChanged(
                listOf(it.first().copy(freeText = "")),
                false
            )
        }

        // Sends a new single-item answer list on every text change, always built from the first
        // available answer. For example, typing "a" sends freeText "a" with true, and deleting it
        // sends "" with false.
        binding.text.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = s.toString()
                // An emptied field repeats the initial state: empty freeText with false.
                if (text.isEmpty()) {
                    assessment.availableAnswers?.let {
                        assessmentHandler.onAnswersChanged(
                            listOf(it.first().copy(freeText = "")),
                            false
                        )
                    }
                } else {
                    assessment.availableAnswers?.first()?.let { answer ->
                        assessmentHandler.onAnswersChanged(
                            listOf(answer.copy(freeText = text)),
                            true
                        )
                    }
                }
            }
        })

        // Focuses the field and requests the keyboard after 300 ms, not at once.
        binding.text.postDelayed(
            { binding.text.requestTouchWithKeyboard() },
            300L
        )
    }

    /**
     * Hides the keyboard for the text field before the base class pauses.
     */
    override fun onPause() {
        SoftInputHelper.hideKeyboard(context, binding.text)
        super.onPause()
    }

    /**
     * Binds the question header only here, after the activity has been created, not in
     * onViewCreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHeader(binding.questionTitleLayout)
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }
}
