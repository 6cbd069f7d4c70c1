/*
 * Shows the date field of the session-creation list: an empty state when no date is set, otherwise
 * the date formatted with a Joda-Time pattern and tinted in the appearance color. Whichever state
 * is shown, tapping the row passes the current date and time interval, each possibly null, to
 * fieldClick. The time is only handed through the callback and is never displayed here.
 */
package com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.session_create.model.TimeIntervalModel
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show
import org.joda.time.DateTime

/**
 * Custom view Holder class for Recycler View.
 *
 * @param parent ViewGroup to inflate into.
 */
class FieldDateViewHolder(
    parent: ViewGroup,
    appearanceColor: Int
) : RecyclerView.ViewHolder(
    parent.inflateView(FIELD_LAYOUT_RES)
) {

    // States
    private val groupEmptyState: View = itemView.findViewById(R.id.state_empty_group)
    private val groupDataState: View = itemView.findViewById(R.id.state_data_group)

    // Date
    private val dateText: TextView = itemView.findViewById(R.id.text_date)

    init {
        dateText.setTextColor(appearanceColor)
    }

    fun bind(
        date: DateTime?,
        time: TimeIntervalModel?,
        fieldClick: (DateTime?, TimeIntervalModel?) -> Unit
    ) {

        // Set field click function
        itemView.setOnClickListener { fieldClick(date, time) }

        // A null date selects the empty state even when a time interval is present.
        if (date == null) {

            groupDataState.gone()
            groupEmptyState.show()
        } else {

            groupDataState.show()
            groupEmptyState.gone()

            // Set date
            dateText.text = date.toString(DATE_STRING_FORMAT)
        }
    }

    companion object {

        /**
         * This lives in the companion so it is available to the superclass constructor call,
         * before instance initialization.
         */
        private val FIELD_LAYOUT_RES = R.layout.layout_new_session_date_row
        /**
         * Joda-Time pattern that gives the full month name, the day without zero padding and a
         * four-digit year, in the default locale.
         */
        private const val DATE_STRING_FORMAT = "MMMM d, yyyy"
    }
}
