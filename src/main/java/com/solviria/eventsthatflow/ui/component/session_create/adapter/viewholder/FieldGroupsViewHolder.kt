/*
 * Renders one row of the session-creation list that shows the chosen teams, or an empty
 * placeholder when there are none, tinted with the colour passed in. bind picks the state from
 * whether the list is empty. In both states it wires exactly one click target, the whole row when
 * empty and the edit button otherwise, and that target hands the same list back through
 * fieldClick. The private adapter and its holder draw each team with a generated avatar in the
 * same colour.
 */
package com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.TeamShortModel
import com.solviria.eventsthatflow.ui.component.session_create.adapter.FieldActionsDelegate
import com.solviria.eventsthatflow.utils.DensityUtils
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.setDrawableColor
import com.solviria.eventsthatflow.utils.extention.show

class FieldGroupsViewHolder(parent: ViewGroup, fieldsActions: FieldActionsDelegate?, private val appearanceColor: Int) : RecyclerView.ViewHolder(
    parent.inflateView(FIELD_LAYOUT_RES)) {

    private val groupEmptyState = itemView.findViewById<View>(R.id.state_empty_group)
    private val groupDataState = itemView.findViewById<View>(R.id.state_data_group)
    private val editButton = itemView.findViewById<View>(R.id.btn_edit)
    private val list = itemView.findViewById<RecyclerView>(R.id.list_groups)
    private val emptyImage = itemView.findViewById<ImageView>(R.id.title_empty_image)
    private val emptyTitle = itemView.findViewById<TextView>(R.id.title_empty)

    /**
     * The colour is fixed for the holder's lifetime, so the empty-state tint is applied once here
     * rather than on every bind.
     */
    init {
        emptyImage.setDrawableColor(appearanceColor)
        emptyTitle.setTextColor(appearanceColor)
    }

    fun bind(groups: List<TeamShortModel>, fieldClick: (Any) -> Unit) {
        if (groups.isEmpty()) {
            groupDataState.gone()
            groupEmptyState.show()
            this.itemView.setOnClickListener {
                fieldClick.invoke(groups)
            }
            // Holders are recycled, so the listener left by an earlier bind with data must be
            // cleared, or the hidden edit button would still respond.
            editButton.setOnClickListener(null)
        } else {
            groupEmptyState.gone()
            groupDataState.show()
            // Clears the row listener a previous empty-state bind may have set, so only the edit
            // button reacts in this state.
            this.itemView.setOnClickListener(null)
            editButton.setOnClickListener {
                fieldClick.invoke(groups)
            }

            // A fresh layout manager and adapter are built on every bind with data, so the nested
            // list is rebuilt rather than updated in place.
            list.layoutManager = LinearLayoutManager(itemView.context)
            list.setHasFixedSize(true)
            list.adapter = GroupsListAdapter(groups)

        }
    }

    /**
     * Declared inner so its holders can read appearanceColor from the enclosing row.
     */
    private inner class GroupsListAdapter(val groupsList: List<TeamShortModel>): RecyclerView.Adapter<GroupsListAdapter.GroupViewHolder>() {

        override fun getItemCount(): Int = groupsList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder
                = GroupViewHolder(parent.inflateView(R.layout.list_item_group))

        override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
            holder.bind(groupsList[position])
        }


        inner class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val icon: ImageView = itemView.findViewById(R.id.imageView_groupItem_icon)
            private val name: TextView = itemView.findViewById(R.id.textView_groupItem_name)
            private val description: TextView = itemView.findViewById(R.id.textView_groupItem_description)

            fun bind(model: TeamShortModel) {
                name.text = model.teamName
                // The description line is hidden for every team.
                description.gone()
                val outerCircleStrokeWidth: Float = DensityUtils.dpToPx(itemView.resources, 2f)
                // The initials below throw if teamName is null; "Ops" passes "O" and "p", while a
                // one-letter name "A" passes "A" and an empty second initial.
                val textSize = DensityUtils.spToPx(itemView.resources, 18f)
                // Avatar shows the first two characters of the team name
                val drawable = DefaultAvatarDrawable.create(
                    outerCircleStrokeWidth,
                    textSize,
                    appearanceColor,
                    model.teamName!!.toCharArray().getOrNull(0)?.toString() ?: "",
                    model.teamName!!.toCharArray().getOrNull(1)?.toString() ?: "",
                    4.dip.toFloat()
                )
                icon.setImageDrawable(drawable)
            }
        }
    }


    companion object {
        /**
         * Kept in the companion because the superclass constructor needs it before any instance
         * field exists.
         */
        private val FIELD_LAYOUT_RES = R.layout.layout_new_session_groups_row
    }
}
