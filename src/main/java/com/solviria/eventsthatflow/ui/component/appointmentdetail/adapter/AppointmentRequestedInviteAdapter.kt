/*
 * Binds a name-sorted list of invited users, each paired with an invite status string, into rows
 * that show the name, position, company, an avatar and a coloured status label. Row, accept and
 * decline taps go to the optional action delegate. setNewData, setRoomReservationUserId,
 * setAppearance and setActionButtonsVisibility feed state that is read later, at bind time or at
 * tap time. setStatus uses the status string to pick colours and decide which controls are
 * visible, and the accept/decline box shows only for pending invites when action buttons are
 * enabled.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.data.api.model.RoomReservationRequestInviteStatuses
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.domain.model.customer.UserEngagementModel
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.AttendeeRequestInviteAdapterActionDelegate
import com.solviria.eventsthatflow.utils.DensityUtils
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIsNotNullOrEmpty

/**
 * Adapter for users invited to an appointment, with their invite status and accept/decline actions.
 */

class AppointmentRequestedInviteAdapter (
    private var users: List<Pair<User, String>> = emptyList(),
    var actionDelegate: AttendeeRequestInviteAdapterActionDelegate? = null,
    private val engagements: MutableList<Pair<Long, List<UserEngagementModel>>> = ArrayList()
       ) : RecyclerView.Adapter<AppointmentRequestedInviteAdapter.PeopleViewHolder>() {
    /**
     * Only pending rows read this flag; accepted and declined rows hide the box whatever it holds.
     */
    private var isActionBoxVisible: Boolean = false
    /**
     * Sent back with every accept or decline tap, and stays -1 until setRoomReservationUserId is
     * called.
     */
    private var roomReservationUserId: Long = -1L
    /**
     * Colour int for the name text, the avatar and the accept tint, left at -1 until setAppearance
     * is called.
     */
    private var appearance: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeopleViewHolder {
        return PeopleViewHolder(parent.inflateView(R.layout.list_item_appointment_attendee_request_invite))
    }

    override fun onBindViewHolder(holder: PeopleViewHolder, position: Int) {
        // Position and company go through showIsNotNullOrEmpty, while the name is always set.
        showIsNotNullOrEmpty(holder.positionText, users[position].first.position)
        showIsNotNullOrEmpty(holder.company, users[position].first.company)

        holder.name.setTextColor(appearance)

        // Joins the first name and last name with a single space between them.
        val name = "${users[position].first.firstName} ${users[position].first.lastName}"
        holder.name.text = name
        // Converts 2dp to pixels for this device and uses the result as avatar padding, with an
        // 18sp text size.
        val padding = DensityUtils.dpToPx(holder.itemView.resources, 2f)
        // default drawable if user dont have an image uri.

        val defaultImagePlaceHolder = DefaultAvatarDrawable.create(
            padding,
            DensityUtils.spToPx(holder.itemView.resources, 18f),
            appearance,
            users[position].first.firstName,
            users[position].first.lastName
        )
        val imageUrl = users[position].first.iconPath
        // The same generated avatar serves as both placeholder and error image, so it stays
        // visible while loading and when iconPath cannot be loaded.
        GlideApp.with(holder.itemView.context)
            .load(imageUrl)
            .placeholder(defaultImagePlaceHolder)
            .error(defaultImagePlaceHolder)
            .into(holder.icon)

        // The status string sets the label colour and the action controls, as described in
        // setStatus.
        setStatus(holder, users[position].second)
    }

    override fun getItemCount(): Int = users.size


    inner class PeopleViewHolder(itemView: View) : ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val name: TextView = itemView.findViewById(R.id.name)
        val positionText: TextView = itemView.findViewById(R.id.position)
        val company: TextView = itemView.findViewById(R.id.company)
        val status: TextView = itemView.findViewById(R.id.status)
        val accept: ImageView = itemView.findViewById(R.id.iv_accept)
        val decline: ImageView = itemView.findViewById(R.id.iv_decline)
        val inviteBox: ConstraintLayout = itemView.findViewById(R.id.cl_request_background)


        init {
            // The tint is read once, when the holder is created, so a later setAppearance call
            // only reaches accept icons in holders created after it.
            accept.imageTintList = ColorStateList.valueOf(appearance)
            itemView.setOnClickListener {
                // layoutPosition is read at tap time, so the callback gets the user that this
                // recycled row currently shows.
                actionDelegate?.onAttendeeRequestInviteItemClicked(users[layoutPosition].first.id)
            }
            accept.setOnClickListener {
                actionDelegate?.onAttendeeRequestInviteAcceptClicked(roomReservationUserId, users[layoutPosition].first,
                    RoomReservationRequestInviteStatuses.accepted)
            }

            decline.setOnClickListener {
                actionDelegate?.onAttendeeRequestInviteDeclineClicked(roomReservationUserId, users[layoutPosition].first,
                    RoomReservationRequestInviteStatuses.declined)
            }

        }
    }

    /**
     * Stores the users sorted by fullName, so the row order can differ from the caller's order.
     * The whole list is then redrawn.
     */
    fun setNewData(users: List<Pair<User, String>>) {
        engagements.clear()
        this.users = users.sortedBy { it.first.fullName }
        notifyDataSetChanged()
    }

    fun setRoomReservationUserId(id: Long) {
        roomReservationUserId = id
    }

    /**
     * Triggers no refresh, so the new colour appears only as rows are bound again.
     */
    fun setAppearance(appearance: Int) {
        this.appearance = appearance
    }

    /**
     * Redraws every row, because the flag only takes effect when setStatus runs during binding.
     */
    fun setActionButtonsVisibility(isVisible: Boolean){
        isActionBoxVisible = isVisible
        notifyDataSetChanged()
    }

    private fun setStatus(holder: PeopleViewHolder, status: String) {

        // Status strings must match the RoomReservationRequestInviteStatuses constants exactly.
        // Any other string leaves the status views as they were last bound.
        if (status == RoomReservationRequestInviteStatuses.accepted ){
            holder.status.text = status
            holder.status.setTextColor(getColor(holder, R.color.pine_two))
            holder.inviteBox.gone()
        }else if(status == RoomReservationRequestInviteStatuses.pending ){
            holder.status.text = status
            holder.status.setTextColor(getColor(holder, R.color.black_two40))
            holder.accept.show()
            holder.decline.isClickable = true

            // Accept and decline are reset above, but the box holding them shows only when action
            // buttons are enabled.
            if(isActionBoxVisible){
                holder.inviteBox.show()
            }else{
                holder.inviteBox.gone()
            }
        }else if(status == RoomReservationRequestInviteStatuses.declined ){
            holder.status.text = status
            holder.status.setTextColor(getColor(holder,R.color.scarlet))
            // Declined rows hide accept and disable decline; the pending branch restores them when
            // a recycled holder is later bound to a pending user.
            holder.accept.gone()
            holder.inviteBox.gone()
            holder.decline.isClickable = false
            holder.inviteBox.elevation = 0F
        }
    }

    /**
     * Resolves the colour resource against the row's context and wraps it in a ColorStateList for
     * the setTextColor overload that takes one.
     */
    private fun getColor(holder:PeopleViewHolder,color:Int): ColorStateList {
        return ColorStateList.valueOf(
            ContextCompat.getColor(holder.itemView.context, color)
        )
    }

}
