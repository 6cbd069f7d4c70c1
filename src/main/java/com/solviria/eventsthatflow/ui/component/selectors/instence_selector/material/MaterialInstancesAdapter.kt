/*
 * Feeds a RecyclerView with material items grouped under day headers, and tracks one selected item
 * by its id. setNewData flattens the items into header and item rows and hands them to
 * ListAdapter's diffing. onBindViewHolder picks the holder by row type and highlights the row
 * whose id equals selectedItemId. setSelectedItemId toggles that id and rebinds the rows involved.
 * getSelectedItem and getItemPosition scan the current list from the top.
 */
package com.solviria.eventsthatflow.ui.component.selectors.instence_selector.material

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.material.MaterialItemViewModel
import com.solviria.eventsthatflow.utils.extention.getResString
import com.solviria.eventsthatflow.utils.extention.inflateView
import java.lang.ref.WeakReference
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class MaterialInstancesAdapter(
    adapterActionsListener: ActionListener,
	private val appearanceColor: Int,
    private var selectedItemId: Long?
) : ListAdapter<MaterialInstancesAdapter.ListItem, RecyclerView.ViewHolder>(ListItemDC()) {

    /**
     * The adapter holds the listener only weakly, so it does not keep the listener from being
     * garbage collected. Holders receive the reference itself, not the listener.
     */
    private val actionListenerWeek: WeakReference<ActionListener> =
        WeakReference(adapterActionsListener)

    override fun getItemViewType(position: Int): Int = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_HEADER -> MaterialInstanceHeaderViewHolder(appearanceColor, parent.inflateView(R.layout.list_item_instance_selector_material_header))
            else -> MaterialInstanceViewHolder(appearanceColor, parent.inflateView(R.layout.list_item_instance_selector_material))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item.type) {
            // A null header date marks the group of items with no start time, which is labelled
            // with the overall-event string. Other headers format their UTC day with
            // PATTERN_HEADER_DATE.
            TYPE_HEADER -> {
                (holder as MaterialInstanceHeaderViewHolder).bind(
                    item.titleItem?.toString(PATTERN_HEADER_DATE)
                        ?: holder.getResString(R.string.overall_event)
                )
            }
            TYPE_ITEM -> {
                if (item.item != null) {
                    (holder as MaterialInstanceViewHolder).bind(
                        item.item,
                        actionListenerWeek,
                        selectedItemId?.let {
                            item.item.id == it
                        } ?: false
                    )
                }
            }
        }
    }

    fun setNewData(newItems: List<MaterialItemViewModel>) {
        val newList = arrayListOf<ListItem>()

        // Group items by the UTC day they start on; items without a start time go under a null key
        val timeList = newItems.groupBy {
            it.startTime?.let { time ->
                DateTime(time, DateTimeZone.UTC).withTimeAtStartOfDay()
            }
        }

        // groupBy keeps keys in first-seen order and items in input order, so days are not sorted.
        // For example, inputs starting on day B, day A and day B give: header B, first item, third
        // item, header A, second item.
        timeList.keys.forEach { key ->
            newList.add(ListItem(TYPE_HEADER, key, null))
            // Every key comes from timeList.keys, so this lookup cannot miss.
            val jobList = timeList[key] ?: error("")
            for (job in jobList) {
                newList.add(ListItem(TYPE_ITEM, null, job))
            }
        }
        submitList(newList)
    }

    fun setSelectedItemId(newSelectedItemId: Long?) {
        // Search item position
        var lastSelectedItemPosition = -1
        // Finds the row of the current selection. It stays -1 when nothing is selected or the
        // selected id is no longer in the list.
        for (i in 0 until itemCount) {
            val item = getItem(i)
            if (item.item != null && selectedItemId?.let { item.item.id == it } == true) {
                lastSelectedItemPosition = i
            }
        }

        // Passing the already selected id clears the selection. Passing null while nothing is
        // selected also takes this branch.
        if (newSelectedItemId == selectedItemId) {
            // unselect
            selectedItemId = null
            notifyItemChanged(lastSelectedItemPosition)
        } else {
            // Search item position
            var currentSelectedItemPosition = -1
            for (i in 0 until itemCount) {
                val item = getItem(i)
                if (item.item != null && newSelectedItemId?.let { item.item.id == it } == true) {
                    currentSelectedItemPosition = i
                }
            }
            // select
            selectedItemId = newSelectedItemId
            // Both rows are rebound, so the old one loses its highlight and the new one gains it.
            notifyItemChanged(lastSelectedItemPosition)
            notifyItemChanged(currentSelectedItemPosition)
        }
    }

    fun getSelectedItem(): MaterialItemViewModel? {
        for (i in 0 until itemCount) {
            val item = getItem(i)
            if (item.item != null && selectedItemId?.let { item.item.id == it } == true) {
                return item.item
            }
        }
        return null
    }

    /**
     * The position counts header rows too, so it can be passed straight to RecyclerView scrolling
     * or notify calls.
     */
    fun getItemPosition(itemId: Long): Int {
        for (i in 0 until itemCount) {
            val item = getItem(i)
            if (item.item != null && item.item.id == itemId) {
                return i
            }
        }
        return -1
    }

    class ListItem(
        val type: Int,
        val titleItem: DateTime?,
        val item: MaterialItemViewModel?
    )

    interface ActionListener {
        fun onMaterialItemSelected(item: MaterialItemViewModel)
    }

    private class ListItemDC : DiffUtil.ItemCallback<ListItem>() {
        /**
         * ListItem is not a data class, so == compares identity. Because setNewData builds new
         * ListItem objects on every call, no old row matches a new one.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem.type == newItem.type &&
                    oldItem.titleItem == newItem.titleItem &&
                    oldItem.item?.id == newItem.item?.id
        }
    }

    companion object {
        const val TYPE_ITEM: Int = 1
        const val TYPE_HEADER: Int = 0

        /**
         * Joda pattern: full weekday name, full month name, then the day of month without padding.
         */
        const val PATTERN_HEADER_DATE = "EEEE, MMMM d"
    }
}
