/*
 * Shows a list of assessment answers as checkable rows in a RecyclerView and lets the user check
 * any number of them. The parent calls setList to supply answers, setColor to pick the tint for
 * checked rows, and setOnAnswerChangeListener to be told about changes. Each tap toggles that
 * row's position in the checked set, redraws the row, and passes the full current selection to the
 * listener. Each holder builds its background from the adapter's color, and rebinding sets only
 * the text, checked state and font.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.multiplechoice

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.annotation.ColorInt
import androidx.collection.ArraySet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.AssessmentAnswer
import com.solviria.eventsthatflow.ui.component.material.assessment.OnAnswerChangeListener
import com.solviria.eventsthatflow.utils.extention.inflateView

import io.reactivex.Observable

class MultipleAnswersAdapter(private val context: Context) : RecyclerView.Adapter<MultipleAnswersAdapter.AnswerViewHolder>() {

    private var list: List<AssessmentAnswer> = emptyList()
    private var mColor: Int = Color.WHITE

    private var mOnAnswerChangeListener: OnAnswerChangeListener? = null

    /**
     * Checked state is keyed by adapter position and is cleared by setList, so a new list
     * starts with nothing checked.
     */
    private val checkedPositions: MutableSet<Int> = ArraySet<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            AnswerViewHolder(parent.inflateView(R.layout.list_item_answer))

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        holder.bind(list[position])
        holder.setChecked(checkedPositions.contains(position))
        // The lambda captures the position passed to this bind call, so it toggles and reports
        // that slot in the checked set.
        holder.itemView.setOnClickListener {
            if (checkedPositions.contains(position)) {
                checkedPositions.remove(position)
            } else {
                checkedPositions.add(position)
            }
            notifyCheckItem(position)
            // fromIterable has no scheduler, so blockingGet builds the list on the calling thread.
            // If positions 2 and 0 are checked, the listener gets the answers at positions 0 and
            // 2.
            mOnAnswerChangeListener?.onAnswerChange(
                    Observable.fromIterable(checkedPositions)
                            .map {
                                list[it]
                            }
                            .toList()
                            .blockingGet())
        }
    }

    fun setList(list: List<AssessmentAnswer>) {
        this.list = list
        checkedPositions.clear()
        // A full refresh is needed because both the rows and every checked flag may change.
        notifyDataSetChanged()
    }

    fun setColor(@ColorInt color: Int) {
        mColor = color
        // Rebinding does not rebuild backgrounds, because the init block reads mColor only when a
        // holder is created.
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    fun setOnAnswerChangeListener(onAnswerChangeListener: OnAnswerChangeListener) {
        mOnAnswerChangeListener = onAnswerChangeListener
    }

    fun notifyCheckItem(position: Int) {
        // Skips positions outside the list. With itemCount 3, only 0 to 2 get a refresh.
        if (position in 0..itemCount - 1) {
            notifyItemChanged(position)
        }
    }

    inner class AnswerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var text: CheckedTextView = itemView.findViewById(R.id.title)

        init {
            text.background = buildAnswerBackgroundColor(mColor)
        }

        // Rounded background: tinted with the given color when checked, white otherwise
        private fun buildAnswerBackgroundColor(@ColorInt color: Int): StateListDrawable {
            val resources = itemView.context.resources
            val density = resources.displayMetrics.density
            // The radius is 5 dp in pixels. At a density of 2.0 that is 10 px.
            val cornerRadius = 5 * density

            val checkedColor = ContextCompat.getColor(context, R.color.greyish_brown)

            val pressed = GradientDrawable()
            pressed.shape = GradientDrawable.RECTANGLE
            pressed.cornerRadius = cornerRadius
            // An alpha of 25 out of 255 gives a tint of about 10 percent opacity.
            pressed.setColor(ColorUtils.setAlphaComponent(color, 25))
            // The stroke is one dp, truncated to whole pixels, so a density of 1.5 gives 1 px.
            pressed.setStroke(density.toInt(), checkedColor)

            val notPressed = GradientDrawable()
            notPressed.shape = GradientDrawable.RECTANGLE
            notPressed.cornerRadius = cornerRadius
            notPressed.setColor(Color.WHITE)
            notPressed.setStroke(density.toInt(), checkedColor)

            val stateListDrawable = StateListDrawable()
            // The states are given as both checked and not checked, so every state of the
            // CheckedTextView matches one of the two drawables.
            stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), pressed)
            stateListDrawable.addState(intArrayOf(-android.R.attr.state_checked), notPressed)
            return stateListDrawable
        }

        fun bind(answer: AssessmentAnswer) {
            text.text = answer.name
        }

        fun setChecked(isChecked: Boolean) {
            text.isChecked = isChecked
            // Checked rows use the heavier book weight and unchecked rows the light weight, so the
            // font adds to the background tint.
            val typeface = ResourcesCompat.getFont(itemView.context,
                    if (isChecked) R.font.gotham_rounded_book
                    else R.font.gotham_rounded_light)
            text.typeface = typeface
        }
    }

}
