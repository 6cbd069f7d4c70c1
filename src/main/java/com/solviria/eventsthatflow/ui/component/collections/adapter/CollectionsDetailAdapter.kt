/*
 * Builds a sectioned activity list: setItems sorts and groups activities by the arrange code in
 * resultFilter, then flattens each group into an optional header row followed by its item rows.
 * The result goes to ListAdapter, which diffs it against the previous list using ListItemDC.
 * getItemViewType, onCreateViewHolder and onBindViewHolder all key on each row's type. Item rows
 * receive whatever listener is set at bind time, so rows bound before setListener get null.
 */
package com.solviria.eventsthatflow.ui.component.collections.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.ActivityItem
import com.solviria.eventsthatflow.ui.component.collections.model.ResultFilter
import com.solviria.eventsthatflow.utils.extention.inflateView
import java.text.Collator
import java.util.Locale

/**
 * appearanceColor is read when header holders are created and whenever item rows bind.
 */
class CollectionsDetailAdapter(
    var appearanceColor: Int,
    private val resultFilter: ResultFilter? = ResultFilter(),
    private val pagePosition: Int
) : ListAdapter<CollectionsDetailAdapter.ListItem, RecyclerView.ViewHolder>(ListItemDC()) {

    private var listener: CollectionClickListener? = null

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    /**
     * Any view type other than TYPE_HEADER gets the item layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val view = parent.inflateView(R.layout.list_item_collections_header)
                ActivityItemHeaderViewHolder(view, appearanceColor)
            }

            else -> {
                val view =
                    parent.inflateView(R.layout.list_item_collection_detail_item)
                ActivityItemViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item.type) {
            TYPE_HEADER -> {
                // A header row with null headerText leaves a recycled holder showing its previous
                // text.
                item.headerText?.let { text ->
                    (holder as ActivityItemHeaderViewHolder).header.text = text
                }
            }

            TYPE_ITEM -> {
                // The cast relies on onCreateViewHolder having built an ActivityItemViewHolder for
                // TYPE_ITEM. Position and pagePosition are passed so listener callbacks can locate
                // the row and its page.
                item.item?.let {
                    (holder as ActivityItemViewHolder).bind(it, position, pagePosition, listener, appearanceColor)
                }
            }
        }
    }

    fun setItems(activities: List<ActivityItem>) {
        val itemsList = mutableListOf<ListItem>()

        // A null resultFilter gives a null arrange code, which falls to the title-initial branch.
        val sortPosition = resultFilter?.arrange
        val groupedActivities = when (sortPosition) {
            ResultFilter.ArrangeItems.BY_TYPE.code -> {
                // Use collator for proper locale-sensitive sorting by title
                val collator = Collator.getInstance(Locale.getDefault())
                // groupBy keeps groups in order of each key's first appearance, so the groups
                // follow the title sort.
                activities.sortedWith { a, b -> collator.compare(a.title, b.title) }
                    .groupBy { activity -> activity.activityType }
            }

            ResultFilter.ArrangeItems.BY_RECENTLY_ADDED.code -> {
                // Use collator for proper locale-sensitive sorting by date
                val collator = Collator.getInstance(Locale.getDefault())
                // Comparing b to a makes the order descending, newest first. Each distinct
                // timestamp becomes its own group.
                activities.sortedWith { a, b -> collator.compare(b.lastModifiedByDateTime, a.lastModifiedByDateTime) }
                    .groupBy { activity -> activity.lastModifiedByDateTime }
            }

            else -> {
                // Use collator for proper locale-sensitive sorting by title
                val collator = Collator.getInstance(Locale.getDefault())
                // Keys are the first Char, which is case-sensitive. For example, "apple",
                // "Avocado" and "banana" sort in that order and give three groups, 'a', 'A' and
                // 'b'. A null or empty title goes under "".
                activities.sortedWith { a, b -> collator.compare(a.title, b.title) }
                    .groupBy { activity -> activity.title?.firstOrNull() ?: "" }
            }
        }

        // Recently-added groups get no header rows, so their items run together in date order.
        groupedActivities.forEach { (groupName, groupList) ->
            if (resultFilter?.arrange != ResultFilter.ArrangeItems.BY_RECENTLY_ADDED.code) {
                // The group key may be a type, a Char or a timestamp, and is turned into header
                // text with toString.
                itemsList.add(ListItem(TYPE_HEADER, null, groupName.toString()))
            }
            itemsList.addAll(groupList.map { ListItem(TYPE_ITEM, it, null) })
        }
        submitList(itemsList)
    }


    fun setListener(listener: CollectionClickListener) {
        this.listener = listener
    }

    fun updateListItem(item: ActivityItem) {
        // Forces every row to rebind, bypassing the diff.
        notifyDataSetChanged()
    }

    /**
     * A header row carries only headerText, and an item row carries only item.
     */
    inner class ListItem(
        val type: Int,
        val item: ActivityItem?,
        val headerText: String?
    )

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }

    interface CollectionClickListener {
        fun onItemClick(activity: ActivityItem)
        fun onViewDetailsClick(activityId: Long, isAudio: Boolean = false, isMaterialDownloading: Boolean = false)
        fun onDownloadImageClicked(activity: ActivityItem, position: Int, pagePosition: Int)
        fun onMenuClick(activity: ActivityItem, ableToShare: Boolean, position: Int, pagePosition: Int)
    }

    /**
     * Item rows all have null headerText, so any two item rows count as the same item. They are
     * then told apart only by areContentsTheSame, which compares activityID and cache status, so a
     * status change rebinds the row.
     */
    private class ListItemDC : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem.type == newItem.type && oldItem.headerText == newItem.headerText
        }

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return (oldItem.type == newItem.type &&
                    oldItem.headerText == newItem.headerText &&
                    oldItem.item?.activityID == newItem.item?.activityID &&
                    oldItem.item?.materialCacheStatus?.status == newItem.item?.materialCacheStatus?.status)
        }
    }
}
