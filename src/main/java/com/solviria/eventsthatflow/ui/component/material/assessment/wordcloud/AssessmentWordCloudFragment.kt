/*
 * Shows a word-cloud question where the user types words that become removable tags, and reports
 * those tags as answers. The Add button, the keyboard done action and Enter or D-pad center all go
 * through doAddTag, which checks the tag limit, appends a WordCloudView to the tag container and
 * refreshes the counter. The container's children are the only record of the entered words:
 * createAnswer reads them back after every add or removal and passes the result to
 * assessmentHandler. The binding is set in onCreateView and must exist before onViewCreated wires
 * the listeners to it.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.wordcloud

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.SpannedString
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentAssessmentWordCloudBinding
import com.solviria.eventsthatflow.domain.model.Assessment
import com.solviria.eventsthatflow.domain.model.AssessmentAnswer
import com.solviria.eventsthatflow.ui.component.material.assessment.AssessmentBaseFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.addSimpleTextWatcher
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.enableStateList
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.hideKeyboard
import com.solviria.eventsthatflow.utils.extention.joinString
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.setOnDoneAction
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.toHtml
import com.solviria.eventsthatflow.utils.extention.trimText

class AssessmentWordCloudFragment : AssessmentBaseFragment() {

    companion object {
        /**
         * Factor passed to setAlphaColor to make the faded main colour, which the add button's
         * background uses for its disabled stroke.
         */
        private const val ALPHA_LOW = 0.4f

        fun newInstance(assessment: Assessment): AssessmentWordCloudFragment {
            return AssessmentWordCloudFragment().apply {
                arguments = Bundle().apply {
                    // The assessment travels as a Parcelable in the arguments, so this key must
                    // match the one used when the fragment reads the assessment back.
                    putParcelable("com.solviria.eventsthatflow.ui.component.material.assessment.AssessmentBaseFragment#ASSESSMENT", assessment)
                }
            }
        }
    }

    private lateinit var binding: FragmentAssessmentWordCloudBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assessment_word_cloud, container, false)

        binding.btnWordCloudAssessmentAdd.setTextColor(enableStateList(appearance.mainColor, setAlphaColor(appearance.mainColor, ALPHA_LOW)))
        binding.btnWordCloudAssessmentAdd.background = createAddBg()
        // Starting with an empty container makes the counter and the reported answers begin at
        // zero tags.
        binding.flWordCloudAssessmentTagContainer.removeAllViews()

        return binding.getRoot()
    }

    private fun createAddBg(): Drawable {
        val sld = StateListDrawable()
        // Both states share an 18dp corner radius and a 1.5dp stroke on a transparent fill; only
        // the stroke colour differs.
        val roundCorner = 18.getDip().toFloat()

        val disable = GradientDrawable().apply {
            setStroke(1.5f.getDip(), appearance.mainColor)
            cornerRadius = roundCorner
            color = ColorStateList.valueOf(Color.TRANSPARENT)
        }
        // Despite the variable names, the enabled state gets the full main-colour stroke and the
        // disabled state gets the faded one.
        sld.addState(intArrayOf(android.R.attr.state_enabled), disable)

        val enable = GradientDrawable().apply {
            setStroke(1.5f.getDip(), setAlphaColor(appearance.mainColor, ALPHA_LOW))
            cornerRadius = roundCorner
            color = ColorStateList.valueOf(Color.TRANSPARENT)
        }
        sld.addState(intArrayOf(-android.R.attr.state_enabled), enable)

        return sld
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning false leaves the touch unconsumed, so tapping the background hides the
        // keyboard without blocking other touch handling.
        view.setOnTouchListener { _, _ ->
            hideKeyboard()
            false
        }

        binding.etWordCloudAssessmentInput.setOnDoneAction {
            doAddTag()
            hideKeyboard()
        }

        // Handles hardware Enter and D-pad center on key down; returning true consumes the event
        // so the key does not reach the input field.
        binding.etWordCloudAssessmentInput.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN &&
                    (keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                            keyCode == KeyEvent.KEYCODE_ENTER)) {
                doAddTag()
                binding.etWordCloudAssessmentInput.editableText.clear()
                return@setOnKeyListener true
            }
            false
        }

        updateTagCount()

        binding.questionTitleLayout.question.text = assessment.questionText?.toHtml()

        binding.etWordCloudAssessmentInput.addSimpleTextWatcher {
            // The add button is enabled only while the input holds non-whitespace text, which also
            // switches its stroke through createAddBg.
            binding.btnWordCloudAssessmentAdd.isEnabled = it.trim().isNotEmpty()
        }
        binding.btnWordCloudAssessmentAdd.setOnClickListener {
            doAddTag()
        }
        // Reports an empty answer list at startup, before any tag exists.
        assessmentHandler.onAnswersChanged(listOf(), true)
        setHeader(binding.questionTitleLayout)
    }

    private fun doAddTag() {
        addTag()
        updateTagCount()
        binding.etWordCloudAssessmentInput.editableText.clear()
    }

    private fun addTag() {
        // -1 means there is no limit on the number of tags
        val isMaxReached = binding.flWordCloudAssessmentTagContainer.childCount >= assessment.answersCountUserRestrictionMax ?: 0
                && assessment.answersCountUserRestrictionMax != -1

        // The null check is needed because a null limit makes the comparison against 0 always
        // true.
        if (assessment.answersCountUserRestrictionMax != null && isMaxReached) {
            L.d("Already have max count of tags ${assessment.answersCountUserRestrictionMax}")
            val description = if (assessment.answersCountUserRestrictionMax == 1) {
                getString(R.string.assessemnt_word_cloud_alert_message)
            } else {
                getString(R.string.assessemnt_word_cloud_alert_message_2,
                        assessment.answersCountUserRestrictionMax)
            }

            alert(
                message = SpannedString.valueOf(description),
                titleRes = R.string.error)
            activity?.hideKeyboard()
            return
        }

        val word = binding.etWordCloudAssessmentInput.trimText
        // Blank input is dropped silently after trimming, so it never becomes an empty tag.
        if (word.isEmpty()) return
        L.d("add new tag [$word]")

        binding.flWordCloudAssessmentTagContainer.addView(createTag(word))
        assessmentHandler.onAnswersChanged(createAnswer(), true)

        if (assessment.answersCountUserRestrictionMax != null && isMaxReached) {
            activity?.hideKeyboard()
        }
    }

    private fun updateTagCount() {
        // A null or -1 limit means unlimited, so no counter is shown; otherwise it reads like
        // "2/5", current tags over the limit.
        if (assessment.answersCountUserRestrictionMax == null ||
            assessment.answersCountUserRestrictionMax == -1) {
            binding.tvWordCloudAssessmentCounter.gone()
        } else {
            binding.tvWordCloudAssessmentCounter.show()
            binding.tvWordCloudAssessmentCounter.text = "${binding.flWordCloudAssessmentTagContainer.childCount}" +
                    "/${assessment.answersCountUserRestrictionMax}"
        }
    }

    private fun createTag(word: String): View {
        return WordCloudView(requireContext()).apply {
            setAppearance(appearance.mainColor)
            setText(word)
            // Each tag removes itself from the container when closed, then refreshes the counter
            // and re-sends the answers without that word.
            setOnCloseListener {
                binding.flWordCloudAssessmentTagContainer.removeView(this)
                L.d("tag [$word] was removed")
                tagWasRemoved()
            }
        }
    }

    private fun tagWasRemoved() {
        updateTagCount()
        assessmentHandler.onAnswersChanged(createAnswer(), true)
    }

    private fun createAnswer(): List<AssessmentAnswer> {
        // The first available answer serves as the template for the combined answer, so
        // availableAnswers must be non-null and non-empty whenever this runs.
        val answer = assessment.availableAnswers!!.first()
        // Children that are not WordCloudView contribute an empty string rather than being
        // skipped.
        val answers = binding.flWordCloudAssessmentTagContainer.children.map { (it as? WordCloudView)?.getText() ?: "" }.toList().toTypedArray()
        return mutableListOf<AssessmentAnswer>().apply {
            // With no tags left, the list stays empty, so removing the last tag reports no answer
            // at all.
            if (answers.isNotEmpty()) {
                // all tags are sent as a single answer text
                add(answer.copy(text = "|&|".joinString(*answers)))
            }
        }
    }
}
