/*
 * RecyclerView adapter that lists teams with a selectable icon per row, keeping selection flags in
 * a SparseArray keyed by adapter position. setGroups replaces the list and rebuilds the flags from
 * a given selection. A row click calls toggleClick, which flips one flag and rebinds that row.
 * getSelected maps the flagged positions back to teams, so the flags only mean something against
 * the current teams list.
 */
package com.solviria.eventsthatflow.ui.component.notification.adapter

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.AttendeeTeam
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.inflateView

class SelectGroupAdapter(
        private var teams: List<AttendeeTeam> = emptyList(),
        private var mainColor: Int
) :
        androidx.recyclerview.widget.RecyclerView.Adapter<SelectGroupAdapter.GroupViewHolder>() {
    /**
     * A missing key means unselected, and toggling a row off leaves a false entry in place rather
     * than removing it.
     */
    private val selected: SparseArray<Boolean> = SparseArray()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        return GroupViewHolder(parent.inflateView(R.layout.list_item_group_select))
    }

    override fun getItemCount(): Int {
        return teams.size
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val team = teams[position]
        holder.name.text = team.teamName
        val isSelected = selected.get(position) ?: false
        // A selected row shows the filled icon and any other row shows the outline icon.
        holder.select.setImageResource(if (isSelected) R.drawable.ic_add_circul_fill else R.drawable.ic_add_circul)
        // This tint replaces the black_two tint set when the holder is created.
        holder.select.setColorFilter(mainColor)
    }

    /**
     * Selection flags from an earlier list are cleared here, then rebuilt from the given
     * selection against the new team indexes.
     */
    fun setGroups(teams: List<AttendeeTeam>, selected: List<AttendeeTeam>) {
        this.teams = teams
        this.selected.clear()
        // contains relies on AttendeeTeam equality, so every equal entry in the new list gets
        // flagged, duplicates included.
        this.teams.forEachIndexed { index: Int, team: AttendeeTeam ->
            if (selected.contains(team)) {
                this.selected.put(index, true)
            }
        }
        // The whole list and the whole selection change together, so every row is rebound.
        notifyDataSetChanged()
    }

    fun getSelected(): List<AttendeeTeam> {
        val selectedTeams = ArrayList<AttendeeTeam>()
        // SparseArray iterates its keys in ascending order, so the result follows list order.
        for (i in 0 until selected.size()) {
            val position = selected.keyAt(i)
            // Rows that were toggled off keep a false entry and are skipped here.
            if (selected.valueAt(i)) {
                selectedTeams.add(teams[position])
            }
        }
        return selectedTeams
    }

    /**
     * Treats a missing flag as false, stores the inverse, and rebinds only that row so its icon
     * updates.
     */
    internal fun toggleClick(position: Int) {
        val isSelected = selected.get(position) ?: false
        selected.put(position, !isSelected)
        notifyItemChanged(position)
    }

    inner class GroupViewHolder(itemView: View) :
            androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.group_name)
        val select: ImageView = itemView.findViewById(R.id.select)

        init {
            // layoutPosition is read at click time, so the row's current position is the one
            // toggled.
            itemView.setOnClickListener { toggleClick(layoutPosition) }
            select.setColorFilter(getResColor(R.color.black_two))
        }
    }
}
