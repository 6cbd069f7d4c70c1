/*
 * Shows dates as tappable day cells in a RecyclerView, picking one of five cell layouts from the
 * item count and maxItemsInScreenCount. setItems replaces the whole list and redraws; each bind
 * formats the date, applies the selection and sets a click that selects the date and then calls
 * onItemClick. The selection is one DateTime in selectedItem, and selectItem rebinds only the old
 * and new rows. Once the list holds at least maxItemsInScreenCount dates, every cell gets an equal
 * share of parentListWidth.
 */
package com.solviria.eventsthatflow.ui.component.schedule.adapter.date_picker

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.setDoubleStateTextColor

import org.joda.time.DateTime

typealias ItemClickCallback = (DateTime) -> Unit

class ScheduleDatePickerAdapter(
    private val parentListWidth: Int,
    private val parentListHeight: Int,
    private val maxItemsInScreenCount: Int,
    private val appearance: Appearance,
    private val onItemClick: ItemClickCallback
) :
    RecyclerView.Adapter<ScheduleDatePickerAdapter.DatePickerDayViewHolder>() {

    /**
     * Base holder for every layout; each layout must contain views with the three ids looked up
     * below, or the init block throws on a null view.
     */
    abstract class DatePickerDayViewHolder(view: View, appearance: Appearance) :
        RecyclerView.ViewHolder(view) {

        protected val itemMainContentView =
            view.findViewById<ViewGroup>(R.id.layout_dateItem_main)
        protected val itemDayView = view.findViewById<TextView>(R.id.textView_dateItem_dayText)
        protected val itemDateView = view.findViewById<TextView>(R.id.textView_dateItem_dateText)

        abstract fun bind(dayDate: DateTime, isSelected: Boolean)

        /**
         * Runs once per created holder, not per bind; all subclasses except the one-day holder set
         * itemDateView.isSelected on each bind.
         */
        init {
            itemMainContentView.setBackgroundColor(appearance.mainColor)
            itemDateView.setDoubleStateTextColor(
                appearance.mainColor,
                ContextCompat.getColor(view.context, R.color.white)
            )
        }

        open fun bindItemHeight(itemHeight: Int) {}

        /**
         * Keeps the other fields of the existing layout params and changes only the width.
         */
        open fun bindItemWidth(itemWidth: Int) {
            itemMainContentView.layoutParams = itemMainContentView.layoutParams.apply {
                width = itemWidth
            }
        }
    }

    /**
     * Used only when the list holds exactly one date; shows the full weekday name and the month,
     * day and year, and ignores isSelected.
     */
    class DatePikerOneDayItemViewHolder(view: View, appearance: Appearance) :
        DatePickerDayViewHolder(view, appearance) {

        companion object {
            const val LAYOUT_RES_ID = R.layout.list_item_schedule_date
            private const val DATE_TIME_FORMAT_DAY = "EEEE"
            private const val DATE_TIME_FORMAT_DATE = "MMMM d, yyyy"
        }

        override fun bind(dayDate: DateTime, isSelected: Boolean) {
            itemDayView.text = dayDate.toString(DATE_TIME_FORMAT_DAY)
            itemDateView.text = dayDate.toString(DATE_TIME_FORMAT_DATE)
        }
    }

    class DatePikerTwoDaysItemViewHolder(view: View, appearance: Appearance) :
        DatePickerDayViewHolder(view, appearance) {

        companion object {
            const val LAYOUT_RES_ID = R.layout.list_item_schedule_dates_two
            private const val DATE_TIME_FORMAT_DAY = "EEEE"
            private const val DATE_TIME_FORMAT_DATE = "MMM d"
        }

        override fun bind(dayDate: DateTime, isSelected: Boolean) {
            itemDayView.text = dayDate.toString(DATE_TIME_FORMAT_DAY)
            itemDateView.text = dayDate.toString(DATE_TIME_FORMAT_DATE)
            itemDateView.isSelected = isSelected
        }
    }

    /**
     * Used for three or more dates when maxItemsInScreenCount is 4, otherwise for three or four
     * dates.
     */
    class DatePikerFourDaysItemViewHolder(view: View, appearance: Appearance) :
        DatePickerDayViewHolder(view, appearance) {

        companion object {
            const val LAYOUT_RES_ID = R.layout.list_item_schedule_dates_four
            private const val DATE_TIME_FORMAT_DAY = "EEE"
            private const val DATE_TIME_FORMAT_DATE = "MMM d"
        }

        override fun bind(dayDate: DateTime, isSelected: Boolean) {
            itemDayView.text = dayDate.toString(DATE_TIME_FORMAT_DAY)
            itemDateView.text = dayDate.toString(DATE_TIME_FORMAT_DATE)
            itemDateView.isSelected = isSelected
        }
    }

    /**
     * Used for five or six dates when maxItemsInScreenCount is not 4; shows only the short weekday
     * and the day of the month.
     */
    class DatePikerSixItemViewHolder(view: View, appearance: Appearance) :
        DatePickerDayViewHolder(view, appearance) {

        companion object {
            const val LAYOUT_RES_ID = R.layout.list_item_schedule_dates_six
            private const val DATE_TIME_FORMAT_DAY = "EEE"
            private const val DATE_TIME_FORMAT_DATE = "d"
        }

        override fun bind(dayDate: DateTime, isSelected: Boolean) {
            itemDayView.text = dayDate.toString(DATE_TIME_FORMAT_DAY)
            itemDateView.text = dayDate.toString(DATE_TIME_FORMAT_DATE)
            itemDateView.isSelected = isSelected
        }
    }

    /**
     * Fallback for any other view type, which means seven or more dates when maxItemsInScreenCount
     * is not 4.
     */
    class DatePikerManyDaysItemViewHolder(view: View, appearance: Appearance) :
        DatePickerDayViewHolder(view, appearance) {

        companion object {
            const val LAYOUT_RES_ID = R.layout.list_item_schedule_dates_many
            private const val DATE_TIME_FORMAT_DAY = "EEE"
            private const val DATE_TIME_FORMAT_DATE = "d"
        }

        override fun bind(dayDate: DateTime, isSelected: Boolean) {
            itemDayView.text = dayDate.toString(ScheduleDatePickerAdapter.DatePikerManyDaysItemViewHolder.Companion.DATE_TIME_FORMAT_DAY)
            itemDateView.text = dayDate.toString(ScheduleDatePickerAdapter.DatePikerManyDaysItemViewHolder.Companion.DATE_TIME_FORMAT_DATE)
            itemDateView.isSelected = isSelected
        }
    }

    /**
     * Owned by the adapter; setItems copies into it, so later changes to the caller's list do not
     * reach it.
     */
    private val items = mutableListOf<DateTime>()

    /**
     * Compared with == against items, so Joda DateTime equality applies, meaning the same instant
     * and the same chronology, time zone included; null means nothing is selected.
     */
    private var selectedItem: DateTime? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatePickerDayViewHolder {
        return when (viewType) {
            VIEW_TYPE_ONE -> DatePikerOneDayItemViewHolder(
                parent.inflateView(DatePikerOneDayItemViewHolder.LAYOUT_RES_ID),
                appearance
            )
            VIEW_TYPE_TWO -> DatePikerTwoDaysItemViewHolder(
                parent.inflateView(DatePikerTwoDaysItemViewHolder.LAYOUT_RES_ID),
                appearance
            )
            VIEW_TYPE_FOUR -> DatePikerFourDaysItemViewHolder(
                parent.inflateView(DatePikerFourDaysItemViewHolder.LAYOUT_RES_ID),
                appearance
            )
            VIEW_TYPE_SIX -> DatePikerSixItemViewHolder(
                parent.inflateView(DatePikerSixItemViewHolder.LAYOUT_RES_ID),
                appearance
            )
            else -> DatePikerManyDaysItemViewHolder(
                parent.inflateView(DatePikerManyDaysItemViewHolder.LAYOUT_RES_ID),
                appearance
            )
        }
    }

    /**
     * Depends on the count, not on position, so every row of one list shares a layout. Example: 5
     * dates give the four-day layout when maxItemsInScreenCount is 4, but the six-day layout when
     * it is 6.
     */
    override fun getItemViewType(position: Int): Int {
        if (maxItemsInScreenCount == 4) {
            return when (itemCount) {
                1 -> ScheduleDatePickerAdapter.VIEW_TYPE_ONE
                2 -> ScheduleDatePickerAdapter.VIEW_TYPE_TWO
                else -> ScheduleDatePickerAdapter.VIEW_TYPE_FOUR
            }
        } else {
            return when (itemCount) {
                1 -> ScheduleDatePickerAdapter.VIEW_TYPE_ONE
                2 -> ScheduleDatePickerAdapter.VIEW_TYPE_TWO
                in 3..4 -> ScheduleDatePickerAdapter.VIEW_TYPE_FOUR
                in 5..6 -> ScheduleDatePickerAdapter.VIEW_TYPE_SIX
                else -> ScheduleDatePickerAdapter.VIEW_TYPE_MANY
            }
        }
    }

    override fun onBindViewHolder(holder: DatePickerDayViewHolder, position: Int) {
        val item = items[position]
        // Shorter lists keep the layout's own widths; e.g. parentListWidth 1080 and
        // maxItemsInScreenCount 6 give 180 px per cell, and integer division drops any remainder.
        if (itemCount >= maxItemsInScreenCount) {
            holder.bindItemWidth(parentListWidth / maxItemsInScreenCount)
        }
        // The selection is recomputed on every bind, so selectItem only has to notify the rows
        // whose state changed.
        holder.bind(item, isSelected = item == selectedItem)
        // Replaced on each bind, so a recycled view reports the date it shows now; the selection
        // is updated before the callback runs.
        holder.itemView.setOnClickListener {
            selectItem(item)
            onItemClick(item)
        }
    }

    private fun selectItem(item: DateTime) {
        // A repeat of the current date does nothing; otherwise the previous row, if any, and the
        // new row are rebound.
        if (item == selectedItem) return

        selectedItem?.let {
            // Set before notifying, so the rebinds already see the new selection.
            selectedItem = item
            notifyItemChanged(items.indexOf(it))
            notifyItemChanged(items.indexOf(item))
        } ?: run {
            selectedItem = item
            notifyItemChanged(items.indexOf(item))
        }
    }

    /**
     * Lets code outside the adapter choose a date; unlike a tap, it does not call onItemClick.
     */
    fun setSelectItem(date: DateTime) {
        selectItem(date)
    }

    /**
     * selectedItem stays as it was, so a date selected before the swap is still marked if the new
     * list contains it.
     */
    fun setItems(items: List<DateTime>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Returns -1 when the date is absent and matches dates by the same equality as the selection.
     */
    fun getItemPosition(item: DateTime) = items.indexOf(item)

    companion object {
        private const val VIEW_TYPE_ONE = 1
        private const val VIEW_TYPE_TWO = 2
        private const val VIEW_TYPE_FOUR = 3
        private const val VIEW_TYPE_SIX = 4
        private const val VIEW_TYPE_MANY = 5
    }
}
