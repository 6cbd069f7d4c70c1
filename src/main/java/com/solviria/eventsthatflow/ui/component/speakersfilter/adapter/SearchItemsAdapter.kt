/*
 * Shows a list of strings in a RecyclerView, one inflated row per entry, and passes row taps to an
 * optional listener. Rows are read directly from the list given to the constructor.
 */
package com.solviria.eventsthatflow.ui.component.speakersfilter.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.inflateView

class SearchItemsAdapter(val items: MutableList<String>) :
    RecyclerView.Adapter<SearchItemsAdapter.ViewHolder>() {
    private var clickListener: SearchItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateView(R.layout.list_item_speaker_search))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Clears and refills that same list object instead of replacing it, so any other holder of the
     * list sees the new entries too; every row is then redrawn.
     */
    fun updateList(newItems: List<String>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: SearchItemClickListener) {
        clickListener = listener
    }

    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val textView: TextView

        init {
            textView = view.findViewById(R.id.text)
        }

        fun bind(item: String) {
            textView.text = item

            view.setOnClickListener {
                // The listener is looked up when the row is tapped, not when it is bound, so a
                // listener set after binding still gets taps; with none set, a tap does nothing.
                if (clickListener != null) {
                    clickListener!!.onSearchItemClicked(item)
                }
            }
        }
    }
}
