/*
 * Lists a company's sponsor groups below one fixed header row. Position 0 is always the header,
 * and position p greater than 0 shows items[p - 1]. The header shows an empty or a filled state
 * depending on whether any groups are present. Its tap is forwarded to
 * actionDelegate.onOpenGroupsScreenClicked.
 */
package com.solviria.eventsthatflow.ui.component.companies.create.adapter.groups

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorsGroup
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.utils.extention.inflateView

internal class CompanyCreateGroupsAdapter(
    private val actionDelegate: GroupsAdapterActionDelegate
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: MutableList<CompanySponsorsGroup> = mutableListOf()
    private val appearance: Appearance = AppearanceHandler.getAppearance("SPONSORS")

    companion object {
        private const val CUSTOM_FIELDS_COUNT = 1
        private const val VIEW_TYPE_HEADER = 111
        private const val VIEW_TYPE_ITEM = 222
        private const val POSITION_CUSTOM_HEADER = 0
    }

    override fun getItemCount(): Int {
        // One extra row for the header. For example, three groups give 4 rows, and an empty list
        // still gives 1 row containing only the header.
        return items.size + CUSTOM_FIELDS_COUNT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_HEADER -> GroupHeaderViewHolder(
                parent.inflateView(GroupHeaderViewHolder.LAYOUT_RES_ID), appearance
            )
            VIEW_TYPE_ITEM -> GroupItemViewHolder(
                parent.inflateView(GroupItemViewHolder.LAYOUT_RES_ID), appearance
            )
            else -> throw IllegalArgumentException("No ViewHolder for viewType: $viewType!")
        }

    /**
     * Holders are matched by their class, so each one gets the bind call it needs. Only the header
     * receives the delegate callback.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GroupItemViewHolder -> holder.bind(getItem(position))
            is GroupHeaderViewHolder -> holder.bind(getHeaderState()) { actionDelegate.onOpenGroupsScreenClicked() }
        }
    }

    /**
     * Only position 0 is the header. The two view-type values just need to differ so that
     * onCreateViewHolder can tell them apart.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        POSITION_CUSTOM_HEADER -> VIEW_TYPE_HEADER
        else -> VIEW_TYPE_ITEM
    }

    fun setNewItems(groupsList: List<CompanySponsorsGroup>) {
        items.clear()
        items.addAll(groupsList)
        // A full refresh is required because the header row at position 0 may need to switch
        // between EMPTY and FILL.
        notifyDataSetChanged()
    }

    private fun getItem(position: Int): CompanySponsorsGroup {
        // Shifts past the header, so position 1 reads items[0].
        val itemIndex = position - CUSTOM_FIELDS_COUNT
        return items[itemIndex]
    }

    private fun getHeaderState(): GroupHeaderViewHolder.HeaderState {
        return if (items.isEmpty()) {
            GroupHeaderViewHolder.HeaderState.EMPTY
        } else {
            GroupHeaderViewHolder.HeaderState.FILL
        }
    }

}
