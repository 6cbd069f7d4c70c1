/*
 * Binds one room reservation into a list row, filling in its time, title and status, organizer
 * avatar, attendee count, location and the current user's response controls. onBind runs the
 * private bind helpers in a fixed order and then re-wires every click listener, so each listener
 * captures the reservation of the latest bind. Taps are forwarded to an AppointmentNavigator held
 * through a WeakReference, and a tap does nothing once that reference is cleared. The init block
 * settles themColor before any bind, and bindOrganizerSection later reads it to draw the fallback
 * avatar.
 */
package com.solviria.eventsthatflow.ui.component.appointment.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.CustomTypefaceSpan
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.domain.model.type.RoomReservationUserStatus
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.appointment.AppointmentNavigator
import com.solviria.eventsthatflow.ui.component.appointment.getFormattedTimePeriod
import com.solviria.eventsthatflow.utils.DensityUtils
import com.solviria.eventsthatflow.utils.extention.getContext
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setTextOrHide
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import java.lang.ref.WeakReference
import org.joda.time.DateTimeZone

/**
 * imageClick receives the adapter position and the icon view when the host icon is tapped,
 * displayTimeZone is handed unchanged to getFormattedTimePeriod, and themColor may be replaced
 * during init.
 */
class AppointmentsListItemViewHolder(
    itemView: View,
    var themColor: Int = Color.WHITE,
    val displayTimeZone: DateTimeZone?,
    val imageClick: (position: Int, view: View) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    val timeText: TextView = itemView.findViewById(R.id.time)
    val title: TextView = itemView.findViewById(R.id.title)
    val subtitle: TextView = itemView.findViewById(R.id.subtitle)
    /**
     * This and buttomsContainer look up the same buttons_container id, so both fields refer to one
     * view.
     */
    val container: ViewGroup = itemView.findViewById(R.id.buttons_container)
    val locationText: TextView = itemView.findViewById(R.id.location_text)
    val locationAddressText: TextView = itemView.findViewById(R.id.location_address)
    val locationClick: View = itemView.findViewById(R.id.location_click)
    val attendeeCountText: TextView = itemView.findViewById(R.id.attendee_count)
    var facilitatorIcon: ImageView = itemView.findViewById(R.id.host_icon)
    var hostName: TextView = itemView.findViewById(R.id.host_name)
    var hostPosition: TextView = itemView.findViewById(R.id.host_position)
    val status: TextView = itemView.findViewById(R.id.status)
    val buttomsContainer: ViewGroup = itemView.findViewById(R.id.buttons_container)
    val acceptButton: TextView = itemView.findViewById(R.id.accept)
    val tentativeButton: TextView = itemView.findViewById(R.id.maybe)
    val declineButton: TextView = itemView.findViewById(R.id.decline)
    val ownStatus: TextView = itemView.findViewById(R.id.own_status)
    val changeStatus: TextView = itemView.findViewById(R.id.change_status)
    val moreMenuButton: ImageView = itemView.findViewById<ImageView>(R.id.item_more_menu)
    val timeSection: androidx.constraintlayout.widget.Group =
        itemView.findViewById(R.id.group_time_section)
    val locationSection: androidx.constraintlayout.widget.Group =
        itemView.findViewById(R.id.group_location_section)
    val requiredMarker: TextView = itemView.findViewById(R.id.required_marker)
    val underline: View = itemView.findViewById(R.id.line)

    /**
     * Call this on every bind of a recycled holder, because each listener is replaced here and
     * reads the reservation passed in this call. isAdmin decides whether the more menu button is
     * visible at all.
     */
    fun onBind(
        reservation: RoomReservationWithEditAllowed,
        currentUserId: Long?,
        navigator: WeakReference<AppointmentNavigator>?,
        isAdmin: Boolean
    ) {
        bindTimeSection(reservation)
        bindTitleSection(reservation)
        bindOrganizerSection(reservation)
        bindAttendeeSection(reservation)
        bindLocationSection(reservation)
        bindUserStatusSection(reservation, currentUserId)
        if (isAdmin) {
            moreMenuButton.show()
            moreMenuButton.setOnClickListener {
                // The second argument is false only when the user status is CANCELLED, so a
                // missing status counts as not cancelled.
                navigator?.get()?.openBottomMoreDialog(
                    reservation,
                    reservation.roomReservationUser?.status != RoomReservationUserStatus.CANCELLED
                )
            }
        } else {
            moreMenuButton.gone()
        }
        itemView.setOnClickListener {
            // Opening the detail needs roomReservationUser.id. Without it the click is
            // ignored.
            navigator?.get()?.openAppointmentDetail(
                reservation.roomReservationUser?.id ?: return@setOnClickListener,
                reservation.type,
                reservation.isAskCustomer(),
            )
        }
        // These codes 3, 2 and 1 are the same values setStatus maps to the accepted, tentative and
        // decline labels.
        acceptButton.setOnClickListener { navigator?.get()?.acceptAppointment(reservation, 3) }
        tentativeButton.setOnClickListener { navigator?.get()?.tentativeAppointment(reservation, 2) }
        declineButton.setOnClickListener { navigator?.get()?.declineAppointment(reservation, 1) }
        changeStatus.setOnClickListener {
            // The attendee is matched against AuthUtils.userId rather than the currentUserId
            // argument, and null is passed when no attendee matches or the attendee has no
            // statusId.
            navigator?.get()?.changeAppointmentStatus(
                reservation,
                reservation.roomReservationUser?.attendees?.firstOrNull { current -> current.userId == AuthUtils.userId }?.statusId?.toInt()
            )
        }
        locationClick.setOnClickListener {
            navigator?.get()?.openLocation(
                reservation.room?.bookRoomImageUrl,
                reservation.room?.roomNameOnRental
            )
        }
        // Records the current state of the container so that changes made inside it before the
        // next layout pass are animated.
        TransitionManager.beginDelayedTransition(container)
        // Falls back to false when attendees are null, when no attendee matches currentUserId, or
        // when that attendee's required flag is null.
        val isRequired = reservation.roomReservationUser?.attendees?.let { attendeesList ->
            attendeesList.firstOrNull { attendee -> attendee.userId == currentUserId }?.required ?: false
        } ?: false
        requiredMarker.show(isRequired)
    }

    /**
     * true shows the three response buttons and hides the own-status label and the change link,
     * and false does the reverse. The container is shown in both cases, which undoes the gone()
     * from setStatus's fallback branch on a recycled row.
     */
    fun showButtons(isShow: Boolean) {
        ownStatus.show(!isShow)
        changeStatus.show(!isShow)
        acceptButton.show(isShow)
        tentativeButton.show(isShow)
        declineButton.show(isShow)
        buttomsContainer.show()
    }
    /**
     * Looks up the current user's attendee entry and hands its statusId to setStatus. If there is
     * no entry, -1 is passed, which hides the buttons container. For example, a host who is not
     * listed among the attendees gets -1.
     */
    private fun bindUserStatusSection(reservation: RoomReservationWithEditAllowed, currentUserId: Long?) {
        val currentUserAttendance = reservation.roomReservationUser?.attendees?.firstOrNull { at ->
            at.userId == currentUserId
        }
        val isNotHost = reservation.user?.id != currentUserId
        if (!isNotHost && currentUserAttendance == null) {
            setStatus(-1)
        } else {
            setStatus(currentUserAttendance?.statusId?.toInt() ?: -1)
        }

    }

    /**
     * Picks the first available source in this order: the real location address (shown with its
     * name), the rooms list, the single room name, then the custom location. If none applies, the
     * whole section is hidden.
     */
    private fun bindLocationSection(reservation: RoomReservationWithEditAllowed) {
        if (reservation.roomReservationUser?.realLocation?.address.isNullOrBlank().not()) {
            locationAddressText.show()
            locationAddressText.text = reservation.roomReservationUser?.realLocation?.address
            locationSection.show()
            locationText.text = reservation.roomReservationUser?.realLocation?.name
        } else if (reservation.roomsList.isNullOrEmpty().not()) {
            locationSection.show()
            locationAddressText.gone()
            // Blank-named rooms are dropped and the rest are stacked one per line; rooms named
            // "A", null and "B" give "A\nB".
            locationText.text =
                reservation.roomsList!!.filter { !it.roomNameOnRental.isNullOrEmpty() }
                    .joinToString(separator = "\n")
                { it.roomNameOnRental!! }
        } else if (reservation.room?.roomNameOnRental.isNullOrBlank().not()) {
            locationSection.show()
            locationAddressText.gone()
            locationText.text = reservation.room?.roomNameOnRental
        } else if (!reservation.roomReservationUser?.customLocation.isNullOrBlank()) {
            locationSection.show()
            locationAddressText.gone()
            locationText.text = reservation.roomReservationUser?.customLocation
        } else {
            locationSection.gone()
            locationAddressText.gone()
        }
    }

    /**
     * Hides the count when there are no attendees or the list is null, and otherwise builds the
     * count label followed by the in_this_appointment string.
     */
    private fun bindAttendeeSection(reservation: RoomReservationWithEditAllowed) {
        val count = reservation.roomReservationUser?.attendees?.size ?: 0
        if (count == 0) {
            attendeeCountText.gone()
        } else {
            attendeeCountText.show()
            // A count of 1 takes the singular person string and any other count takes people, so a
            // count of 12 gives "12 " followed by the people string.
            val countStr = if (count == 1)
                "$count " + itemView.resources.getString(R.string.person)
            else
                "$count " + itemView.resources.getString(R.string.people)
            val spannable = SpannableString(
                countStr + " " + itemView.resources.getString(R.string.in_this_appointment)
            )
            val font =
                ResourcesCompat.getFont(itemView.context, R.font.gotham_rounded_medium)
            // Only the "N person(s)" part is rendered in the medium font
            spannable.setSpan(
                CustomTypefaceSpan("", font),
                0,
                countStr.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            attendeeCountText.text = spannable
        }
    }

    /**
     * Hides the time group when either bound is missing or when start equals end, so zero-length
     * reservations show no time.
     */
    private fun bindTimeSection(reservation: RoomReservationWithEditAllowed) {
        if (reservation.roomReservationUser?.startDate == null || reservation.roomReservationUser?.endDate == null || reservation.roomReservationUser?.startDate
            == reservation.roomReservationUser?.endDate
        ) {
            timeSection.gone()
        } else {
            timeSection.show()
            timeText.text =
                reservation.getFormattedTimePeriod(displayTimeZone)
        }
    }

    /**
     * Title and status fall back to empty text when absent, and the status colour is only set when
     * a status exists.
     */
    private fun bindTitleSection(reservation: RoomReservationWithEditAllowed) {
        title.text = reservation.roomReservationUser?.appointmentName ?: ""
        status.text = reservation.roomReservationUser?.status?.let { status -> itemView.context.getString(status.displayStringValue) } ?: ""
        reservation.roomReservationUser?.status?.let {
            status.setTextColor(
                getContext().getResColor(it.statusTextColor)
            )
        }
    }

    /**
     * Shows the reservation user as host, falling back to the creator. The avatar is loaded from
     * iconPath, and a drawable built from the host's name is used both while loading and on
     * failure.
     */
    private fun bindOrganizerSection(reservation: RoomReservationWithEditAllowed) {
        val host = reservation.user ?: reservation.creator
        hostName.text = "${host?.firstName} ${host?.lastName}"
        hostPosition.setTextOrHide(host?.position)

        // The avatar outline is drawn 2dp wide and the initials at 18sp, both converted to pixels
        // for this device.
        val lineWidthPx = DensityUtils.dpToPx(itemView.resources, 2f)
        val textSizePx = DensityUtils.spToPx(itemView.resources, 18f)
        val defaultAvatarDrawable = DefaultAvatarDrawable.create(
            lineWidthPx,
            textSizePx,
            themColor,
            host?.firstName ?: "",
            host?.lastName ?: ""
        )
        GlideApp.with(itemView.context)
            .load(host?.iconPath)
            .placeholder(defaultAvatarDrawable)
            .error(defaultAvatarDrawable)
            .into(facilitatorIcon)
    }

    /**
     * Case 0 means no response yet: the three buttons are shown and ownStatus gets a neutral tint.
     * Cases 1 to 3 hide the buttons and show the matching label and colour on ownStatus. Any other
     * value, such as -1, hides the whole buttons container.
     */
    private fun setStatus(status: Int) {
        when (status) {
            0 -> {
                showButtons(true)
                val tint: ColorStateList =
                    ColorStateList.valueOf(
                        getResColor(R.color.black_two)
                    )
                ownStatus.backgroundTintList = tint
            }
            1 -> {
                showButtons(false)
                ownStatus.setText(R.string.decline)
                val tint: ColorStateList =
                    ColorStateList.valueOf(
                        getResColor(R.color.scarlet)
                    )
                ownStatus.backgroundTintList = tint
            }
            2 -> {
                showButtons(false)
                ownStatus.setText(R.string.tentative)
                val tint: ColorStateList =
                    ColorStateList.valueOf(
                        getResColor(R.color.dark_grass_green)
                    )
                ownStatus.backgroundTintList = tint
            }
            3 -> {
                showButtons(false)
                ownStatus.setText(R.string.accepted)
                val tint: ColorStateList =
                    ColorStateList.valueOf(
                        getResColor(R.color.pine_two)
                    )
                ownStatus.backgroundTintList = tint
            }
            else -> {
                buttomsContainer.gone()
            }
        }
    }

    init {
        // layoutPosition is read at click time, so the callback gets the row's current position
        // even after items move.
        facilitatorIcon.setOnClickListener {
            imageClick.invoke(
                layoutPosition,
                facilitatorIcon
            )
        }

        // Color.WHITE (-1) means no custom theme colour was passed
        if (themColor != Color.WHITE) {
            status.setTextColor(themColor)
            moreMenuButton.setColorFilter(themColor)
            title.setTextColor(themColor)
        } else {
            // Without a custom colour, pine_two becomes the theme colour, and bindOrganizerSection
            // later uses it for the default avatar.
            themColor = getResColor(R.color.pine_two)
        }
    }

    companion object {
        /**
         * This is the row layout whose ids the fields above are looked up from.
         */
        const val LAYOUT_RES_ID = R.layout.list_item_appointment_item
    }
}
