/*
 * Shows DetailType names as tappable rows whose circle icon is filled when the row is selected and
 * outlined otherwise. Selection works either in single-choice mode, with one stored index, or in
 * multi-choice mode, with a list of indices; whichever selection setter ran last picks the mode.
 * Taps go to a private toggle that updates that state and rebinds only the rows it touched, and
 * the getters map stored indices back to items.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.details.adapter

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.DetailType
import com.solviria.eventsthatflow.utils.extention.inflateView

class ObjectiveAdapter(private var data: ArrayList<DetailType>) :
    RecyclerView.Adapter<ObjectiveAdapter.TypeViewHolder>() {
    companion object {
        /**
         * Marks that no row is selected in single-choice mode; getSelectedItem returns null while
         * it is held.
         */
        private const val DEF_POSITION = -1
        private const val MODE_SINGLE_CHOICE = 0
        private const val MODE_MULTI_CHOICE = 1
    }

    private var appearance: Int = 0
    private var selectedItemPosition: Int = DEF_POSITION
    /**
     * Indices stay in tap or supply order, so getSelectedItems returns items in that order.
     */
    private var selectedItemsPositionsList = mutableListOf<Int>()
    private var choiceMode: Int = MODE_SINGLE_CHOICE

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder =
        TypeViewHolder(parent.inflateView(R.layout.list_item_appointment_new_detail_objective))

    override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
        holder.name.text = data[position].name
        // The mode picks both which toggle a tap runs and which state decides the icon.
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
        // The tint is reapplied on every bind, while the text colour is set only when a holder is
        // created.
        holder.icon.setColorFilter(appearance, PorterDuff.Mode.MULTIPLY)
    }

    /**
     * Selection is stored as indices, so after a swap it refers to whichever items now sit at
     * those positions.
     */
    fun setData(newData: ArrayList<DetailType>) {
        data = newData
        notifyDataSetChanged()
    }

    fun setSelectedItemPosition(selectedItemPosition: Int) {
        choiceMode = MODE_SINGLE_CHOICE
        this.selectedItemPosition = selectedItemPosition
        notifyItemChanged(selectedItemPosition)
    }

    /**
     * Copies into the adapter's own list, then refreshes every row because the mode switch changes
     * each row's click handler and icon.
     */
    fun setSelectedItemsPositions(selectedItemsPositions: List<Int>) {
        choiceMode = MODE_MULTI_CHOICE
        this.selectedItemsPositionsList.clear()
        this.selectedItemsPositionsList.addAll(selectedItemsPositions)
        notifyDataSetChanged()
    }

    fun getSelectedItem(): DetailType? {
        if (selectedItemPosition == DEF_POSITION) {
            return null
        }
        return data[selectedItemPosition]
    }

    fun getSelectedItems(): ArrayList<DetailType> {
        return ArrayList(selectedItemsPositionsList.map { data[it] })
    }

    /**
     * Example: with row 2 selected, tapping 5 selects 5 and rebinds rows 5 and 2; tapping 5 again
     * resets to -1 and rebinds only row 5.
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

    private fun multiToggle(position: Int) {
        if (selectedItemsPositionsList.contains(position)) {
            selectedItemsPositionsList.removeAt(selectedItemsPositionsList.indexOf(position))
        } else {
            selectedItemsPositionsList.add(position)
        }
        notifyItemChanged(position)
    }

    /**
     * No rebind is requested, so the colour reaches only rows bound later; call it before the list
     * is shown.
     */
    fun setThemeColor(mainColor: Int) {
        this.appearance = mainColor
    }

    inner class TypeViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

        val name: TextView = containerView.findViewById(R.id.name)

        val icon: ImageView = containerView.findViewById(R.id.select_icon)

        init {
            name.setTextColor(appearance)
        }
    }

}
