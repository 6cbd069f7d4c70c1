/*
 * Binds one event row: its time span in the display time zone, name, subtitle, a tap that reports
 * the event, and the selection markers. The name colour is set once at creation. Everything else
 * is set again in bind because the holder is recycled across events.
 */
package com.solviria.eventsthatflow.ui.component.selectors.instence_selector.schedule

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.ui.component.schedule.getFormattedTimePeriod
import com.solviria.eventsthatflow.utils.extention.setTextOrHide
import com.solviria.eventsthatflow.utils.extention.show

import java.lang.ref.WeakReference

import org.joda.time.DateTimeZone

class ScheduleItemViewHolder(
    val appearanceColor: Int,
    view: View,
    private val displayTimeZone: DateTimeZone?
) : RecyclerView.ViewHolder(view) {
    companion object {
        /**
         * For example, 14:05 renders as "2:05 PM" in an English locale.
         */
        private const val TIME_FORMAT_PATTERN = "h:mm a"
        const val LAYOUT_RES_ID = R.layout.list_item_instance_selector_event
    }

    private val rootViewGroup: ViewGroup = view.findViewById(R.id.constraintLayout_root)
    private val timeTextView: TextView = view.findViewById(R.id.textView_scheduleInstance_time)
    private val nameTextView: TextView = view.findViewById(R.id.textView_scheduleInstance_name)
    private val descriptionTextView: TextView =
        view.findViewById(R.id.textView_scheduleInstance_description)
    private val add: ImageView = view.findViewById(R.id.imageView_scheduleInstance_add)
    /**
     * Looked up on itemView, which is the same view passed to the constructor.
     */
    private val selection: View = itemView.findViewById(R.id.view_selection)

    init {
        nameTextView.setTextColor(appearanceColor)
    }

    fun bind(
        item: Event,
        actionListenerWeek: WeakReference<ScheduleInstancesAdapter.ActionListener>,
        isSelected: Boolean
    ) {
        timeTextView.text = item.getFormattedTimePeriod(TIME_FORMAT_PATTERN, displayTimeZone)
        nameTextView.text = item.name
        descriptionTextView.setTextOrHide(item.subtitle)

        // Replaced on each bind so a tap reports the event currently shown, not one from an
        // earlier binding. If the listener has been collected, the tap does nothing.
        rootViewGroup.setOnClickListener {
            actionListenerWeek.get()?.onScheduleItemSelected(item)
        }

        // Both markers follow isSelected on every bind, so a recycled holder never keeps another
        // row's selection.
        add.isSelected = isSelected
        selection.show(isShow = isSelected)
    }
}
