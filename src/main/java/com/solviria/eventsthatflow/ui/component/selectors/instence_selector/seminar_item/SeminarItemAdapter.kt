/*
 * Shows seminar items as rows in a RecyclerView, with a single row layout and holder type.
 * setNewData replaces the whole list: it groups the items by start day, flattens the groups into
 * ListItem wrappers and redraws every row. Each holder's bind fills the image, name, date text and
 * location, and hides views whose data is null. A row tap reaches the ActionListener through a
 * weak reference shared by all holders, so taps are dropped once that listener is gone.
 */
package com.solviria.eventsthatflow.ui.component.selectors.instence_selector.seminar_item

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.SeminarItem
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.utils.extention.toLocalDateUTC
import com.solviria.eventsthatflow.utils.extention.context
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

import java.lang.ref.WeakReference
import java.util.Date

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class SeminarItemAdapter(adapterActionsListener: ActionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Held weakly so the adapter does not keep the listener alive; once it is collected, get()
     * returns null and taps do nothing.
     */
    private val actionListenerWeek = WeakReference(adapterActionsListener)

    private val items: MutableList<ListItem> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored because every row uses the same layout.
        return ItemViewHolder(parent.inflateView(ItemViewHolder.LAYOUT_RES_ID))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val item = items[position].item
            // ListItem is only built from a non-null SeminarItem in setNewData and its item is
            // never reassigned here, so the assertion holds.
            holder.bind(item!!, actionListenerWeek)
        }
    }

    /**
     * Groups seminar items by their start day in UTC and lists them group after group
     */
    fun setNewData(newItems: List<SeminarItem>) {
        // Cleared first so a new call replaces the old rows instead of appending to them.
        items.clear()

        // groupBy keeps each day's first appearance order and the input order within a day, so the
        // days are not sorted. For example, inputs on days A, B, A become A, A, B.
        val mappedByDay = newItems.groupBy { DateTime(it.startDateTime, DateTimeZone.UTC).withTimeAtStartOfDay() }

        mappedByDay.values.forEach {
            items.addAll(it.map {
                ListItem(it)
            })
        }

        // The whole list is rebuilt, so every row is invalidated rather than reporting finer
        // changes.
        notifyDataSetChanged()
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootViewGroup: ViewGroup = view.findViewById(R.id.cl_root)
        private val seminarIcon: ImageView = view.findViewById(R.id.iv_seminar_image)
        private val seminarName: TextView = view.findViewById(R.id.tv_seminar_name)
        private val seminarDate: TextView = view.findViewById(R.id.tv_seminar_date)
        private val seminarLocation: TextView = view.findViewById(R.id.tv_seminar_location)

        companion object {
            @JvmField
            val LAYOUT_RES_ID = R.layout.list_item_instance_semianr_item

            // Joda pattern for the full month name, which is used in every date string built
            // below.
            const val MONTH = "MMMM"
        }

        fun bind(item: SeminarItem, actionListenerWeek: WeakReference<ActionListener>) {

            // The list image is preferred, and the general image is used only when the list image
            // is null. If both are null, any pending load is cleared and the icon shows the grey fill.
            item.imageInListPath?.let {
                GlideApp.with(context)
                    .load(it)
                    .placeholder(R.color.warm_grey)
                    .error(R.color.warm_grey)
                    .into(seminarIcon)
            } ?: item.imagePath?.let {
                GlideApp.with(context)
                    .load(it)
                    .placeholder(R.color.warm_grey)
                    .error(R.color.warm_grey)
                    .into(seminarIcon)
            } ?: run {
                GlideApp.with(context).clear(seminarIcon)
                seminarIcon.setImageResource(R.color.warm_grey)
            }

            if (item.name != null) {
                seminarName.showIfNeeded()
                seminarName.text = item.name
            } else {
                seminarName.goneIfNeeded()
            }

            // There are four cases. Both dates give a range from makeDateString, one date alone
            // gives a single "<Month> <day>, <year>", and no dates hides the view.
            if (item.startDateTime != null && item.endDateTime != null) {
                seminarDate.showIfNeeded()

                seminarDate.text = makeDateString(item.startDateTime, item.endDateTime)
            } else if (item.startDateTime == null && item.endDateTime != null) {
                seminarDate.showIfNeeded()
                val endDate = item.endDateTime.toLocalDateUTC().run {
                    "${this.toString(MONTH)} $dayOfMonth, $year"
                }

                seminarDate.text = endDate

            } else if (item.startDateTime != null && item.endDateTime == null) {
                seminarDate.showIfNeeded()
                val startDate = item.startDateTime.toLocalDateUTC().run {
                    "${this.toString(MONTH)} $dayOfMonth, $year"
                }

                seminarDate.text = startDate
            } else {
                seminarDate.goneIfNeeded()
            }

            item.location?.name?.let {
                seminarLocation.showIfNeeded()
                seminarLocation.text = it
            } ?: seminarLocation.goneIfNeeded()

            // The listener is set again on every bind so a recycled row reports the item it
            // currently shows.
            rootViewGroup.setOnClickListener {
                actionListenerWeek.get()?.onScheduleItemSelected(item)
            }
        }

        /**
         * The output gets shorter as more date parts match. The same day gives "<Month> <d>, <y>".
         * The same month gives "<Month> <d1>-<d2>, <y>". The same year gives "<Month1> <d1> -
         * <Month2> <d2>, <y>". Otherwise both full dates are joined by " - ".
         */
        private fun makeDateString(start: Date, end: Date): String {
            val startDate = start.toLocalDateUTC()
            val endDate = end.toLocalDateUTC()

            return if (startDate.year == endDate.year &&
                startDate.monthOfYear == endDate.monthOfYear &&
                startDate.dayOfMonth == endDate.dayOfMonth
            ) {
                "${startDate.toString(MONTH)} ${startDate.dayOfMonth}, ${startDate.year}"
            } else if (startDate.year == endDate.year &&
                startDate.monthOfYear == endDate.monthOfYear
            ) {
                "${startDate.toString(MONTH)} ${startDate.dayOfMonth}-${endDate.dayOfMonth}, ${startDate.year}"
            } else if (startDate.year == endDate.year &&
                startDate.monthOfYear != endDate.monthOfYear
            ) {
                "${startDate.toString(MONTH)} ${startDate.dayOfMonth} - ${endDate.toString(MONTH)} ${endDate.dayOfMonth}, ${startDate.year}"
            } else {
                "${startDate.toString(MONTH)} ${startDate.dayOfMonth}, ${startDate.year} - ${endDate.toString(MONTH)} ${endDate.dayOfMonth}, ${endDate.year}"
            }
        }
    }

    /**
     * Wraps each SeminarItem as one row entry in items.
     */
    private class ListItem(item: SeminarItem) {
        var item: SeminarItem? = item
    }

    /**
     * Receives the SeminarItem of a tapped row. It is called from the click listener set in bind.
     */
    interface ActionListener {
        fun onScheduleItemSelected(item: SeminarItem)
    }
}
