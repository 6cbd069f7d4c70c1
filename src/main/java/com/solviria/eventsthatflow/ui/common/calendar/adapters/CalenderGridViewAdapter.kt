/*
 * Feeds a calendar grid: seven weekday header cells followed by one cell per day, each built from
 * calendar_item with a day number, a month label and a background image. setItems turns the day
 * models into header and day ListItems. getView inflates or reuses a cell and passes it to
 * populateView, which styles it by month flag and then calls highlightPickedDay. That method marks
 * today's cell and draws the selection circle on the picked date, or on fragmentDate when nothing
 * is picked. moveChosenDate later moves the circle to a tapped cell, and colorTodayView re-marks
 * today after either step.
 */
package com.solviria.eventsthatflow.ui.common.calendar.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.calendar.models.CalenderModelCustom
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

import org.joda.time.DateTime

/**
 * fragmentDate gives the day and month circled when no pickedDate is passed in. defTintColor tints
 * every selection circle, and isMondayFirst sets the header order that map builds.
 */
class CalenderGridViewAdapter(
    private val context: Context,
    private val fragmentDate: DateTime,
    pickedDate: PickedDayItem? = null,
    oldDate: PickedDayItem? = null,
    private var isMondayFirst: Boolean = true,
    private var defTintColor: Int,
) : BaseAdapter() {

    /**
     * Set to true once a selection circle is drawn during binding, and nothing in this class sets
     * it back. After that, highlightPickedDay circles no other cell, and any later move goes
     * through moveChosenDate.
     */
    private var dateCircleDrawn: Boolean = false

    /**
     * Readable from outside but changed only here, by moveChosenDate or by highlightPickedDay when
     * it circles fragmentDate.
     */
    var pickedDate: PickedDayItem? = pickedDate
        private set

    /**
     * The cell that currently carries the circle, kept so moveChosenDate can restore its plain
     * colours before circling another view.
     */
    var oldDate: PickedDayItem? = oldDate
        private set

    /**
     * The day models last passed to setItems; listItems is rebuilt from them on each call.
     */
    private val items= mutableListOf<CalenderModelCustom>()

    /**
     * What the grid shows: header entries at positions 0 to 6, then one entry per day model, so
     * position 7 is the first day.
     */
    private val listItems = mutableListOf<ListItem>()

    /**
     * Taken once when the adapter is created; today's cell is matched against this year, month and
     * day.
     */
    private val today = DateTime()

    /**
     * Holds the image, day number and month label of the last bound cell matching today, in that
     * order. colorTodayView casts by index, so the order must stay.
     */
    private var todayViewList = mutableListOf<View>()

    /**
     * Counts headers as well as days, so 42 day models give 49.
     */
    override fun getCount(): Int {
        return listItems.size
    }

    override fun getItem(position: Int): Any {
        return listItems[position]
    }

    /**
     * Every view is populated for its position, whether freshly inflated or passed in for reuse.
     */
    override fun getView(position: Int, view: View?, parent: ViewGroup): View? {
        var view = view

        val item = getItem(position) as ListItem

        if (view == null) {
            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(R.layout.calendar_item, parent, false)
        } else {
            // A reused cell may still show an earlier selection or today circle, so its background
            // is cleared before it is populated again.
            view.findViewById<ImageView>(R.id.img_background).setImageResource(R.color.transparent)
        }
        if (view != null) {
            // Day number
            val itemName: TextView = view.findViewById(R.id.text_view_item_name)
            // Month name
            val monthTitle: TextView = view.findViewById(R.id.text_view_item_month)
            // Background image
            val background: ImageView = view.findViewById(R.id.img_background)
            // The ListItem type picks the populate code. Day cells rely on item being non-null,
            // which map ensures for TYPE_ITEM.
            when (item.type) {
                TYPE_HEADER -> {
                    populateView(
                        item,
                        position,
                        view,
                        itemName,
                        monthTitle,
                        background,
                        CODE_COLUMN_NAME
                    )
                }
                TYPE_ITEM -> {
                    // The flags are checked in the order previous, current, next, so a day with
                    // more than one flag is styled by the first that holds. A day with none of
                    // them gets no populate call.
                    if (item.item!!.isPreviousMonth) {
                        populateView(
                            item,
                            position,
                            view,
                            itemName,
                            monthTitle,
                            background,
                            CODE_ITEM_PREVIOUS
                        )
                    }
                    else if (item.item!!.isCurrentMonth) {
                        populateView(
                            item,
                            position,
                            view,
                            itemName,
                            monthTitle,
                            background,
                            CODE_ITEM_CURRENT
                        )
                    } else if (item.item!!.isNextMonth) {
                        populateView(
                            item,
                            position,
                            view,
                            itemName,
                            monthTitle,
                            background,
                            CODE_ITEM_NEXT
                        )
                    }
                    item.item!!.isCurrentMonth
                }
            }
        }
        return view
    }

    /**
     * Used to move completely chosen date
     * @param view
     */
    fun moveChosenDate(view: View, position: Int) {
        // Header cells are ignored, so a tap on a weekday name changes nothing.
        if (listItems[position].type == TYPE_ITEM) {
            oldDate?.let {
                // The old cell's text goes back to the colour populateView gives it: full black
                // for current-month days, the faded tone otherwise. Its circle is replaced by a
                // transparent background.
                if (it.item.isCurrentMonth) {
                    colorViewsText(R.color.black_two, R.color.transparent, it.view)
                } else {
                    // The old selected date lies outside the current month
                    colorViewsText(R.color.black_two60, R.color.transparent, it.view)
                }
            }
            // The tapped view is recoloured directly rather than through notifyDataSetChanged, so
            // no other cell is rebound.
            colorViewsText(R.color.white, R.drawable.circle_current_date, view)
            pickedDate = PickedDayItem(view, listItems[position].item!!, position)
            // Both point at the same cell afterwards, so the next move restores this one.
            oldDate = pickedDate
            // Today is re-marked because clearing the old cell may have removed today's circle.
            // For example, moving away from a picked today brings its circle back with the
            // black_two tint, since pickedDate no longer matches today.
            colorTodayView()
        }
    }

    /**
     * Replaces the whole content: both lists are cleared and refilled, then notifyDataSetChanged
     * makes the grid read the new list.
     */
    fun setItems(list: List<CalenderModelCustom>) {
        this.items.clear()
        this.items.addAll(list)
        listItems.clear()
        listItems.addAll(map(this.items))
        notifyDataSetChanged()
    }

    /**
     * To populate views in GrideView
     *
     * @param currentItem
     * @param position
     */
    private fun populateView(
        currentItem: ListItem,
        position: Int,
        view: View,
        dateNumber: TextView,
        monthTitle: TextView,
        dateImage: ImageView,
        code: Int,
    ) {
        // Each day branch sets its base text colour first and calls highlightPickedDay last, so
        // the today and selection colours override the month colours.
        when (code) {
            CODE_COLUMN_NAME -> {
                run {
                    // Header cells use the weekday name from map and a fixed 12sp size. They show
                    // no month label and get no highlighting.
                    dateNumber.text = currentItem.header
                    dateNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    dateNumber.setTextColor(
                        context.getResColor(
                            R.color.black_two60
                        )
                    )
                    monthTitle.gone()
                }
            }

            CODE_ITEM_PREVIOUS -> {
                run {
                    dateNumber.text = currentItem.item?.day.toString()
                    dateNumber.setTextColor(
                        context.getResColor(
                            R.color.black_two60
                        )
                    )
                    // The month label appears only on a day numbered 1, showing that month's
                    // monthFriendly text above the number.
                    if (currentItem.item != null && currentItem.item!!.day == 1) {
                        monthTitle.show()
                        monthTitle.text = currentItem.item!!.monthFriendly
                    } else {
                        monthTitle.gone()
                        monthTitle.text = ""
                    }
                    highlightPickedDay(
                        currentItem,
                        position,
                        view,
                        dateNumber,
                        monthTitle,
                        dateImage
                    )
                }
            }

            CODE_ITEM_CURRENT -> {
                run {
                    dateNumber.text = currentItem.item?.day.toString()
                    dateNumber.setTextColor(
                        context.getResColor(
                            R.color.black_two
                        )
                    )
                    // On day 1 the month name shows in black and the day number turns bold. Other
                    // days hide the label and go back to normal weight, which undoes any bold left
                    // from a reused view.
                    if (currentItem.item != null && currentItem.item!!.day == 1) {
                        monthTitle.show()
                        monthTitle.text = currentItem.item!!.monthFriendly
                        monthTitle.setTextColor(
                            context.getResColor(
                                R.color.black_two
                            )
                        )
                        dateNumber.setTypeface(dateNumber.getTypeface(), Typeface.BOLD)
                    } else {
                        monthTitle.gone()
                        monthTitle.text = ""
                        dateNumber.setTypeface(dateNumber.getTypeface(), Typeface.NORMAL)
                    }
                    highlightPickedDay(
                        currentItem,
                        position,
                        view,
                        dateNumber,
                        monthTitle,
                        dateImage
                    )
                }
            }

            CODE_ITEM_NEXT -> {
                run {
                    dateNumber.text = currentItem.item?.day.toString()
                    dateNumber.setTextColor(context.getResColor(R.color.black_two60))
                    // Uses the same first-of-month rule as the current month, but the label keeps
                    // whatever text colour the view already had.
                    if (currentItem.item != null && currentItem.item!!.day == 1) {
                        monthTitle.show()
                        monthTitle.text = currentItem.item!!.monthFriendly
                        dateNumber.setTypeface(dateNumber.getTypeface(), Typeface.BOLD)
                    } else {
                        monthTitle.gone()
                        monthTitle.text = ""
                        dateNumber.setTypeface(dateNumber.getTypeface(), Typeface.NORMAL)
                    }
                    highlightPickedDay(
                        currentItem,
                        position,
                        view,
                        dateNumber,
                        monthTitle,
                        dateImage
                    )
                }
            }
        }
    }

    /**
     * Called only for day cells, from populateView. It marks today and decides which cell gets the
     * selection circle during binding.
     */
    private fun highlightPickedDay(
        currentItem: ListItem,
        position: Int,
        view: View,
        dateNumber: TextView,
        monthTitle: TextView,
        dateImage: ImageView,
    ) {
        // Coloring today
        if (currentItem.type == TYPE_ITEM) {
            // Compares all three of day, month and year against the today value taken at
            // construction.
            if (
                listItems[position].item?.day == today.dayOfMonth
                && listItems[position].item?.month == today.monthOfYear
                && listItems[position].item?.year == today.year
            ) {
                // It is today, so we should highlight it and add it to "saved" today so that we can later unhighlight
                // it
                todayViewList.clear()
                // The list is cleared first, so it keeps only the last matching cell's views.
                // colorTodayView then tints them straight away.
                todayViewList.add(dateImage)
                todayViewList.add(dateNumber)
                todayViewList.add(monthTitle)
                colorTodayView()
            }
        }
        // With a picked date, the circle goes on the cell whose day, month and year all match it,
        // and that cell becomes oldDate.
        if (pickedDate != null && !dateCircleDrawn ) {
            if (currentItem.type == TYPE_ITEM ) {
                if (listItems[position].item?.day == pickedDate?.item?.day
                    && listItems[position].item?.month == pickedDate?.item?.month
                    && listItems[position].item?.year == pickedDate?.item?.year
                ) {
                    // The selection look is the circle drawable tinted with defTintColor, with
                    // white day and month text.
                    dateImage.setImageResource(R.drawable.circle_current_date)
                    dateImage.setColorFilter(defTintColor, PorterDuff.Mode.SRC_ATOP)
                    dateNumber.setTextColor(context.getResColor(R.color.white))
                    monthTitle.setTextColor(context.getResColor(R.color.white))
                    oldDate = PickedDayItem(view, currentItem.item!!, position)
                    dateCircleDrawn = true
                }
            }
        } else {
            // Reached when no date is picked, or when the circle is already drawn, in which case
            // the dateCircleDrawn check stops it. Only the day and month of fragmentDate are
            // compared, not the year. For a fragmentDate of 5 March, the first bound cell with day
            // 5 and month 3 is circled and becomes both pickedDate and oldDate.
            val dayOfMonth = fragmentDate.dayOfMonth
            if (dayOfMonth == currentItem.item?.day
                && fragmentDate.monthOfYear == currentItem.item!!.month
                && !dateCircleDrawn
            ) {
                dateImage.setImageResource(R.drawable.circle_current_date)
                dateImage.setColorFilter(defTintColor, PorterDuff.Mode.SRC_ATOP)
                dateNumber.setTextColor(context.getResColor(R.color.white))
                monthTitle.setTextColor(context.getResColor(R.color.white))
                dateCircleDrawn = true
                oldDate = PickedDayItem(
                    view,
                    currentItem.item!!,
                    position
                )
                pickedDate = PickedDayItem(
                    view,
                    currentItem.item!!,
                    position
                )
            }
        }
    }

    /**
     * Color all views inside view with new colors
     *
     * @param colorId
     * @param drawableId
     * @param view
     */
    private fun colorViewsText(colorId: Int, drawableId: Int, view: View) {
        // The three parts are looked up again because the view may be any cell recorded earlier.
        // Each lookup is null-checked before use.
        val dateNumber = view.findViewById<TextView>(R.id.text_view_item_name)
        val monthTitle = view.findViewById<TextView>(R.id.text_view_item_month)
        val dateImage = view.findViewById<ImageView>(R.id.img_background)

        dateNumber?.setTextColor(
            context.getResColor(
                colorId
            )
        )
        monthTitle?.setTextColor(
            context.getResColor(
                colorId
            )
        )
        // drawableId may be a colour resource such as transparent; the tint is applied either way.
        dateImage?.setImageResource(drawableId)
        dateImage?.setColorFilter(defTintColor, PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Does nothing until a cell matching today has been bound.
     */
    private fun colorTodayView() {
        // To highlight todayView if we changed the date (Unhighlight old date and highlight new)
        // If present in list it is highlighted, we need to change the color of images
        if (!todayViewList.isNullOrEmpty()) {
            (todayViewList[0] as ImageView).setImageResource(R.drawable.circle_current_date)
            // The circle under today takes defTintColor only when today is the picked date,
            // otherwise black_two. The text is white in both cases.
            if (pickedDate?.let { it.item.year == today.year && it.item.month == today.monthOfYear && it.item.day == today.dayOfMonth } == true) {
                (todayViewList[0] as ImageView).setColorFilter(
                    defTintColor,
                    PorterDuff.Mode.SRC_ATOP
                )
            } else {
                (todayViewList[0] as ImageView).setColorFilter(
                    context.getResColor(
                        R.color.black_two
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }
            (todayViewList[1] as TextView).setTextColor(
                context.getResColor(
                    R.color.white
                )
            )
            (todayViewList[2] as TextView).setTextColor(
                context.getResColor(
                    R.color.white
                )
            )
        }
    }

    // Builds the weekday header row followed by one cell per day
    private fun map(items: MutableList<CalenderModelCustom>): MutableList<ListItem> {
        val list = mutableListOf<ListItem>()

        // Monday-first and Sunday-first both give seven headers; only their order changes.
        if (isMondayFirst) {
            list.add(ListItem(TYPE_HEADER, context.getString(R.string.monday)))
            list.add(ListItem(TYPE_HEADER, context.getString(R.string.tuesday)))
            list.add(ListItem(TYPE_HEADER, context.getString(R.string.wednesday)))
            list.add(ListItem(TYPE_HEADER, context.getString(R.string.thursday)))
            list.add(ListItem(TYPE_HEADER, context.getString(R.string.friday)))
            list.add(ListItem(TYPE_HEADER, context.getString(R.string.saturday)))
            list.add(ListItem(TYPE_HEADER, context.getString(R.string.sunday)))
        } else {
            list.add(ListItem(TYPE_HEADER, context.getString(R.string.sunday)))
            list.add(ListItem(TYPE_HEADER, context.getString(R.string.monday)))
            list.add(ListItem(TYPE_HEADER, context.getString(R.string.tuesday)))
            list.add(ListItem(TYPE_HEADER, context.getString(R.string.wednesday)))
            list.add(ListItem(TYPE_HEADER, context.getString(R.string.thursday)))
            list.add(ListItem(TYPE_HEADER, context.getString(R.string.friday)))
            list.add(ListItem(TYPE_HEADER, context.getString(R.string.saturday)))
        }

        // Day models are appended in the order given, with no weekday alignment. Any leading days
        // from the previous month must already be in the list for the first day to sit under the
        // right header.
        items.forEach {
            list.add(ListItem(TYPE_ITEM, item = it))
        }

        return list
    }

    /**
     * Links a cell view to its day model and grid position, so moveChosenDate can recolour that
     * exact view later.
     */
    class PickedDayItem(val view: View,  val item: CalenderModelCustom, val position: Int)

    /**
     * The CODE_ values select a styling branch in populateView, and the TYPE_ values mark ListItem
     * kinds. The two sets are checked separately.
     */
    companion object {
        private const val CODE_COLUMN_NAME = 11
        private const val CODE_ITEM_CURRENT = 13
        private const val CODE_ITEM_NEXT = 14
        private const val CODE_ITEM_PREVIOUS = 12
        private const val TYPE_HEADER = 1
        private const val TYPE_ITEM = 2
    }

    /**
     * A header entry carries only header text and a day entry only item. getView and populateView
     * read the field that matches type.
     */
    private class ListItem(
        val type: Int,
        val header: String? = null,
        val item: CalenderModelCustom? = null,
    )

    /**
     * Positions double as ids, so an id follows its position whenever setItems changes the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
