/*
 * Fills a RecyclerView with one row per answer statistic, showing the answer name and its
 * formatted percentage. setList copies the given answers into an internal list and redraws every
 * row, so callers pass the complete list each time. onBindViewHolder hands the item at each
 * position to AnswerViewHolder.bind. bind sets the texts, positions a guideline from the
 * percentage, colors a background view and picks a font, and showCorrectAnswer, fixed at
 * construction, decides whether that color depends on correctness.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.statistic

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.AssessmentAnswerStatistic
import com.solviria.eventsthatflow.ui.component.material.assessment.OnAnswerChangeListener

class AnswersStatisticAdapter(
    context: Context,
    private val showCorrectAnswer: Boolean
) : RecyclerView.Adapter<AnswersStatisticAdapter.AnswerViewHolder>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * setList clears this list before adding to it, so the adapter keeps its own copy and later
     * changes to the caller's list are not shown.
     */
    private val list: MutableList<AssessmentAnswerStatistic> = mutableListOf()
    @ColorInt
    var color: Int = Color.WHITE
    var onAnswerChangeListener: OnAnswerChangeListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        val view = layoutInflater.inflate(R.layout.list_item_answer_statistic, parent, false)
        return AnswerViewHolder(view)
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setList(list: List<AssessmentAnswerStatistic>) {
        this.list.clear()
        this.list.addAll(list)

        notifyDataSetChanged()
    }

    /**
     * Inner so that bind can read the adapter's showCorrectAnswer flag.
     */
    inner class AnswerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val root: CardView = itemView.findViewById(R.id.answer_root)
        val label: TextView = itemView.findViewById(R.id.answer_label)
        val percent: TextView = itemView.findViewById(R.id.answer_percent)
        val backgroundView : View = itemView.findViewById(R.id.background)
        val guide : Guideline = itemView.findViewById(R.id.guideline)

        fun bind(answer: AssessmentAnswerStatistic) {
            label.text = answer.name
            percent.text = answer.percentFormatted

            // With showCorrectAnswer true, correct and incorrect answers get two different colors;
            // otherwise every row gets a third, shared color.
            val background = if(showCorrectAnswer) (if(answer.isCorrect) Color.rgb(98, 194, 158) else Color.rgb(255, 89, 94)) else Color.rgb(81, 150, 219)

            // A null percent counts as zero. The value is read on a 0 to 100 scale and divided by
            // 100 because guidePercent takes a fraction, so 42.5 becomes 0.425.
            val v : Float = ( answer.percent ?: 0f)
            val guidePercent = (v / 100 ).toFloat()
            val layoutParams : ConstraintLayout.LayoutParams? = guide.layoutParams as? ConstraintLayout.LayoutParams
            layoutParams?.guidePercent = guidePercent
            guide.layoutParams = layoutParams


            backgroundView.setBackgroundColor(background)

            // Rows flagged isParticipant use the medium font for both texts, and all other rows
            // use the light font.
            val fontRes : Int = if(answer.isParticipant) R.font.gotham_rounded_medium else R.font.gotham_rounded_light
            val font : Typeface? = ResourcesCompat.getFont(itemView.context, fontRes)
            label.typeface = font
            percent.typeface = font
        }
    }
}
