/*
 * Binds one customer engagement row by filling each optional text view from a UserEngagementModel
 * and hiding that view when its value is null, so a reused row never keeps text from an earlier
 * item. The adapter supplies the accent color and two click callbacks. A row click reports the
 * whole model, while an organizer click reports only the host user ID. The status badge's text
 * color, icon tint, outline and fill all come from the reservation status's color resource.
 */
package com.solviria.eventsthatflow.ui.component.customerdetails.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.customer.UserEngagementModel
import com.solviria.eventsthatflow.utils.extention.getAppDisplayTimeZoneText
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.getResString
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.show

class EngagementViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        const val LAYOUT_RES_ID = R.layout.list_item_customer_engagement
        const val DATE_TIME_FORMAT = "MMMM d, yyyy, h:mm aa"
        const val TIME_FORMAT = "h:mm aa"
    }

    private val seminarNameView = view.findViewById<TextView>(R.id.textView_reservation_seminar_name)
    private val dateTimeView = view.findViewById<TextView>(R.id.textView_reservation_date_time)
    private val nameView = view.findViewById<TextView>(R.id.textView_reservation_name)
    private val organizerView =
        view.findViewById<TextView>(R.id.textView_reservation_organizer)
    private val statusView = view.findViewById<TextView>(R.id.tv_status)
    private val checkInView = view.findViewById<TextView>(R.id.textView_check_in)
    private val location = view.findViewById<TextView>(R.id.textView_reservation_location)
    /**
     * Read once per holder; when it is non-null, this app-wide time zone label takes the place of
     * the engagement's own timeZoneAbbr in the date line.
     */
    private val displayTimeZoneText = getAppDisplayTimeZoneText()

    fun bind(
        item: UserEngagementModel,
        itemClickListener: (UserEngagementModel) -> Unit,
        appearanceColor: Int,
        hostClickListener: (Long) -> Unit
    ) {
        item.seminarName?.let { seminarName ->
            seminarNameView.show()
            seminarNameView.text = seminarName
            seminarNameView.setTextColor(appearanceColor)
        } ?: seminarNameView.gone()

        // Builds "start - end zone" using the full pattern for the start and the time-only pattern
        // for the end. For example, the month, day, year and 9:00 AM are followed by "- 10:30 AM"
        // and the zone label.
        item.startDate?.let { startDate ->
            dateTimeView.show()
            dateTimeView.text =
                "${startDate.toString(DATE_TIME_FORMAT)} - ${item.endDate?.toString(TIME_FORMAT)} ${displayTimeZoneText ?: item.timeZoneAbbr}"
        } ?: dateTimeView.gone()

        item.appointmentName?.let { name ->
            nameView.show()
            nameView.text = name
        } ?: nameView.gone()

        item.hostFullName?.let { hostFullName ->
            organizerView.show()
            organizerView.text = hostFullName
            // The callback fires only when hostUserID is present, so a host name without an ID is
            // shown but clicking it does nothing.
            organizerView.setOnClickListener { item.hostUserID?.let { hostUserId -> hostClickListener(hostUserId) } }
        } ?: organizerView.gone()

        // Cleared first because holders are reused; with a null status the text stays empty, and
        // the check after the click listener hides the badge.
        statusView.text = ""
        item.roomReservationStatus?.let { reservationStatus ->
            statusView.text = getResString(reservationStatus.displayStringValue)
            statusView.setTextColor(getResColor(reservationStatus.statusTextColor))
            statusView.setCompoundDrawableTintList(ColorStateList.valueOf(getResColor(reservationStatus.statusTextColor)))
            // Casts the badge background to GradientDrawable, then gives it a 3-pixel outline in
            // the status color and a fill of that color passed through setAlphaColor(0.1f).
            statusView.background.let {
                (it as GradientDrawable).setStroke(3, getResColor(reservationStatus.statusTextColor))
                it.setColor(getResColor(reservationStatus.statusTextColor).setAlphaColor(0.1f))
            }
        }

        itemView.setOnClickListener { itemClickListener(item) }

        if(statusView.text.isEmpty()) {
            statusView.gone()
        } else {
            statusView.show()
        }
    }

    /**
     * Colors the whole string from index 0 to its length; the exclusive flags leave text inserted
     * at either edge uncolored.
     */
    private fun createColoredSpanForText(text: String, color: Int): Spannable {
        val textSpan = SpannableString(text)
        textSpan.setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return textSpan
    }
}
