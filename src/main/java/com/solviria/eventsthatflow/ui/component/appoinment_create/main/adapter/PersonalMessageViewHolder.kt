/*
 * Binds the personal-message row of the new-appointment list. It shows either an empty container
 * that asks the user to add a note, or a container with the note text and an edit control. The
 * section titles for both states are upper-cased from the label passed in. The no-argument onBind
 * resets the row to its empty state, and the two-argument onBind reuses it whenever the note is
 * missing.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

class PersonalMessageViewHolder(itemView: View, delegate: NewAppointmentAdapterDelegate) : NewAppointmentAdapter.NewAppointmentViewHolder(itemView, delegate) {

    companion object {
        val LAYOUT_RES_ID = R.layout.new_appointment_note_row
    }

    val emptyContainer: ViewGroup = itemView.findViewById(R.id.empty_description)
    val descriptionContainer: ViewGroup = itemView.findViewById(R.id.description_container)
    val description: TextView = itemView.findViewById(R.id.description_note)
    val edit: TextView = itemView.findViewById(R.id.note_edit)

    val emptyStateSectionTitle: TextView = itemView.findViewById(R.id.note_title_empty)
    val fillStateSectionTitle: TextView = itemView.findViewById(R.id.note_title_fill)
    val arrow: ImageView = itemView.findViewById(R.id.arrow)

    val subtitle: TextView = itemView.findViewById(R.id.subtitle)
    val doneIcon: ImageView = itemView.findViewById(R.id.data_row_done_icon)

    init {
        emptyContainer.setOnClickListener {
            delegate.onNotesRowClick()
        }
        edit.setOnClickListener {
            delegate.onNoteEditClick()
        }
        arrow.setColorFilter(delegate.themeColor)
        description.setTextColor(delegate.themeColor)
        doneIcon.setColorFilter(delegate.themeColor)
        // The subtitle is tinted with the main colour of the BOOK_ROOM_IPHONE appearance at 0.9
        // alpha, while the arrow, description and done icon use the delegate's theme colour.
        subtitle.setTextColor(setAlphaColor(AppearanceHandler.getAppearance("BOOK_ROOM_IPHONE").mainColor, 0.9f))
    }

    override fun onBind() {
        descriptionContainer.gone()
        emptyContainer.show()
    }

    fun onBind(description: String?, specialInstructionSectionLabel: String) {

        emptyStateSectionTitle.text = specialInstructionSectionLabel.toUpperCase()
        fillStateSectionTitle.text = specialInstructionSectionLabel.toUpperCase()

        // Both null and "" fall back to the empty state, so an empty note never produces a
        // description container with no text.
        if (description.isNullOrEmpty()) {
            onBind()
        } else {
            emptyContainer.gone()
            descriptionContainer.show()
            // The this. prefix is needed because the String parameter named description shadows
            // the TextView field of the same name.
            this.description.text = description
        }

    }

}
