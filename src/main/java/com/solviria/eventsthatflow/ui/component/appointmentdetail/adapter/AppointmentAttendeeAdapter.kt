/*
 * Binds a list of meeting attendees to RecyclerView rows. Each row shows the attendee's name, an
 * avatar loaded with Glide, a response status, a check-in state and, for users with stored
 * engagements, a line about their next upcoming engagement. Callers push data in through
 * setNewData, setCustomerEngagementsData and the various setters. Only some of these setters
 * trigger a rebind. Row clicks are forwarded to an optional AttendeeAdapterActionDelegate. The
 * delegate receives the attendee found at the row's current layout position when the click
 * happens.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.AttendeeUser
import com.solviria.eventsthatflow.domain.model.customer.UserEngagementModel
import com.solviria.eventsthatflow.domain.model.type.RoomReservationParticipationStatus
import com.solviria.eventsthatflow.domain.model.type.RoomReservationUserStatus
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.appointment.AttendeeAdapterActionDelegate
import com.solviria.eventsthatflow.utils.DensityUtils
import com.solviria.eventsthatflow.utils.extention.getAppDisplayTimeZoneText
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.getResString
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIsNotNullOrEmpty
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import org.joda.time.LocalDateTime
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Engagements are kept as (userId, engagements) pairs and are matched to rows by userId during
 * binding, so they do not depend on list positions.
 */
