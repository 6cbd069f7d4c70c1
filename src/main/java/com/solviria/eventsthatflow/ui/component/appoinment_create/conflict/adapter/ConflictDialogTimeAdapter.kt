/*
 * Shows sorted candidate times as selectable boxes in a RecyclerView, with a day heading above the
 * first time of each day, and tracks at most one selected time. Raw epoch-millisecond values are
 * converted by createListItems into UTC TimeItems whenever the adapter is built or setNewData is
 * called. Clicks on a box go through timeItemClicked, which updates the isSelected flags, the
 * selected index and the affected rows. It also tells the owner through dateSelectedEvent or
 * dateUnselectedEvent when the selection goes from none to one or back. getSelectedDate reads the
 * current choice.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.conflict.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ConflictDialogTimeAdapter(timeList: List<Long> = emptyList(),
                                private val dateSelectedEvent: () -> Unit,
                                private val dateUnselectedEvent: () -> Unit) :
    RecyclerView.Adapter<ConflictDialogTimeAdapter.TimeItemViewHolder>() {
    companion object {
        /**
         * Marks that no time is selected.
         */
        private const val DEF_SELECTED_POSITION = -1
    }

    private var items: List<TimeItem> = createListItems(timeList)

    /**
     * Index into items of the single selected time, or DEF_SELECTED_POSITION when there is none.
     */
    private var selectedItemPosition: Int = DEF_SELECTED_POSITION

    /**
     * isSelected is mutable so a click can flip it in place and then rebind just the changed rows.
     */
    data class TimeItem(
        val dateTime: DateTime,
        val isFirstInDay: Boolean = false,
        var isSelected: Boolean = false
    )

    fun setNewData( newData: List<Long>) {
        items = createListItems(newData)
        notifyDataSetChanged()
    }

    /**
     * Returns the selected time in UTC, or null when nothing is selected.
     */
    fun getSelectedDate() = when(selectedItemPosition) {
        DEF_SELECTED_POSITION ->null
        else -> items[selectedItemPosition].dateTime
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TimeItemViewHolder(parent.inflateView(R.layout.list_item_conflict_dialog_time))

    override fun onBindViewHolder(holder: TimeItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class TimeItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.title_start_day)
        private val dateBox: TextView = view.findViewById(R.id.check_box_date)

        init {
            // adapterPosition is read at click time, so the index matches the row's current place
            // in items.
            dateBox.setOnClickListener {
                timeItemClicked(adapterPosition)
            }
        }

        fun bind(item: TimeItem) {
            // Text follows the item's UTC zone, for example 9:05 AM. Selected boxes get the
            // selected drawable and white_four text; the rest get the unselected drawable and
            // pine_two text.
            dateBox.text = item.dateTime.toString("h:mm a")

            dateBox.background = if (item.isSelected) {
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.drawable_conflict_time_box_selected
                )
            } else {
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.drawable_conflict_time_box_unselected
                )
            }

            dateBox.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (item.isSelected) {
                        R.color.white_four
                    } else {
                        R.color.pine_two
                    }
                )
            )

            // Only the first time of a day carries the day heading; other rows hide it so a
            // recycled view does not keep a stale heading.
            if (item.isFirstInDay) {
                title.show()
                title.text = "${item.dateTime.toString("EE MMM dd")}"
            } else {
                title.hide()
            }
        }
    }

    private fun createListItems(timeList: List<Long>): List<TimeItem> {
        val list = mutableListOf<TimeItem>()
        // Sorts the millisecond values ascending, then converts each to a UTC DateTime. Example:
        // times at 9:00 and 13:00 on one day and 10:00 the next give isFirstInDay flags true,
        // false, true.
        val sortedTimeList = timeList.sortedWith(Comparator { a, b -> compareValues(a, b) })
            .map { DateTime(it).withZone(DateTimeZone.UTC) }
        if (sortedTimeList.isEmpty()) return emptyList()
        val first = sortedTimeList.first()
        list.add(TimeItem(first, true))

        for (i in 1 until sortedTimeList.size) {
            // A new day starts when the day of month differs from that of the previous time.
            if (sortedTimeList[i].dayOfMonth() != sortedTimeList[i - 1].dayOfMonth()) {
                list.add(TimeItem(sortedTimeList[i], true))
            } else {
                list.add(TimeItem(sortedTimeList[i], false))
            }
        }

        return list
    }

    /**
     * Handles three cases. With nothing selected, the clicked row becomes selected and
     * dateSelectedEvent fires. Clicking the selected row clears the selection and fires
     * dateUnselectedEvent. Clicking another row moves the selection without firing either
     * callback.
     */
    internal fun timeItemClicked(clickedItemPosition: Int) {
        if (selectedItemPosition == DEF_SELECTED_POSITION) {
            selectedItemPosition = clickedItemPosition
            items[clickedItemPosition].isSelected = true
            dateSelectedEvent.invoke()
            notifyItemChanged(selectedItemPosition)
        } else {
            when (selectedItemPosition) {
                clickedItemPosition -> {
                    items[selectedItemPosition].isSelected = false
                    dateUnselectedEvent.invoke()
                    notifyItemChanged(selectedItemPosition)
                    // The index is reset only after notifyItemChanged has used it.
                    selectedItemPosition = DEF_SELECTED_POSITION
                }
                else -> {
                    // The old index is kept so both the previously and the newly selected rows are
                    // redrawn.
                    val oldSelectedPosition = selectedItemPosition
                    selectedItemPosition = clickedItemPosition

                    items[oldSelectedPosition].isSelected = false
                    items[selectedItemPosition].isSelected = true

                    notifyItemChanged(oldSelectedPosition)
                    notifyItemChanged(selectedItemPosition)
                }
            }
        }
    }
}
