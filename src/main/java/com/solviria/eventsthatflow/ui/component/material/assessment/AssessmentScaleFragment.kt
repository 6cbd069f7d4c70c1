/*
 * Shows one assessment question as a horizontal row of selectable answer items, with optional
 * labels at both ends of the scale. The fragment gives the question's available answers to the
 * inner adapter, and the adapter keeps the selected position. Each tap on a new item refreshes the
 * old and new rows, then calls back into the fragment. The fragment passes the chosen answer to
 * assessmentHandler and updates the selection label. Lifecycle order matters: onViewCreated fills
 * `list` before onActivityCreated reads it to set the end labels.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentAssessmentScaleBinding
import com.solviria.eventsthatflow.domain.model.Assessment
import com.solviria.eventsthatflow.domain.model.AssessmentAnswer
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.getResFont
import com.solviria.eventsthatflow.utils.extention.show

class AssessmentScaleFragment : AssessmentBaseFragment() {

    companion object {
        /**
         * Puts the assessment into the fragment's arguments as a Parcelable under the full key
         * string shown, so it survives fragment re-creation.
         */
        fun newInstance(assessment: Assessment): AssessmentScaleFragment {
            val bundle = Bundle()
            bundle.putParcelable("com.solviria.eventsthatflow.ui.component.material.assessment.AssessmentBaseFragment#ASSESSMENT", assessment)
            val fragment = AssessmentScaleFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Copy of the question's available answers; onActivityCreated uses it to set the end labels,
     * and it stays empty when the assessment has none.
     */
    private var list: List<AssessmentAnswer> = emptyList()

    private lateinit var binding: FragmentAssessmentScaleBinding
    private var answersAdapter: AnswersAdapter? = null

    /**
     * Stores the binding in the lateinit field; onViewCreated and onActivityCreated both read it
     * and run after this.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assessment_scale, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        answersAdapter = AnswersAdapter()
        answersAdapter?.onAnswerChangeListener = object : OnAnswerChangeListener {
            override fun onAnswerChange(answers: List<AssessmentAnswer>) {
                // The selection always arrives as a one-element list built by the adapter's click
                // handler.
                assessmentHandler.onAnswersChanged(answers, false)

                if (answers.isNotEmpty()) {
                    // A null or empty name leaves labelSelect unchanged.
                    val name: String? = if (answers[0].name.isNullOrEmpty()) {
                        null
                    } else {
                        answers[0].name
                    }

                    // The selected name is only shown when it isn't already one of the edge labels
                    name?.let {
                        // For example, if the first answer's name is "1" and labelFirst already
                        // shows "1", choosing it clears labelSelect instead of repeating the text.
                        binding.labelSelect.text = when (it) {
                            binding.labelFirst.text -> ""
                            binding.labelLast.text -> ""
                            else -> it
                        }
                    }
                }
            }
        }

        assessment.availableAnswers?.let {
            list = it
            answersAdapter?.list = it
        }


        // Color is set before the adapter is attached, so the view holders created later read it
        // in their init block.
        answersAdapter?.color = appearance.mainColor
        // Starts the handler with an empty selection, since no item is checked yet.
        assessmentHandler.onAnswersChanged(emptyList(), false)

        binding.recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recycler.setHasFixedSize(true)
        binding.recycler.adapter = answersAdapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setHeader(binding.questionTitleLayout)

        // The first answer decides whether the scale has labels at all; an empty list leaves the
        // label group as it is.
        val answer = if (list.isEmpty()) {
            null
        } else {
            list[0]
        }

        val labels: String? = if (answer?.label.isNullOrEmpty()) {
            null
        } else {
            answer?.label
        }

        // Edge labels are shown only when the answers carry their own labels
        labels?.let {
            binding.labelGroup.show()
            // The end labels take the first and last answers' names; with a single answer both
            // show the same text.
            binding.labelFirst.text = list.first().name
            binding.labelLast.text = list.last().name
        }

    }

    inner class AnswersAdapter : RecyclerView.Adapter<AnswersAdapter.AnswerViewHolder>() {
        /**
         * Replacing the list redraws every row, because the setter always calls
         * notifyDataSetChanged.
         */
        var list: List<AssessmentAnswer> = emptyList()
            set(value) {
                field = value
                this.notifyDataSetChanged()
            }

        /**
         * Captured from the first parent in onCreateViewHolder, before any holder exists, so
         * buildAnswerBackgroundColor can rely on it being set.
         */
        private var context: Context? = null
        /**
         * -1 means no answer is selected; notifyChangeItem ignores it.
         */
        var checkedPosition: Int = -1
        var color: Int = Color.WHITE
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        var onAnswerChangeListener: OnAnswerChangeListener? = null


        inner class AnswerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var text: CheckedTextView = itemView.findViewById(R.id.title)

            init {
                // The color is read once, when the holder is built; the checked state then picks
                // between the two prepared states.
                text.background = buildAnswerBackgroundColor(this@AnswersAdapter.color)
                text.setTextColor(buildTextColor(this@AnswersAdapter.color))
                text.isChecked = adapterPosition == checkedPosition
                itemView.setOnClickListener {
                    val adapterPosition = adapterPosition

                    // Tapping the item that is already selected does nothing, so the listener is
                    // not called twice for the same answer.
                    if (adapterPosition == checkedPosition) {
                        return@setOnClickListener
                    }

                    val prevChecked = checkedPosition
                    checkedPosition = adapterPosition
                    // Both rows are refreshed so that only one stays checked. For example, moving
                    // from 2 to 4 redraws 2 and 4; on the first tap the previous value -1 is
                    // skipped.
                    notifyChangeItem(prevChecked)
                    notifyChangeItem(checkedPosition)

                    onAnswerChangeListener?.let {
                        val list = ArrayList<AssessmentAnswer>(1)
                        list.add(this@AnswersAdapter.list[adapterPosition])
                        it.onAnswerChange(list)
                    }
                }
            }

            /**
             * Checked text takes the given color, and every other state takes the gray resource.
             */
            private fun buildTextColor(color: Int): ColorStateList {
                val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
                return ColorStateList(states, intArrayOf(color, getResColor(R.color.black_two40)))
            }

            private fun buildAnswerBackgroundColor(color: Int): StateListDrawable {
                val metrics = resources.displayMetrics
                // Radius and stroke are converted from dp to pixels. At density 2.0 the radius is
                // 12 px and the stroke is 2 px; at 1.5 the stroke of 1.5 is cut to 1 by toInt.
                val rad = 6 * metrics.density
                val stroke = metrics.density * 1
                val gray = ContextCompat.getColor(context!!, R.color.black_two40)

                val drawableChecked = GradientDrawable()
                drawableChecked.shape = GradientDrawable.RECTANGLE
                drawableChecked.cornerRadius = rad
                drawableChecked.setColor(Color.TRANSPARENT)
                drawableChecked.setStroke(stroke.toInt(), color)

                val drawableUnChecked = GradientDrawable()
                drawableUnChecked.shape = GradientDrawable.RECTANGLE
                drawableUnChecked.cornerRadius = rad
                drawableUnChecked.setColor(Color.TRANSPARENT)
                drawableUnChecked.setStroke(stroke.toInt(), gray)

                val stateList = StateListDrawable()
                // The order of the states matters: StateListDrawable uses the first state that
                // matches.
                stateList.addState(intArrayOf(android.R.attr.state_checked), drawableChecked)
                stateList.addState(intArrayOf(-android.R.attr.state_checked), drawableUnChecked)

                return stateList
            }

            fun bind(answer: AssessmentAnswer) {
                // A non-empty label is preferred as the item text. When the label is null or
                // empty, the answer's name is shown.
                val nullableLabel: String? = if (answer.label.isNullOrEmpty()) {
                    null
                } else {
                    answer.label
                }

                text.text = nullableLabel ?: answer.name

                val typeface: Typeface? = if (adapterPosition == checkedPosition) {
                    getResFont(R.font.gotham_rounded_book)
                } else {
                    getResFont(R.font.gotham_rounded_light)
                }

                text.typeface = typeface
            }
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
            if (context == null) {
                context = parent.context
            }
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_scale_answer, parent, false)
            return AnswerViewHolder(view)
        }

        override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
            holder.bind(list[position])
            // Checked state and font are applied here by position, so recycled holders show the
            // current selection.
            val typeface: Typeface? = if (checkedPosition == position) {
                ResourcesCompat.getFont(holder.itemView.context, R.font.gotham_rounded_book)
            } else {
                ResourcesCompat.getFont(holder.itemView.context, R.font.gotham_rounded_light)
            }

            holder.text.isChecked = checkedPosition == position
            holder.text.typeface = typeface
        }

        override fun getItemCount(): Int {
            return list.size
        }

        fun notifyChangeItem(position: Int) {
            // Only positions inside the current list are refreshed; with no items the range 0..-1
            // is empty, and nothing is notified.
            if (position in 0..(itemCount - 1)) {
                notifyItemChanged(position)
            }
        }

    }
}
