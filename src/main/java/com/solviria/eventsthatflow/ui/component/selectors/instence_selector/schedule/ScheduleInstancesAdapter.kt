/*
 * Turns a flat list of events into a RecyclerView list grouped by day, and tracks one selected
 * event by its eventId. setNewData buckets events by day, adds one header row per day in ascending
 * order followed by that day's events, and hands the result to ListAdapter's diffing. The row type
 * picks the view holder. Event rows learn whether they are selected from selectedItemId at bind
 * time. setSelectedItemId re-binds only the affected rows, and taps reach the listener through a
 * weak reference.
 */
package com.solviria.eventsthatflow.ui.component.selectors.instence_selector.schedule

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.utils.extention.getAppDisplayTimeZone
import com.solviria.eventsthatflow.utils.extention.inflateView

import java.lang.ref.WeakReference

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ScheduleInstancesAdapter(
    adapterActionsListener: ActionListener,
    private val appearanceColor: Int,
    private var selectedItemId: Long?
) : ListAdapter<ScheduleInstancesAdapter.ListItem, RecyclerView.ViewHolder>(ListItemDC()) {
    /**
     * Held weakly so the adapter and its view holders do not keep the listener reachable; once it
     * is collected, taps are dropped.
     */
    private val actionListenerWeek = WeakReference(adapterActionsListener)
    /**
     * Read once at construction and passed to every event view holder.
     */
    private val displayTimeZone = getAppDisplayTimeZone()

    //ListItem mode: 1 is Item, 0 is Header
    class ListItem(val type: Int, val titleItem: DateTime?, val item: Event?)

    /**
     * ListItem is not a data class, so == in areItemsTheSame compares references.
     */
    private class ListItemDC : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            // Rows match in content when their type, header date and event id field all agree.
            return oldItem.type == newItem.type
                    && oldItem.titleItem == newItem.titleItem
                    && oldItem.item?.id == newItem.item?.id
        }
    }

    interface ActionListener {
        fun onScheduleItemSelected(item: Event)
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    /**
     * Any view type other than TYPE_HEADER gets an event row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                ScheduleItemHeaderViewHolder(
                    appearanceColor = appearanceColor,
                    view = parent.inflateView(
                        id = R.layout.list_item_instance_selector_event_header
                    )
                )
            }

            else -> {
                ScheduleItemViewHolder(
                    appearanceColor = appearanceColor,
                    view = parent.inflateView(
                        id = R.layout.list_item_instance_selector_event
                    ),
                    displayTimeZone = displayTimeZone
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem = getItem(position)
        when (listItem.type) {
            TYPE_HEADER -> {
                // The casts rely on onCreateViewHolder having built the holder for this same row
                // type.
                listItem.titleItem?.apply {
                    (holder as ScheduleItemHeaderViewHolder).bind(title = this)
                }
            }
            TYPE_ITEM -> {
                // isSelected is recomputed from selectedItemId on every bind, which is why a
                // selection change only needs notifyItemChanged on the affected rows.
                listItem.item?.apply {
                    (holder as ScheduleItemViewHolder).bind(
                        item = this,
                        actionListenerWeek = actionListenerWeek,
                        isSelected = listItem.item?.eventId == selectedItemId
                    )
                }
            }
        }
    }

    /**
     * Example: events at 10:00 and 14:00 UTC on one day and 09:00 UTC on the next give [header
     * day1, 10:00, 14:00, header day2, 09:00]. Within a day, events keep their input order.
     */
    fun setNewData(newItems: List<Event>) {
        //convert Schedule Items into Recyclerview items list
        val items = mutableListOf<ListItem>()

        // Group ScheduleItem by day
        val scheduleItemsFlatMap: MutableMap<DateTime, ArrayList<Event>> = mutableMapOf()
        // The key is midnight UTC of startDateTime, independent of displayTimeZone, so events on
        // the same UTC date share one header.
        newItems.forEach { scheduleItem ->
            DateTime(
                scheduleItem.startDateTime,
                DateTimeZone.UTC
            ).withTimeAtStartOfDay().apply {
                scheduleItemsFlatMap.getOrPut(this, { arrayListOf() }).add(element = scheduleItem)
            }
        }

        // DateTime keys are Comparable, so sorting puts the headers in chronological order.
        scheduleItemsFlatMap.keys.sorted().forEach {
            //add head to recyclerview items list
            items.add(ListItem(type = TYPE_HEADER, titleItem = it, item = null))

            //get and add ScheduleItems to recyclerview items list
            (scheduleItemsFlatMap[it] ?: error("")).map { scheduleItem ->
                ListItem(type = TYPE_ITEM, titleItem = null, item = scheduleItem)
            }.also { scheduleItemList -> items.addAll(scheduleItemList) }
        }

        // Selection survives new data because it is stored as an eventId rather than a position.
        submitList(items)
    }

    /**
     * Returns the first row whose event has the selected eventId, or null when nothing is selected
     * or that event is no longer listed.
     */
    fun getSelectedItem(): Event? {
        for (i in 0 until itemCount) {
            getItem(i).apply {
                if (this.item != null && this.item?.eventId == selectedItemId) {
                    return this.item
                }
            }
        }
        return null
    }

    /**
     * Passing the id that is already selected clears the selection. Any other id, including null,
     * replaces it.
     */
    fun setSelectedItemId(newSelectedItemId: Long?) {
        //fine the old selected item position
        var oldSelectedListItemPosition = RecyclerView.NO_POSITION
        // The loop has no break, so if several rows share the eventId the last one wins.
        for (i in 0 until itemCount) {
            getItem(i).apply {
                if (this.item != null && this.item?.eventId == selectedItemId) {
                    oldSelectedListItemPosition = i
                }
            }
        }


        if (newSelectedItemId == selectedItemId) {
            //unselect the selected item
            selectedItemId = null
            notifyItemChanged(oldSelectedListItemPosition)
        } else {
            //fine the new selected item position
            var newSelectedListItemPosition = RecyclerView.NO_POSITION
            for (i in 0 until itemCount) {
                getItem(i).apply {
                    if (this.item != null && this.item?.eventId == newSelectedItemId) {
                        newSelectedListItemPosition = i
                    }
                }
            }

            //switch to new selection
            selectedItemId = newSelectedItemId
            // Both rows are re-bound so the old one loses its selection marker and the new one
            // gains it.
            notifyItemChanged(oldSelectedListItemPosition)
            notifyItemChanged(newSelectedListItemPosition)
        }
    }

    /**
     * Linear scan that returns the first row holding itemId, or NO_POSITION.
     */
    fun getItemPosition(itemId: Long): Int {
        for (i in 0 until itemCount) {
            getItem(i).apply {
                if (this.item != null && this.item?.eventId == itemId) {
                    return i
                }
            }
        }
        return RecyclerView.NO_POSITION
    }
}
