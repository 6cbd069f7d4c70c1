/*
 * Renders the event-details row of the event-creation overview list in one of two states: an empty
 * prompt when no details exist, or a filled summary of name, dates, location and optional time.
 * The constructor looks up every view once. It sends taps on both the empty row and the edit
 * button to the delegate's onDetailsRowClicked, and tints the name and the empty-state arrow and
 * text with the appearance main color. The adapter then calls bind, which picks the state and
 * fills the text, and getTimeString turns a TimeIntervalModel into a lowercase clock range.
 */
package com.solviria.eventsthatflow.ui.component.event_create.overview.adapter.holders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.component.event_create.details.DetailsActivityData
import com.solviria.eventsthatflow.ui.component.event_create.overview.adapter.CreateEventOverviewFieldsAdapter
import com.solviria.eventsthatflow.ui.component.session_create.model.TimeIntervalModel
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setDrawableColor
import com.solviria.eventsthatflow.utils.extention.show

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ViewHolderDetails(
    _view: View,
    private val actionDelegate: CreateEventOverviewFieldsAdapter.ActionDelegate,
    appearance: Appearance
) : RecyclerView.ViewHolder(_view) {

    companion object {
        const val LAYOUT_RES_ID = R.layout.layout_create_event_overview_details
    }

    private val detailsRowEmpty: ViewGroup = _view.findViewById(R.id.group_details_empty)
    private val detailsRowDate: ViewGroup = _view.findViewById(R.id.group_details_fill)

    //filled state
    private val detailsEditButton: View = _view.findViewById(R.id.textView_details_stateFill_edit)
    private val nameTextView: TextView = _view.findViewById(R.id.textView_details_stateFill_name)
    private val dataTextView: TextView = _view.findViewById(R.id.textView_details_stateFill_date)
    private val locationNameTextView: TextView =
        _view.findViewById(R.id.textView_details_stateFill_location)
    private val locationAddressTextView: TextView =
        _view.findViewById(R.id.textView_details_stateFill_city)
    private val timeTextView: TextView = _view.findViewById(R.id.textView_details_stateFill_time)

    //empty state
    private val arrowImageView: ImageView = _view.findViewById(R.id.imageView_details_stateEmpty_arrow)
    private val descriptionTextView: TextView =
        _view.findViewById(R.id.textView_details_stateEmpty_description)

    init {
        detailsRowEmpty.setOnClickListener { actionDelegate.onDetailsRowClicked() }
        detailsEditButton.setOnClickListener { actionDelegate.onDetailsRowClicked() }

        nameTextView.setTextColor(appearance.mainColor)

        arrowImageView.setDrawableColor(appearance.mainColor)
        descriptionTextView.setTextColor(appearance.mainColor)
    }

    fun bind(details: DetailsActivityData?) {

        // A null model means nothing has been entered yet. Both branches set both groups, so a
        // recycled holder never keeps the other state visible.
        if (details == null) {
            detailsRowEmpty.show()
            detailsRowDate.gone()
        } else {
            detailsRowEmpty.gone()
            detailsRowDate.show()

            nameTextView.text = details.name

            // startDate is force-unwrapped, so any non-null details must carry a start date. The
            // end date is appended after " - " only when present, giving either a single day or a
            // span.
            val dateString = StringBuilder(details.startDate!!.toString("EEEEE, MMM d"))

            if (details.endDate != null) {
                dateString.append(" - ")
                dateString.append(details.endDate!!.toString("EEEEE, MMM d"))
            }
            dataTextView.text = dateString.toString()

            locationNameTextView.text = details.locationName
            locationAddressTextView.text = details.locationAddress

            // The time line is hidden when there is no interval, so a reused holder does not keep
            // an earlier event's time.
            if (details.timeInterval != null) {
                timeTextView.show()
                timeTextView.text = getTimeString(
                    details.timeInterval!!,
                    details.startDate,
                    details.endDate
                )
            } else {
                timeTextView.gone()
            }
        }
    }

    private fun getTimeString(
        timeInterval: TimeIntervalModel,
        startDate: DateTime?,
        endDate: DateTime?
    ): String {
        // Both ends are built on the current date in UTC with only hour and minute replaced. The
        // date part is never formatted, so only these clock values reach the text.
        val fromDate = DateTime(DateTimeZone.UTC)
            .withHourOfDay(timeInterval.timeFromHours)
            .withMinuteOfHour(timeInterval.timeFromMinutes)

        val toDate = DateTime(DateTimeZone.UTC)
            .withHourOfDay(timeInterval.timeToHours)
            .withMinuteOfHour(timeInterval.timeToMinutes)

        if (timeInterval.isNoEndTime()) {
            return fromDate.toString("h:mm aa").toLowerCase()
        }

        // With from 9:05 and to 17:30 this builds "9:05 AM to 5:30 PM", lowercased to "9:05 am to
        // 5:30 pm". The AM/PM text follows the default locale.
        return (fromDate.toString("h:mm aa") + " to " + toDate.toString("h:mm aa")).toLowerCase()

    }
}
