/*
 * Holds the answers in its own mutable list, binds each to a row with a title and a drag handle,
 * and reorders that list as rows are dragged. After each move it renumbers every answer's ordinal
 * to match its position and passes the live list to the answer-change listener.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.sorting

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.AssessmentAnswer
import com.solviria.eventsthatflow.ui.component.material.assessment.OnAnswerChangeListener
import com.solviria.eventsthatflow.ui.component.material.assessment.sorting.helper.ItemTouchHelperAdapter
import com.solviria.eventsthatflow.ui.component.material.assessment.sorting.helper.OnStartDragListener
import java.util.Collections

class SortingAdapter(
    val context: Context,
    private val startDragListener: OnStartDragListener
) : RecyclerView.Adapter<SortingAdapter.SortingViewHolder>(), ItemTouchHelperAdapter {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * The list is owned by the adapter; setList copies entries into it rather than keeping the
     * caller's list.
     */
    private val list = mutableListOf<AssessmentAnswer>()
    var color: Int = Color.WHITE
    var onAnswerChangeListener: OnAnswerChangeListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortingViewHolder {
        return SortingViewHolder(
            layoutInflater.inflate(
                R.layout.list_item_answer_sorted, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: SortingViewHolder, position: Int) {
        holder.bind(list[position])

        // Both the handle and the whole row start a drag on a long press, so the user need not hit
        // the handle exactly.
        holder.handle.setOnLongClickListener {
            startDragListener.onStartDrag(holder)
            true
        }

        holder.itemView.setOnLongClickListener {
            startDragListener.onStartDrag(holder)
            true
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Example: [A, B, C] moved from 0 to 1 becomes [B, A, C]; updateOrdering then gives B ordinal
     * 0, A 1 and C 2 before the listener is told.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        Collections.swap(list, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        updateOrdering()
        // The listener gets the adapter's own list, not a copy, so later moves show through any
        // reference it keeps.
        onAnswerChangeListener?.onAnswerChange(list)
        return true
    }

    override fun onItemDismiss(position: Int) {
    }

    private fun updateOrdering() {
        // On an empty list the range 0..-1 is empty and the loop does nothing.
        for (index in 0..(list.size - 1)) {
            val ans = list[index]
            // copy makes a new answer object with the updated ordinal, which replaces the old one
            // in its slot.
            list[index] = ans.copy(ordinal = index)
        }
    }

    fun setList(list: List<AssessmentAnswer>) {
        this.list.clear()
        this.list.addAll(list)
        onAnswerChangeListener?.onAnswerChange(this.list)
        notifyDataSetChanged()
    }

    fun getData() {
        onAnswerChangeListener?.onAnswerChange(list)
    }

    inner class SortingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val handle: ImageView = itemView.findViewById(R.id.handle_view)

        fun bind(answer: AssessmentAnswer) {
            title.text = answer.name
        }
    }
}
