/*
 * Shows one appointment-activity note as a list row: the note text, the avatar and name of the
 * user who last changed it, and a time line. bind fills these views from the note model. Clicks on
 * the name or avatar are passed to the optional ActivityActionListener. A tap on the row goes
 * through the inherited selection toggle, which shows the time view when the row is selected and
 * hides it when it is not. All times are shown in displayTimeZone.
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

class ActivityViewHolderSimpleActionType(_view: View,
                                         stateChangeListener: SelectableViewHolder.StateChangeListener,
                                         val displayTimeZone: DateTimeZone) : SelectableViewHolder(_view, stateChangeListener) {

    companion object {
        const val LAYOUT_RES_ID = R.layout.list_item_appointment_activity_simple_action

        /**
         * Goes between the user name and the time when a name is shown.
         */
        private const val BULLET = "\u2022"
        /**
         * Joda-Time pattern for hour, minutes, AM/PM marker and zone, such as "3:05 PM UTC".
         */
        private const val TIME_PATTERN = "h:mm a z"
    }

    private val noteTextView: TextView = _view.findViewById(R.id.textView_item_note)

    private val userAvatarImageView: ImageView = _view.findViewById(R.id.image_item_userAvatar)

    private val userNameTextView: TextView = _view.findViewById(R.id.textView_item_userName)

    private val noteTimeTextView: TextView = _view.findViewById(R.id.textView_item_time)

    init {
        // A tap flips the selected flag, which runs stateEnable or stateDisable, and then reports
        // this row's adapter position to the state listener.
        itemView.setOnClickListener { changeState(adapterPosition) }
    }

    override fun stateDisable() {
        noteTimeTextView.gone()
    }

    override fun stateEnable() {
        noteTimeTextView.show()
    }

    fun bind(item: RoomReservationNoteModel, actionListener: ActivityActionListener?) {
        noteTextView.text = item.note

        // With no last-modified user, the avatar, name and click listeners are cleared so a
        // recycled view does not keep a previous bind's user.
        item.lastModifiedUser?.let { user ->
            val size = DensityUtils.dpToPx(itemView.resources, 1f)
            val fontSize = DensityUtils.spToPx(itemView.resources, 8f)

            // One drawable built from the user's first name is used as both the placeholder and
            // the error image, so it shows while the icon loads and stays if the load fails.
            val drawableBuilder = DefaultAvatarDrawable.create(
                    size,
                    fontSize,
                    ContextCompat.getColor(itemView.context, R.color.pine_two),
                    user.firstName,
                    null,
                    getDip(2).toFloat()
            )

            GlideApp.with(itemView.context)
                    .load(user.iconPath)
                    .placeholder(drawableBuilder)
                    .error(drawableBuilder)
                    .into(userAvatarImageView)

            userNameTextView.text = user.fullName

            userNameTextView.setOnClickListener {
                // A null isCustomer is passed as false.
                actionListener?.onUserClicked(user, item.isCustomer ?: false)
            }

            userAvatarImageView.setOnClickListener {
                actionListener?.onUserClicked(user, item.isCustomer ?: false)
            }
        } ?: run {
            // Clearing cancels any pending Glide load, so an older request cannot put its image
            // into this recycled view later.
            GlideApp.with(itemView.context).clear(userAvatarImageView)
            userAvatarImageView.setImageDrawable(null)
            userNameTextView.text = null
            userNameTextView.setOnClickListener(null)
            userAvatarImageView.setOnClickListener(null)
        }

        // The last-modified time wins, and the return skips the created time. With a name set and
        // a time of 3:05 PM UTC, the text becomes " • 3:05 PM UTC". With no name it becomes " 3:05
        // PM UTC".
        item.lastModifiedByDateTime?.withZone(displayTimeZone)?.let { modifiedTime ->
            noteTimeTextView.text = "${if (userNameTextView.text.isBlank()) "" else " $BULLET"} ${modifiedTime.toString(TIME_PATTERN)}"
            return
        }

        // Used only when there is no last-modified time. It is formatted the same way.
        item.createdByDateTime?.withZone(displayTimeZone)?.let { createdTime ->
            noteTimeTextView.text = "${if (userNameTextView.text.isBlank()) "" else " $BULLET"} ${createdTime.toString(TIME_PATTERN)}"
            return
        }
    }
}
