/*
 * Lists DetailTopic names as rows that can be picked one at a time or several at once, with a
 * filled circle icon on each picked row and an outlined one elsewhere. setSelectedItemPosition
 * switches to single choice and setSelectedItemsPositions to multi choice, and the current mode
 * then routes each row tap to the matching toggle. The toggles rebind only the rows whose icon
 * changes, and getSelectedItem or getSelectedItems turn the stored indices into items from data.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.details.adapter

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.DetailTopic
import com.solviria.eventsthatflow.utils.extention.inflateView

class TopicAdapter(private var data: ArrayList<DetailTopic>) :
    RecyclerView.Adapter<TopicAdapter.TopicViewHolder>() {
    companion object {
        private const val DEF_POSITION = -1
        private const val MODE_SINGLE_CHOICE = 0
        private const val MODE_MULTI_CHOICE = 1
    }

    /**
     * Applied to row text when a holder is built and as a MULTIPLY icon tint on each bind; it
     * stays 0 until setThemeColor runs.
     */
    private var appearance: Int = 0
    private var selectedItemPosition: Int = DEF_POSITION
    private var selectedItemsPositionsList = mutableListOf<Int>()
    private var choiceMode: Int = MODE_SINGLE_CHOICE

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder =
        TopicViewHolder(parent.inflateView(R.layout.list_item_appointment_new_detail_objective))

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        holder.name.text = data[position].name
        // Single choice is the default mode, so rows behave this way until
        // setSelectedItemsPositions is called.
        if (choiceMode == MODE_SINGLE_CHOICE) {
            holder.itemView.setOnClickListener {
                singleToggle(position)
            }
            if (position == selectedItemPosition) {
                holder.icon.setImageResource(R.drawable.ic_add_circul_fill)
            } else {
                holder.icon.setImageResource(R.drawable.ic_add_circul)
            }
        } else {
            holder.itemView.setOnClickListener {
                multiToggle(position)
            }

            if (selectedItemsPositionsList.contains(position)) {
                holder.icon.setImageResource(R.drawable.ic_add_circul_fill)
            } else {
                holder.icon.setImageResource(R.drawable.ic_add_circul)
            }
        }
        holder.icon.setColorFilter(appearance, PorterDuff.Mode.MULTIPLY)
    }

    fun setData(newData: ArrayList<DetailTopic>) {
        data = newData
        notifyDataSetChanged()
    }

    fun setSelectedItemPosition(selectedItemPosition: Int) {
        choiceMode = MODE_SINGLE_CHOICE
        this.selectedItemPosition = selectedItemPosition
        notifyItemChanged(selectedItemPosition)
    }

    /**
     * The given indices replace any earlier multi selection rather than adding to it.
     */
    fun setSelectedItemsPositions(selectedItemsPositions: List<Int>) {
        choiceMode = MODE_MULTI_CHOICE
        this.selectedItemsPositionsList.clear()
        this.selectedItemsPositionsList.addAll(selectedItemsPositions)
        notifyDataSetChanged()
    }

    fun getSelectedItem(): DetailTopic? {
        if (selectedItemPosition == DEF_POSITION) {
            return null
        }
        // Only meaningful in single-choice mode; multi-choice taps never change
        // selectedItemPosition.
        return data[selectedItemPosition]
    }

    fun getSelectedItems(): ArrayList<DetailTopic> {
        return ArrayList(selectedItemsPositionsList.map { data[it] })
    }

    /**
     * Rebinding the previous row as well clears its filled icon, so at most one row shows as
     * filled.
     */
    private fun singleToggle(position: Int) {
        val previousPosition = selectedItemPosition
        if (position == previousPosition) {
            selectedItemPosition = DEF_POSITION
            notifyItemChanged(position)
        } else {
            selectedItemPosition = position
            notifyItemChanged(position)
            if (previousPosition != DEF_POSITION)
                notifyItemChanged(previousPosition)

        }
    }

    /**
     * Example: with the list [4, 1], tapping row 4 gives [1], and then tapping row 7 gives [1, 7].
     * Only the tapped row is rebound.
     */
    private fun multiToggle(position: Int) {
        if (selectedItemsPositionsList.contains(position)) {
            selectedItemsPositionsList.removeAt(selectedItemsPositionsList.indexOf(position))
        } else {
            selectedItemsPositionsList.add(position)
        }
        notifyItemChanged(position)
    }

    fun setThemeColor(mainColor: Int) {
        this.appearance = mainColor
    }

    inner class TopicViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

        val name: TextView = containerView.findViewById(R.id.name)

        val icon: ImageView = containerView.findViewById(R.id.select_icon)

        /**
         * The colour is read once from the outer adapter, which is why the holder is inner; rows
         * created before setThemeColor keep the old text colour.
         */
        init {
            name.setTextColor(appearance)
        }
    }

}
