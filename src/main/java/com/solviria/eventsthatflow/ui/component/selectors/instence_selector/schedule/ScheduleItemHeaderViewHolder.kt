/*
 * Shows one day-header row, tinted with the adapter's appearance colour, by formatting the day's
 * DateTime.
 */
package com.solviria.eventsthatflow.ui.component.selectors.instence_selector.schedule

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R

import org.joda.time.DateTime

class ScheduleItemHeaderViewHolder(
    val appearanceColor: Int,
    view: View
) : RecyclerView.ViewHolder(view) {
    companion object {
        /**
         * Four or more Joda letters give full text, so a date renders like "Monday, March 3" in
         * the default locale and in the DateTime's own zone, which the adapter sets to UTC.
         */
        const val DATE_FORMAT_PATTERN = "EEEEE, MMMMM d"
        const val LAYOUT_RES_ID = R.layout.list_item_instance_selector_event_header
    }

    private val nameTextView: TextView =
        view.findViewById(R.id.textView_scheduleInstanceHeader_name)

    init {
        // Alpha 229 out of 255 makes the tint about 90% opaque.
        nameTextView.backgroundTintList = ColorStateList.valueOf(appearanceColor).withAlpha(229)
    }

    fun bind(title: DateTime) {
        nameTextView.text = title.toString(DATE_FORMAT_PATTERN)
    }
}