class AppointmentAttendeeAdapter(
    private var users: List<AttendeeUser> = emptyList(),
    var actionDelegate: AttendeeAdapterActionDelegate? = null,
    private var isSignInAvailable: Boolean = false,
    private var isResendInviteAvailable: Boolean = false,
    private var isCommon: Boolean = false,
    private var engagements: MutableList<Pair<Long, List<UserEngagementModel>>> = mutableListOf()
) : RecyclerView.Adapter<AppointmentAttendeeAdapter.PeopleViewHolder>(), KoinComponent {

    companion object {
        /**
         * Joda-Time patterns: TIME_FORMAT renders a time such as 3:30 PM, and DATE_FORMAT renders
         * the full weekday name, such as Monday.
         */
        private const val TIME_FORMAT = "h:mm a"
        private const val DATE_FORMAT = "EEEE"
    }

    /**
     * Resolved lazily through Koin the first time makeNextEngagementString reads a string from it.
     */
    private val resProviderImpl: ResProviderImpl by inject()

    /**
     * Computed once when the adapter is built, so later time zone changes only show after a new
     * adapter is created.
     */
    private val timeZoneText: String? = getAppDisplayTimeZoneText()
    /**
     * Identifies the reservation being shown, so nextCustomerAppointment can skip that same
     * engagement when looking for the next one; -1 until it is set.
     */
    private var roomReservationUserId = -1L
    /**
     * -1 means no appearance color has been set, and the status colors then fall back to
     * R.color.pine_two.
     */
    private var appearance = -1
    private val customerAppearance = AppearanceHandler.getAppearance("CUSTOMERS")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeopleViewHolder {
        return PeopleViewHolder(parent.inflateView(R.layout.list_item_appointment_attendee))
    }

    override fun getItemCount() = users.size

    override fun onBindViewHolder(holder: PeopleViewHolder, position: Int) {
        val model = users[position]
        holder.positionView.showIsNotNullOrEmpty(model.position)
        holder.company.showIsNotNullOrEmpty(model.company)
        // Customer names take the customer appearance color; all other names take the adapter's
        // appearance value.
        holder.name.setTextColor(if (model.isCustomer) customerAppearance.mainColor else appearance)
        var name = "${model.firstName} ${model.lastName}"

        // Two spaces are appended and the last one is replaced by the star image, leaving one
        // space as a gap. For "Ann Lee" the text becomes 9 characters long, and the span covers
        // index 8 to 9.
        if (model.required) {
            name += "  "
            val spannableString = SpannableStringBuilder(name)
            spannableString.setSpan(
                ImageSpan(holder.itemView.context, R.drawable.ic_star_required_attendee, DynamicDrawableSpan.ALIGN_BASELINE),
                name.length - 1,
                name.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            holder.name.setText(spannableString, TextView.BufferType.SPANNABLE)
        } else {
            holder.name.text = name
        }

        // The border is 2dp and the font size is 18sp, both converted to pixels for the generated
        // avatar drawable.
        val border = DensityUtils.dpToPx(holder.itemView.resources, 2.0f)
        val fontSize = DensityUtils.spToPx(holder.itemView.resources, 18f)
        val placeholder = DefaultAvatarDrawable.create(
            borderWidth = border,
            textSize = fontSize,
            color = if (model.isCustomer) customerAppearance.mainColor else appearance,
            firstName = model.firstName,
            lastName = model.lastName
        )

        // The same drawable serves as both placeholder and error image, so a null or failing
        // iconPath still shows the generated avatar.
        GlideApp.with(holder.itemView.context)
            .load(model.iconPath)
            .placeholder(placeholder)
            .error(placeholder)
            .into(holder.icon)
        setStatus(holder, model.statusId?.toInt())
        setSignInStatus(model, holder)

        val userId = model.userId
        // isCurrentUser is true only when the row's userId equals the signed-in user's id and the
        // adapter is in the common view.
        val isCurrentUser = if (userId == null || userId != AuthUtils.getUserId()) {
            false
        } else {
            isCommon
        }

        // In the common view the current user always gets the check-in button
        holder.setCheckInButtonAvailable(if (isCurrentUser) true else isSignInAvailable)
        holder.setResendInviteAvailable(isResendInviteAvailable)
        // Runs last so the engagement line is first hidden and then shown again only if a
        // qualifying engagement exists for this row.
        nextCustomerAppointment(model, holder)
    }

    fun setNewData(users: List<AttendeeUser>, isCommon: Boolean = false) {
        // Engagements are cleared here because they belong to the previous attendee set and must
        // be supplied again for the new one.
        this.engagements.clear()
        this.isCommon = isCommon
        // Move customers to the top of the list, then sort by first name.
        this.users = users.sortedWith(compareBy({ !it.isCustomer }, { it.firstName }))
        notifyDataSetChanged()
    }

    fun setIsSignInAvailable(isAvailable: Boolean) {
        this.isSignInAvailable = isAvailable
        notifyDataSetChanged()
    }

    fun setResendInviteAvailable(isAvailable: Boolean) {
        this.isResendInviteAvailable = isAvailable
        notifyDataSetChanged()
    }

    fun setAttendeeCheckInStatus(
        userId: Long,
        status: RoomReservationParticipationStatus
    ) {
        // A null userId never matches, because the safe call yields null, which is not equal to
        // true. An unknown userId does nothing.
        val index = this.users.indexOfFirst { it.userId?.equals(userId) == true }
        if (index != -1) {
            // The model object is changed in place, and only that one row is rebound.
            this.users[index].participationStatus = status
            notifyItemChanged(index)
        }
    }

    fun setCustomerEngagementsData(
        userId: Long,
        engagements: List<UserEngagementModel>
    ) {
        val index = this.users.indexOfFirst { it.userId?.equals(userId) == true }
        if (index != -1) {
            // Entries are appended, not replaced. nextCustomerAppointment walks them in insertion
            // order and stops at the first qualifying engagement.
            this.engagements.add(
                Pair(
                    userId,
                    engagements.sortedBy { it.startDate?.millis }
                )
            )
            notifyItemChanged(index)
        }
    }

    /**
     * No rebind is triggered here, so this should be called before rows are bound for the filter
     * in nextCustomerAppointment to apply.
     */
    fun setRoomReservationUserId(id: Long) {
        this.roomReservationUserId = id
    }

    /**
     * No rebind is triggered here. The sign-in button tint is set only when a view holder is
     * created, so this must be called before rows are created.
     */
    fun setAppearance(appearance: Int) {
        this.appearance = appearance
    }

    private fun setStatus(
        holder: PeopleViewHolder,
        statusId: Int?
    ) {
        // Status ids map as 0 to pending (which shows the resend button), 1 to declined, 2 to
        // tentative and 3 to accepted. Null or other ids leave the status views unchanged.
        when(statusId) {
            0 -> {
                holder.status.text = holder.getResString(R.string.response_pending)
                holder.status.setTextColor(holder.getColor(R.color.black_two))
                holder.resendInviteBtn.show()
            }
            1 -> {
                holder.status.text = holder.getResString(R.string.declined)
                holder.status.setTextColor(holder.getColor(R.color.scarlet))
                holder.resendInviteBtn.gone()
            }
            3 -> {
                holder.status.text = holder.getResString(R.string.accepted)
                val color = if (appearance == -1) {
                    holder.getColor(R.color.pine_two)
                } else {
                    ColorStateList.valueOf(appearance)
                }
                holder.status.setTextColor(
                    color
                )
                holder.resendInviteBtn.gone()
            }
            2 -> {
                holder.status.text = holder.getResString(R.string.tentative)
                holder.status.setTextColor(holder.getColor(R.color.dark_grass_green))
                holder.resendInviteBtn.gone()
            }
        }
    }

    private fun setSignInStatus(
        model: AttendeeUser,
        holder: PeopleViewHolder
    ) {
        // Only the PARTICIPATED and NO_SHOW states show the divider and the label; every other
        // state hides both.
        when(model.participationStatus) {
            RoomReservationParticipationStatus.PARTICIPATED -> {
                holder.statusDivider.show()
                holder.signStatus.show()
                holder.signStatus.setTextColor(if (appearance == -1) {
                        holder.getResColor(R.color.pine_two)
                    } else {
                        appearance
                })
                holder.signStatus.text = holder.getResString(R.string.appointment_detail_attendee_checked_in_text)
            }
            RoomReservationParticipationStatus.NO_SHOW -> {
                holder.statusDivider.show()
                holder.signStatus.show()
                holder.signStatus.setTextColor(
                    ContextCompat.getColor(holder.itemView.context, R.color.orange)
                )
                holder.signStatus.text = holder.getResString(R.string.appointment_detail_attendee_no_show_text)
            }
            else -> {
                holder.statusDivider.gone()
                holder.signStatus.gone()
            }
        }
    }

    /**
     * Wraps a color resource in a ColorStateList so it can be passed to the same setTextColor
     * overload used with appearance colors.
     */
    private fun PeopleViewHolder.getColor(color: Int): ColorStateList = ColorStateList.valueOf(
        ContextCompat.getColor(this.itemView.context, color)
    )

    private fun makeNextEngagementString(view: TextView, engagement: UserEngagementModel) {
        // Builds text shaped like "<NEXT_APPT in upper case> - Monday @ 3:30 PM <zone>". The
        // app-wide time zone text is used first, then the engagement's own abbreviation, and an
        // empty string if both are null.
        view.text = StringBuilder().apply {
            // toUpperCase uses the device's default locale.
            append(resProviderImpl.getString(R.string.next_appt).toUpperCase())
            append(" - ")
            append(makeEngagementDateString(view.context, engagement))
            append(" @ ")
            append(engagement.startDate?.toString(TIME_FORMAT))
            append(' ')
            append(timeZoneText ?: engagement.timeZoneAbbr ?: "")
        }.toString()
    }

    private fun makeEngagementDateString(context: Context, engagement: UserEngagementModel): String {
        // Whole dates are compared, so the same day of another year does not match.
        val today = LocalDateTime().toLocalDate()
        return when {
            // The label is chosen in order: the today string, then the session_day_tomorrow
            // string, then the weekday name. An empty string results when startDate is null.
            engagement.startDate?.toLocalDate() == today -> {
                context.getString(R.string.today)
            }
            engagement.startDate?.plusDays(1)?.toLocalDate() == today -> {
                context.getString(R.string.session_day_tomorrow)
            }
            else -> {
                engagement.startDate?.toString(DATE_FORMAT) ?: ""
            }
        }
    }

    private fun nextCustomerAppointment(model: AttendeeUser, holder: PeopleViewHolder) {
        // The line is hidden first so that a recycled row cannot keep a previous attendee's
        // engagement text.
        holder.setCustomerEngagementAvailable(false)
        engagements.forEach { engagement ->
            if (engagement.first == model.userId) {
                val engagementList = engagement.second
                engagementList.forEach {
                    // An engagement qualifies only when it starts after now, its status is not
                    // PLANNED and it is not the reservation set through setRoomReservationUserId.
                    // A null start date or null status fails the check.
                    if (it.startDate?.toLocalDateTime()?.isAfter(LocalDateTime()) == true
                        && (it.roomReservationStatus?.statusValue != RoomReservationUserStatus.PLANNED.statusValue)
                        && (it.roomReservationUserID != roomReservationUserId)) {
                        holder.setCustomerEngagementAvailable(true)
                        makeNextEngagementString(holder.customerUpcomingEngagement, it)
                        // This returns from the whole function, not just from the lambda, so at
                        // most one engagement line is written per bind.
                        return
                    }
                }
            }
        }
    }

    inner class PeopleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val icon: ImageView = itemView.findViewById(R.id.icon)
        val name: TextView = itemView.findViewById(R.id.name)
        val positionView: TextView = itemView.findViewById(R.id.position)
        val company: TextView = itemView.findViewById(R.id.company)
        val status: TextView = itemView.findViewById(R.id.status)
        val signInMenuButton: ImageButton = itemView.findViewById(R.id.button_sign_in_menu)
        val statusDivider: View = itemView.findViewById(R.id.status_divider)
        val signStatus: TextView = itemView.findViewById(R.id.status_sign_in)
        val resendInviteBtn: TextView = itemView.findViewById(R.id.btn_resend_invite)
        val customerUpcomingEngagement: TextView = itemView.findViewById(R.id.tv_next_engagement)

        fun setCheckInButtonAvailable(isAvailable: Boolean) {
            signInMenuButton.show(isAvailable)
        }

        fun setResendInviteAvailable(isAvailable: Boolean) {
            resendInviteBtn.show(isAvailable)
        }

        fun setCustomerEngagementAvailable(isAvailable: Boolean) {
            customerUpcomingEngagement.show(isAvailable)
        }

        init {
            // Listeners read users at click time through layoutPosition, so they follow the
            // current list rather than the list as it was when the holder was created.
            itemView.setOnClickListener {
                // The item click and the engagement click are ignored for attendees without a
                // userId. The item click also passes whether the attendee is a customer.
                users[layoutPosition].userId?.let {
                    actionDelegate?.onAttendeeItemClicked(
                        it,
                        users[layoutPosition].isCustomer
                    )
                }
            }

            signInMenuButton.setOnClickListener {
                actionDelegate?.onAttendeeCheckInMenuButtonClicked(
                    users[layoutPosition]
                )
            }

            resendInviteBtn.setOnClickListener {
                actionDelegate?.onAttendeeResendInviteButtonClicked(
                    users[layoutPosition]
                )
            }

            customerUpcomingEngagement.setOnClickListener {
                users[layoutPosition].userId?.let {
                    actionDelegate?.onUpcomignEngagementClicked(it)
                }
            }

            signInMenuButton.setColorFilter(appearance)
        }
    }
}
