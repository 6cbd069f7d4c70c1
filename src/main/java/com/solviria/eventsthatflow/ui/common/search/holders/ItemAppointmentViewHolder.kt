/*
 * Binds one search-result row for a room reservation: its time period, title, status, creator
 * avatar and location, each text passed to setTextWithSpan with the search string and a bold span.
 * The adapter calls bind for each position, and every section either fills and shows its views or
 * hides them, so a recycled row does not keep another item's content. formatEventPeriod builds the
 * time text, and hideTime hides the dot and date together. Location text comes from the first
 * source that has data, in a fixed priority order.
 */
package com.solviria.eventsthatflow.ui.common.search.holders

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.utils.DensityUtils
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.setTextWithSpan
import com.solviria.eventsthatflow.utils.extention.showIfNeeded
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.getContext

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * appearanceColor, when non-null, overrides the appearance color used for the avatar placeholder,
 * and handler receives the whole reservation when the row is tapped.
 */
class ItemAppointmentViewHolder(
    itemView: View,
    val appearanceColor: Int?,
    val handler: BaseSearchAdapter.ListItemClickHandler
) : RecyclerView.ViewHolder(itemView) {

    private val dot = itemView.findViewById<TextView>(R.id.tv_dot)
    private val time = itemView.findViewById<TextView>(R.id.tv_date)
    private val title = itemView.findViewById<TextView>(R.id.tv_title)
    private val status = itemView.findViewById<TextView>(R.id.tv_status)
    private val creatorIcon = itemView.findViewById<BezelImageView>(R.id.biv_creator_icon)
    private val creatorName = itemView.findViewById<TextView>(R.id.tv_creator_name)
    private val locationText = itemView.findViewById<TextView>(R.id.tv_location)
    private val locationImage = itemView.findViewById<ImageView>(R.id.iv_location)

    fun bind(item: BaseSearchAdapter.ListItem) {
        // Items whose payload is not a RoomReservationWithEditAllowed return here, before any view
        // or click listener is changed.
        val appointment = item.item as? RoomReservationWithEditAllowed ?: return

        itemView.setOnClickListener { handler.itemViewClicked(appointment) }

        // Both dates are built from epoch millis in UTC, so the formatted times are UTC wall-clock
        // values, not device-local ones.
        val startDate = appointment.roomReservationUser?.startDate?.let { DateTime(it.time, DateTimeZone.UTC) }
        val endDate = appointment.roomReservationUser?.endDate?.let { DateTime(it.time, DateTimeZone.UTC) }

        val eventPeriod = formatEventPeriod(startDate, endDate)
        if (eventPeriod != null) {
            setTextWithSpan(time, eventPeriod, item.searchString.orEmpty(), StyleSpan(Typeface.BOLD), true)
            showIfNeeded(dot)
            showIfNeeded(time)

            // Missing dates are rendered as "null" by formatEventPeriod
            if (eventPeriod == "null - null" || eventPeriod == "null") {
                hideTime()
            }
        } else {
            hideTime()
        }

        appointment.roomReservationUser?.appointmentName?.let { appointmentName ->
            setTextWithSpan(title, appointmentName, item.searchString.orEmpty(),
                StyleSpan(Typeface.BOLD), true)
            showIfNeeded(title)
        } ?: run {
            goneIfNeeded(title)
        }

        appointment.roomReservationUser?.status?.let { status ->
            val value = itemView.context.getString(status.displayStringValue)
            setTextWithSpan(this.status, value, item.searchString.orEmpty(), StyleSpan(Typeface.BOLD), true)
            this.status.setTextColor(getResColor(getContext(this), status.statusTextColor))
            showIfNeeded(this.status)
        } ?: run {
            goneIfNeeded(this.status)
        }

        (appointment.user ?: appointment.creator)?.let { user ->
            setTextWithSpan(creatorName, user.fullName ?: "", item.searchString.orEmpty(),
                StyleSpan(Typeface.BOLD), true)

            // Padding of 2dp and a text size of 10sp, converted to pixels, size the placeholder
            // drawn from the user's first and last names.
            val padding = DensityUtils.dpToPx(itemView.resources, 2f)
            val textSize = DensityUtils.spToPx(itemView.resources, 10f)

            val color = appearanceColor ?: AppearanceHandler.getAppearance("BOOK_ROOM_IPHONE_ALL").mainColor
            // The same placeholder serves as loading and error image, so a missing or failing
            // iconPath still leaves an avatar in place.
            val placeholder = DefaultAvatarDrawable.create(padding, textSize, color, user.firstName ?: "",
                user.lastName ?: "")

            GlideApp.with(itemView.context).load(user.iconPath)
                .placeholder(placeholder).error(placeholder).into(creatorIcon)

            showIfNeeded(creatorName)
            showIfNeeded(creatorIcon)
        } ?: run {
            goneIfNeeded(creatorName)
            goneIfNeeded(creatorIcon)
        }

        // The address is only the test; the row displays the location's name, falling back to an
        // empty string.
        val locationAddress = appointment.roomReservationUser?.realLocation?.address
        if (!locationAddress.isNullOrBlank()) {
            showIfNeeded(locationText)
            showIfNeeded(locationImage)

            setTextWithSpan(locationText, appointment.roomReservationUser?.realLocation?.name ?: "",
                item.searchString.orEmpty(), StyleSpan(Typeface.BOLD), true)
        } else if (!appointment.roomsList.isNullOrEmpty()) {
            showIfNeeded(locationText)
            showIfNeeded(locationImage)

            // Rooms with empty names are dropped before joining, so rooms named "A", "" and "B"
            // give "A\nB".
            val roomsText = appointment.roomsList.asSequence()
                .filter { !it.roomNameOnRental.isNullOrEmpty() }
                .joinToString(separator = "\n") { it.roomNameOnRental ?: "" }

            setTextWithSpan(locationText, roomsText, item.searchString.orEmpty(), StyleSpan(Typeface.BOLD), true)
        } else if (!appointment.room?.roomNameOnRental.isNullOrBlank()) {
            showIfNeeded(locationText)
            showIfNeeded(locationImage)
            setTextWithSpan(locationText, appointment.room?.roomNameOnRental ?: "", item.searchString.orEmpty(),
                StyleSpan(Typeface.BOLD), true)
        } else if (!appointment.roomReservationUser?.customLocation.isNullOrBlank()) {
            showIfNeeded(locationText)
            showIfNeeded(locationImage)
            setTextWithSpan(locationText, appointment.roomReservationUser?.customLocation ?: "",
                item.searchString.orEmpty(), StyleSpan(Typeface.BOLD), true)
        } else {
            goneIfNeeded(locationText)
            goneIfNeeded(locationImage)
        }
    }

    /**
     * Same day and year gives the full start pattern plus the end time, for example a start at
     * 9:00 AM and an end at 10:30 AM on one day ending in "@ 9:00 AM - 10:30 AM". Otherwise only
     * the start is shown, and a null start returns null, so the caller hides the time.
     */
    private fun formatEventPeriod(startTime: DateTime?, endTime: DateTime?) =
        if (startTime?.dayOfYear() == endTime?.dayOfYear() && startTime?.year() == endTime?.year()) {
            "${
                startTime?.toString(DATE_TIME_DEFAULT)} - ${endTime?.toString(
                TIME_FORMAT_PATTERN)
            }"
        } else startTime?.toString(DATE_TIME_DEFAULT)

    private fun hideTime() {
        goneIfNeeded(dot)
        goneIfNeeded(time)
    }

    companion object {
        /**
         * These are Joda patterns: weekday, month name, day and 12-hour time with AM/PM. The "@"
         * is not a pattern letter, so it prints as written.
         */
        private const val DATE_TIME_DEFAULT = "EEEE, MMMM d @ h:mm a"
        private const val TIME_FORMAT_PATTERN = "h:mm a"
    }
}
