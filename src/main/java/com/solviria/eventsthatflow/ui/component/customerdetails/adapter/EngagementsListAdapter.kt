/*
 * Turns a flat list of engagements into a grouped RecyclerView list: setNewData builds ListItem
 * rows and hands them to ListAdapter for diffing. Engagements are split into upcoming and previous
 * groups, each led by a header row. An optional HTML block for other engagements is appended under
 * its own header. Each ListItem carries a view type, which picks the holder in onCreateViewHolder
 * and the bind call in onBindViewHolder.
 */
package com.solviria.eventsthatflow.ui.component.customerdetails.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.customer.UserEngagementModel
import com.solviria.eventsthatflow.utils.extention.inflateView

class EngagementsListAdapter(
    private val appearanceColor: Int,
    private val itemClickListener: (UserEngagementModel) -> Unit,
    private var foreignEngagement: String?,
    private val hostClickListener: (Long) -> Unit
) :
    ListAdapter<EngagementsListAdapter.ListItem, RecyclerView.ViewHolder>(ListItemDC()) {

    companion object {
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_FOREIGN_ENGAGEMENT = 2
        const val VIEW_TYPE_HEADER = 0

        private const val GROUP_UPCOMING = R.string.customer_engagements_list_group_upcoming
        private const val GROUP_PREVIOUS = R.string.customer_engagements_list_group_previous
        private const val GROUP_OTHER = R.string.customer_engagements_list_group_other
    }

    /**
     * The type comes from whichever ListItem constructor built the row; onCreateViewHolder throws
     * for any value outside the three known types.
     */
    override fun getItemViewType(position: Int) = getItem(position).itemViewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> GroupHeaderViewHolder(parent.inflateView(R.layout.list_item_customer_engagement_header))
            VIEW_TYPE_ITEM -> EngagementViewHolder(parent.inflateView(R.layout.list_item_customer_engagement))
            VIEW_TYPE_FOREIGN_ENGAGEMENT -> ForeignEngagementViewHolder(parent.inflateView(R.layout.list_item_customer_engagement_foreign))
            else -> throw IllegalArgumentException("No view holder for view type: $viewType!")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Each holder binds its row's payload, but the foreign holder reads the adapter's
        // foreignEngagement field rather than the row's htmlString, which createItemsList copied
        // from that same field.
        when (holder) {
            is GroupHeaderViewHolder -> item.headerStringRes?.let { holder.bind(it) }

            is EngagementViewHolder -> item.item?.let { holder.bind(it, itemClickListener, appearanceColor, hostClickListener) }

            is ForeignEngagementViewHolder -> foreignEngagement?.let { holder.bind(it) }
        }
    }

    fun setNewData(newData: List<UserEngagementModel>) {
        submitList(createItemsList(newData))
    }

    private fun createItemsList(data: List<UserEngagementModel>) = arrayListOf<ListItem>().apply {
        // Sorting newest first makes groupBy, which keeps keys in first-seen order, put Upcoming
        // before Previous whenever both exist. Entries without a startDate sort last and fall into
        // Previous. For example, starts of tomorrow, yesterday and none give: Upcoming header,
        // tomorrow, Previous header, yesterday, then the undated entry. A group with no entries
        // gets no header.
        val groupedEngagements = data
            .sortedByDescending { it.startDate }
            .groupBy { if (it.startDate?.isAfterNow == true) GROUP_UPCOMING else GROUP_PREVIOUS }
            .mapValues { it.value.map { item -> ListItem(item) } }

        groupedEngagements.keys.forEach { key ->
            this.add(ListItem(key))
            val valueList = groupedEngagements[key] ?: throw IllegalStateException("")

            this.addAll(valueList)
        }

        // Appended after both groups, only when foreign HTML was passed to the constructor.
        foreignEngagement?.let {
            this.add(ListItem(GROUP_OTHER))
            this.add(ListItem(it))
        }
    }

    /**
     * Exactly one of headerStringRes, item and htmlString is non-null, matching itemViewType. The
     * argument type picks the constructor: Int for a header, the model for an engagement, String
     * for foreign HTML.
     */
    class ListItem {
        val itemViewType: Int
        val headerStringRes: Int?
        val item: UserEngagementModel?
        val htmlString: String?

        constructor(headerStringRes: Int) {
            itemViewType = VIEW_TYPE_HEADER
            this.headerStringRes = headerStringRes
            item = null
            htmlString = null
        }

        constructor(item: UserEngagementModel) {
            itemViewType =
                VIEW_TYPE_ITEM
            this.item = item
            headerStringRes = null
            htmlString = null
        }

        constructor(htmlString: String) {
            itemViewType =
                VIEW_TYPE_FOREIGN_ENGAGEMENT
            this.item = null
            headerStringRes = null
            this.htmlString = htmlString
        }
    }

    private class ListItemDC : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) =
            oldItem == newItem

        /**
         * Engagement rows are compared only by userID, so an update that changes other fields of
         * an engagement with the same userID is not counted as a content change here.
         */
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            if (oldItem.itemViewType != newItem.itemViewType) return false
            if (oldItem.headerStringRes != newItem.headerStringRes) return false
            if (oldItem.htmlString != newItem.htmlString) return false
            if (oldItem.item?.userID != newItem.item?.userID) return false

            return true
        }
    }
}
