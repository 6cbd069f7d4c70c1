/*
 * Binds a note entry of an appointment's activity list to its row, showing the note text, the
 * author's avatar and name, and the note's time. The author part is filled in or cleared first,
 * because the time line reads the name view to decide whether to add a bullet. Tapping the row
 * passes its adapter position to changeState, and stateEnable and stateDisable show or hide only
 * the time.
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

import org.joda.time.DateTimeZone

/**
 * displayTimeZone is the zone every note time is converted to before formatting, so the zone
 * printed by the pattern is this one, not the zone the time was stored in.
 */
class ActivityViewHolderNoteType(_view: View,
                                 stateChangeListener: SelectableViewHolder.StateChangeListener,
                                 val displayTimeZone: DateTimeZone)
    : SelectableViewHolder(_view, stateChangeListener) {

    private val noteTextView: TextView = _view.findViewById(R.id.textView_item_note)
    private val userAvatarImageView: ImageView = _view.findViewById(R.id.image_item_userAvatar)
    private val userNameTextView: TextView = _view.findViewById(R.id.textView_item_userName)
    private val noteTimeTextView: TextView = _view.findViewById(R.id.textView_item_time)

    companion object {
        private const val BULLET = "\u2022"
        // Twelve-hour time with an AM/PM marker followed by the zone name, for example 3:05 PM and
        // then the zone.
        private const val TIME_PATTERN = "h:mm a z"

        @JvmField
        val LAYOUT_RES_ID = R.layout.list_item_appointment_activity_note
    }


    /**
     * actionListener may be null, in which case taps on the name or avatar do nothing.
     */
    fun bind(item: RoomReservationNoteModel, actionListener: ActivityActionListener?) {
        noteTextView.text = item.note

        // With no author the name, avatar and click listeners are cleared, so a recycled
        // row does not keep the previous item's values.
        item.lastModifiedUser?.let { user ->
            val strokeWidth = DensityUtils.dpToPx(itemView.resources, 1f)
            // The stroke is given in dp and the text in sp, then converted with the row's
            // resources, so the generated avatar matches the screen density.
            val textSize = DensityUtils.spToPx(itemView.resources, 8f)
            val placeHolder = DefaultAvatarDrawable.create(strokeWidth, textSize, ContextCompat.getColor(itemView.context, R.color.pine_two),
                    user.firstName, null, getDip(2).toFloat())
            // The same generated drawable is used while loading and on failure, so a user with no
            // icon or a broken iconPath still shows the first-name avatar.
            GlideApp.with(itemView.context).load(user.iconPath)
                    .placeholder(placeHolder)
                    .error(placeHolder)
                    .into(userAvatarImageView)
            userNameTextView.text = user.fullName
            // A null isCustomer is passed to the listener as false.
            userNameTextView.setOnClickListener { actionListener?.onUserClicked(user, item.isCustomer ?: false) }
            userAvatarImageView.setOnClickListener { actionListener?.onUserClicked(user, item.isCustomer ?: false) }
        } ?: run {
            // Clearing the Glide request first stops an earlier load for this recycled view from
            // setting an old avatar after the image is emptied.
            GlideApp.with(itemView.context).clear(userAvatarImageView)
            userAvatarImageView.setImageDrawable(null)
            userNameTextView.text = ""
            userNameTextView.setOnClickListener(null)
            userAvatarImageView.setOnClickListener(null)
        }

        // The bullet separates the time from the user name, so it is only shown when a name is present
        item.lastModifiedByDateTime?.withZone(displayTimeZone)?.let {
            // With a name shown the text becomes a space, the bullet, a space and the time, for
            // example " • 3:05 PM" plus the zone; with a blank name the first argument is empty,
            // so the text is one space followed by the time.
            noteTimeTextView.text = "%s %s".format(if (userNameTextView.text.isBlank()) "" else " $BULLET", it.toString(TIME_PATTERN))
        } ?: item.createdByDateTime?.withZone(displayTimeZone)?.let {
            noteTimeTextView.text = "%s %s".format(if (userNameTextView.text.isBlank()) "" else " $BULLET", it.toString(TIME_PATTERN))
        }

    }

    /**
     * Only the time view changes with the state; the note, name and avatar stay visible either
     * way.
     */
    override fun stateEnable() {
        noteTimeTextView.show()
    }

    override fun stateDisable() {
        noteTimeTextView.gone()
    }

    init {
        // adapterPosition is read when the tap happens, not when the holder is built, so the
        // position stays current after items move.
        itemView.setOnClickListener { changeState(adapterPosition) }
    }
}
