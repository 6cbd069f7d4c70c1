/*
 * Keeps picked positions in a set, rebinds every row on each tap, and reports the picked answers
 * to OnAnswerChangeListener. Selection is stored by position and lives only as long as this
 * adapter instance.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.image.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.AssessmentAnswer
import com.solviria.eventsthatflow.domain.model.type.AssessmentType
import com.solviria.eventsthatflow.ui.component.material.assessment.OnAnswerChangeListener
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.loadImage
import com.solviria.eventsthatflow.utils.extention.show

/**
 * The answers of an image question as pictures to pick: one at a time for
 * [AssessmentType.IMAGE_SINGLE_ANSWER], any number otherwise. Every change hands the picked answers,
 * in list order, to the listener; a picked image is framed in [color].
 */
class SelectImageAdapter(
    private val answers: List<AssessmentAnswer>,
    private val type: AssessmentType,
    private val showLabels: Boolean,
    private val listener: OnAnswerChangeListener,
    @ColorInt private val color: Int
) : RecyclerView.Adapter<SelectImageAdapter.ImageViewHolder>() {

    /**
     * Holds positions, not answers, with no duplicates; the listener receives them sorted, so the
     * insertion order kept here never reaches it.
     */
    private val selected = linkedSetOf<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImageViewHolder(parent.inflateView(R.layout.list_item_assessment_image))

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(answers[position], position in selected)
        // A listener is set on every bind and reads adapterPosition at tap time, so a recycled
        // holder acts on the row it shows now.
        holder.itemView.setOnClickListener {
            val index = holder.adapterPosition
            // Taps on a holder that is no longer tied to an adapter position are ignored.
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            // Tapping a picked image unpicks it, so even single-answer mode can end with nothing
            // picked. In single mode, {1} plus a tap on 3 gives {3}; in multi mode it gives {1,
            // 3}.
            if (index in selected) {
                selected.remove(index)
            } else {
                if (type == AssessmentType.IMAGE_SINGLE_ANSWER) selected.clear()
                selected.add(index)
            }
            // Every row is rebound because in single mode the formerly picked row must lose its
            // frame as well.
            notifyDataSetChanged()
            // Example: taps on 4 then 0 leave {4, 0}; sorting gives [0, 4], so the listener
            // receives answers[0] then answers[4].
            listener.onAnswerChange(selected.sorted().map { answers[it] })
        }
    }

    override fun getItemCount() = answers.size

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val image: ImageView = itemView.findViewById(R.id.image)
        private val name: TextView = itemView.findViewById(R.id.image_name)

        fun bind(answer: AssessmentAnswer, isSelected: Boolean) {
            image.loadImage(answer.image)
            if (showLabels) {
                name.show()
                name.text = answer.name
            } else {
                name.gone()
            }
            // Converts the 3 dp frame to pixels. At density 2.0 it is 6 px, and at 1.5 it is 4.5,
            // which toInt truncates to 4.
            val density = itemView.resources.displayMetrics.density
            // A new drawable is built on every bind. Unpicked rows get a stroke of the same width
            // in transparent, so only the frame color differs between states.
            itemView.background = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                setStroke((3 * density).toInt(), if (isSelected) this@SelectImageAdapter.color else Color.TRANSPARENT)
            }
        }
    }
}
