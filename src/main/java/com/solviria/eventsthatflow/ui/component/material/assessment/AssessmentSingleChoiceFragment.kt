/*
 * Shows one assessment's available answers as a tappable list in which at most one row is checked,
 * and reports each pick to assessmentHandler. onCreate builds the adapter once, wires its listener
 * to the handler and sets the highlight colour before any row holder exists. onViewCreated loads
 * the answers, clears the selection and reports an empty answer list. A tap then moves the
 * adapter's shared checkedPosition, redraws the old and new rows, and sends a one-element list
 * through the listener.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentAssessmentChoiceBinding
import com.solviria.eventsthatflow.domain.model.Assessment
import com.solviria.eventsthatflow.domain.model.AssessmentAnswer

class AssessmentSingleChoiceFragment : AssessmentBaseFragment() {

    private lateinit var binding: FragmentAssessmentChoiceBinding

    private var answersAdapter: AnswersAdapter? = null

    companion object {

        /**
         * Stores the assessment in the argument bundle under a fully spelled-out key string, so
         * any reader of these arguments must use the same string.
         */
        fun newInstance(assessment: Assessment): AssessmentSingleChoiceFragment {
            val args = Bundle()
            args.putParcelable(
                "com.solviria.eventsthatflow.ui.component.material.assessment.AssessmentBaseFragment#ASSESSMENT",
                assessment
            )
            val fragment = AssessmentSingleChoiceFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // LIFECYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is built here, not in onCreateView, so it outlives view recreation while
        // the fragment stays.
        answersAdapter = AnswersAdapter()

        // Taps pass false as the second argument, just as the reset in onViewCreated does.
        answersAdapter?.onAnswerChangeListener = object : OnAnswerChangeListener {
            override fun onAnswerChange(answers: List<AssessmentAnswer>) {
                assessmentHandler.onAnswersChanged(answers, false)
            }
        }

        // Holders read color only in their init block, so it must be set before the first holder
        // is created. A later change rebinds rows, but holders that already exist keep their old
        // backgrounds.
        answersAdapter?.color = appearance.mainColor
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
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

        // If availableAnswers is null, the adapter keeps its previous list, which is empty on
        // first creation.
        assessment.availableAnswers?.let {
            answersAdapter?.list = it
        }

        // Clears any earlier answer each time the view is made, so the handler and the list both
        // start with nothing picked.
        answersAdapter?.checkedPosition = -1
        assessmentHandler.onAnswersChanged(listOf(), false)

        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.setHasFixedSize(true)
        binding.recycler.adapter = answersAdapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onCreateView, so binding is already inflated here.
        setHeader(binding.questionTitleLayout)
    }

    // ADAPTER
    inner class AnswersAdapter : RecyclerView.Adapter<AnswersAdapter.AnswerViewHolder>() {

        /**
         * Cached from the first parent. buildAnswerBackgroundColor dereferences it with !!, which
         * holds because it is set before any holder is constructed.
         */
        private var context: Context? = null

        var onAnswerChangeListener: OnAnswerChangeListener? = null

        /**
         * Setting a list does not reset checkedPosition; onViewCreated resets it right after
         * assigning.
         */
        var list: List<AssessmentAnswer> = listOf()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * -1 means nothing is checked; notifyChangeItem ignores it.
         */
        var checkedPosition = -1

        var color: Int = Color.WHITE
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
            if (context == null) context = parent.context
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_answer, parent, false)
            return AnswerViewHolder(view)
        }

        /**
         * Example: with checkedPosition 2, row 2 is checked with the book font, and rows 0, 1 and
         * 3 are unchecked with the light font.
         */
        override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
            holder.bind(list[position])

            val lightTypeface = if (checkedPosition == position) {
                ResourcesCompat.getFont(
                    holder.itemView.context,
                    R.font.gotham_rounded_book
                )
            } else {
                ResourcesCompat.getFont(
                    holder.itemView.context,
                    R.font.gotham_rounded_light
                )
            }
            holder.text.isChecked = checkedPosition == position
            holder.text.typeface = lightTypeface
        }

        override fun getItemCount() =
            list.size

        inner class AnswerViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

            var text: CheckedTextView = itemView.findViewById(R.id.title)

            init {
                // The background is built once per holder from the adapter's colour at creation
                // time.
                text.background =
                    buildAnswerBackgroundColor(color)
                // During construction adapterPosition is RecyclerView.NO_POSITION (-1);
                // onBindViewHolder overwrites isChecked with the bound row's real state.
                text.isChecked = adapterPosition == checkedPosition

                itemView.setOnClickListener {
                    val position = adapterPosition
                    // Tapping the already checked row does nothing, so a choice can be changed but
                    // not cleared. Example: checked 1, tap 3 → rows 1 and 3 redraw and the
                    // listener gets [list[3]].
                    if (position != checkedPosition) {
                        val previousCheckedPosition = checkedPosition

                        checkedPosition = position
                        // On the first pick the previous position is -1, which notifyChangeItem
                        // drops.
                        notifyChangeItem(previousCheckedPosition)
                        notifyChangeItem(checkedPosition)

                        onAnswerChangeListener?.let { listener ->
                            listener.onAnswerChange(
                                ArrayList<AssessmentAnswer>(1).apply { add(list[position]) }
                            )
                        }

                    }
                }
            }

            /**
             * Sizes scale with density; at density 2.0 the corner radius is 10px and the stroke
             * 2px. Checked rows get the tinted fill, unchecked rows a white fill, and both share
             * the greyish_brown stroke.
             */
            private fun buildAnswerBackgroundColor(@ColorInt color: Int): StateListDrawable {
                val scale = resources.displayMetrics.density
                val cornerRadius = 5 * scale
                val strokeWidth = (1 * scale).toInt()
                val strokeColor = ContextCompat.getColor(context!!, R.color.greyish_brown)
                // Alpha 25 out of 255 gives the main colour at roughly 10% opacity.
                val fillColorDefault = ColorUtils.setAlphaComponent(
                    color, 25
                )
                val myGrad = GradientDrawable()
                myGrad.shape = GradientDrawable.RECTANGLE
                myGrad.cornerRadius = cornerRadius
                myGrad.setColor(fillColorDefault)
                myGrad.setStroke(strokeWidth, strokeColor)

                val emptyGrad = GradientDrawable()
                emptyGrad.shape = GradientDrawable.RECTANGLE
                emptyGrad.cornerRadius = cornerRadius
                emptyGrad.setColor(Color.WHITE)
                emptyGrad.setStroke(strokeWidth, strokeColor)

                val sld = StateListDrawable()
                sld.addState(intArrayOf(android.R.attr.state_checked), myGrad)
                sld.addState(intArrayOf(-android.R.attr.state_checked), emptyGrad)
                return sld
            }

            /**
             * Sets only the text; the checked state and typeface come from onBindViewHolder.
             */
            fun bind(answer: AssessmentAnswer) {
                text.text = answer.name
            }
        }

        /**
         * Accepts only valid rows, so -1 or a stale index is skipped. Example: with itemCount 4,
         * only 0..3 are redrawn.
         */
        fun notifyChangeItem(position: Int) {
            if (position in 0..(itemCount - 1)) notifyItemChanged(position)
        }
    }

}
