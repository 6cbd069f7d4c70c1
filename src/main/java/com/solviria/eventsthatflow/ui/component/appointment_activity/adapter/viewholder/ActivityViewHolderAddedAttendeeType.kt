/*
 * Binds a room reservation note to a selectable list row: the note text, the name and avatar of
 * the last user to modify it, and a time stamp. The avatar loads through Glide, with a
 * DefaultAvatarDrawable built from the user's first name as both placeholder and error image. A
 * click on the row passes its adapter position to changeState from SelectableViewHolder, and the
 * stateEnable and stateDisable callbacks show or hide the time text. bind must set the name before
 * the time, because the time prefix reads the name view.
 */
package com.solviria.eventsthatflow.ui.component.appointment_activity.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationNoteModel
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.appointment_activity.adapter.ActivityActionListener
import com.solviria.eventsthatflow.utils.DensityUtils
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ActivityViewHolderAddedAttendeeType(
    _view: View,
    stateChangeListener: SelectableViewHolder.StateChangeListener,
    val displayTimeZone: DateTimeZone
) : SelectableViewHolder(_view, stateChangeListener) {

    private val noteTextView: TextView = _view.findViewById(R.id.textView_item_note)
    private val userAvatarImageView: ImageView = _view.findViewById(R.id.image_item_userAvatar)
    private val userNameTextView: TextView = _view.findViewById(R.id.textView_item_userName)
    private val noteTimeTextView: TextView = _view.findViewById(R.id.textView_item_time)

    companion object {
        const val LAYOUT_RES_ID = R.layout.list_item_appointment_activity_attendee_addeed

        private const val BULLET = "\u2022"

        private const val TIME_PATTERN = "h:mm a z"
    }

    init {
        itemView.setOnClickListener {
            // The listener is registered once at construction, so adapterPosition is read at click
            // time and not at bind time.
            changeState(adapterPosition)
        }
    }

    fun bind(
        item: RoomReservationNoteModel,
        actionListener: ActivityActionListener?
    ) {

        noteTextView.text = item.note

        // With no lastModifiedUser, the name, avatar and click handlers are cleared so nothing from a
        // previously bound item stays in this recycled holder.
        item.lastModifiedUser?.let { user ->
            val roundMask = DensityUtils.dpToPx(itemView.resources, 1f)
            val centralMask = DensityUtils.spToPx(itemView.resources, 8f)
            val defaultAvatarDrawable = DefaultAvatarDrawable.create(
                roundMask,
                centralMask,
                ContextCompat.getColor(itemView.context, R.color.pine_two),
                user.firstName,
                null,
                getDip(2).toFloat()
            )
            GlideApp.with(itemView.context)
                .load(user.iconPath)
                .placeholder(defaultAvatarDrawable)
                .error(defaultAvatarDrawable)
                .into(userAvatarImageView)

            userNameTextView.apply {
                text = user.fullName
                setOnClickListener {
                    // A null isCustomer is passed on as false; the avatar listener below does the
                    // same.
                    actionListener?.onUserClicked(user, item.isCustomer ?: false)
                }
            }

            userAvatarImageView.setOnClickListener {
                actionListener?.onUserClicked(user, item.isCustomer ?: false)
            }
        } ?: run {
            // The pending Glide request is cleared first, so an earlier load cannot land in the
            // avatar after it has been emptied.
            GlideApp.with(itemView.context).clear(userAvatarImageView)
            userAvatarImageView.setImageDrawable(null)
            userAvatarImageView.setOnClickListener(null)
            userNameTextView.text = ""
            userNameTextView.setOnClickListener(null)
        }

        // The last-modified time takes priority; the creation time is only used when it is null.
        // Both times are shifted into displayTimeZone.
        val time = item.lastModifiedByDateTime?.withZone(displayTimeZone)
        if (time != null) {
            // The bullet depends on the name text set above: with the name "Ann" and 3:05 PM in
            // UTC the text is " • 3:05 PM UTC", and with no user it is " 3:05 PM UTC".
            noteTimeTextView.text = StringBuilder()
                .append(if (userNameTextView.text.isBlank()) "" else " $BULLET")
                .append(' ')
                .append(time.toString(TIME_PATTERN))
                .toString()
            return
        }
        // This point is reached only when the last-modified time is null; if the creation time is
        // null as well, bind returns and leaves the time text as it is.
        val creationTime = item.createdByDateTime
            ?.withZone(displayTimeZone)
            ?.toString(TIME_PATTERN)
            ?: return
        noteTimeTextView.text = StringBuilder()
            .append(if (userNameTextView.text.isBlank()) "" else " $BULLET")
            .append(' ')
            .append(creationTime)
            .toString()
    }


    override fun stateEnable() {
        // Only visibility changes here; the text itself is set in bind.
        noteTimeTextView.show()
    }


    override fun stateDisable() {
        noteTimeTextView.gone()
    }

}
