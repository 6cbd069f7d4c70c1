/*
 * Binds a participation-status entry of the activity list to one line of text that starts with the
 * author's name, followed by the time. When an author exists, the name becomes a clickable span
 * coloured by whether the author is a customer; otherwise the note is shown as plain text. Tapping
 * the row, or the text outside the name, passes the adapter position to changeState, and
 * stateEnable and stateDisable show or hide the time.
 */
package com.solviria.eventsthatflow.ui.component.appointment_activity.adapter.viewholder

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationNoteModel
import com.solviria.eventsthatflow.ui.component.appointment_activity.adapter.ActivityActionListener
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

import org.joda.time.DateTimeZone

/**
 * attendeeColor and customerColor are colour ints, and one of them is applied as the link colour
 * of the author's name.
 */
class ActivityViewHolderParticipateStatusType(_view: View,
                                              private val attendeeColor: Int,
                                              private val customerColor: Int,
                                              stateChangeListener: SelectableViewHolder.StateChangeListener,
                                              val displayTimeZone: DateTimeZone)
    : SelectableViewHolder(_view, stateChangeListener) {

    private val noteTextView: TextView = _view.findViewById(R.id.textView_item_note)
    private val noteTimeTextView: TextView = _view.findViewById(R.id.textView_item_time)

    companion object {
        private const val TIME_PATTERN = "h:mm a z"

        @JvmField
        val LAYOUT_RES_ID = R.layout.list_item_appointment_activity_participate_status
    }

    fun bind(item: RoomReservationNoteModel, actionListener: ActivityActionListener?) {
        if(item.lastModifiedUser != null){
            // For a user named Kai with the note "accepted", the text is "Kai accepted" and the
            // span covers indices 0 to 3, which is the name only.
            val spannable = SpannableString("${item.lastModifiedUser!!.fullName} ${item.note}")
            // Makes the user's name at the start of the note clickable
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(textView: View) {
                    actionListener?.onUserClicked(item.lastModifiedUser, item.isCustomer ?: false)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // This removes the default link underline while keeping the colour set through
                    // setLinkTextColor.
                    ds.isUnderlineText = false
                }

            }, 0, item.lastModifiedUser!!.fullName!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            noteTextView.text = spannable
            // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent
            // highlight hides the press colour it would otherwise draw over the name.
            noteTextView.movementMethod = LinkMovementMethod.getInstance()
            noteTextView.highlightColor = Color.TRANSPARENT
            // Any isCustomer other than true, including null, picks attendeeColor.
            noteTextView.setLinkTextColor(if (item.isCustomer != true) attendeeColor else customerColor)
        }else {
            noteTextView.text = item.note
        }
        // The time falls back to createdByDateTime only when lastModifiedByDateTime is null; no
        // bullet is added, because the name is part of the note text here.
        item.lastModifiedByDateTime?.withZone(displayTimeZone)?.let {
            noteTimeTextView.text = it.toString(TIME_PATTERN)
        } ?: item.createdByDateTime?.withZone(displayTimeZone)?.let {
            noteTimeTextView.text = it.toString(TIME_PATTERN)
        }
    }

    override fun stateEnable() {
        noteTimeTextView.show()
    }

    override fun stateDisable() {
        noteTimeTextView.gone()
    }

    init {
        itemView.setOnClickListener { changeState(adapterPosition) }
        // Taps on the text that miss the name span are forwarded to the row, so they toggle its
        // state like a tap elsewhere on the row.
        noteTextView.setOnClickListener { itemView.performClick() }
    }
}
