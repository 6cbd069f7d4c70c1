/*
 * Binds the attendees row of the new-appointment list. With no people it displays an empty row;
 * otherwise it displays a data row listing each person's full name on its own line. Both states
 * carry the same section title, which is upper-cased from the label passed to onBind. Listeners
 * set in init route the empty-row tap, the edit button and the availability link to the delegate.
 * Colours are applied once there rather than on each bind.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

class PeopleViewHolder(itemView: View, delegate: NewAppointmentAdapterDelegate) : NewAppointmentAdapter.NewAppointmentViewHolder(itemView, delegate) {

    companion object {
        val LAYOUT_RES_ID = R.layout.new_appointment_people_row
    }

    val emptyRow: ViewGroup = itemView.findViewById(R.id.empty_row)
    val dataRow: ViewGroup = itemView.findViewById(R.id.data_row)
    val editButton: View = itemView.findViewById(R.id.people_edit)
    val peopleNames: TextView = itemView.findViewById(R.id.people_names)
    val viewAvailability: TextView = itemView.findViewById(R.id.availability_text)

    val emptyStateSectionTitle: TextView = itemView.findViewById(R.id.attendees_title_empty)
    val fillStateSectionTitle: TextView = itemView.findViewById(R.id.attendees_title_fill)
    val arrow: ImageView = itemView.findViewById(R.id.arrow)
    val subtitle: TextView = itemView.findViewById(R.id.subtitle)
    val labelImage: ImageView = itemView.findViewById(R.id.iv_label_icon)

    init {
        emptyRow.setOnClickListener {
            delegate.onPeopleRowClick()
        }
        editButton.setOnClickListener {
            delegate.onPeopleEdit()
        }
        viewAvailability.setOnClickListener {
            delegate.onPeopleViewAvailability()
        }
        arrow.setColorFilter(delegate.themeColor)
        viewAvailability.setTextColor(delegate.themeColor)
        // Unlike the other tinted views, the subtitle does not use the delegate's theme colour. It
        // takes the main colour of the BOOK_ROOM_IPHONE appearance at 0.9 alpha.
        subtitle.setTextColor(setAlphaColor(AppearanceHandler.getAppearance("BOOK_ROOM_IPHONE").mainColor, 0.9f))
        labelImage.setColorFilter(delegate.themeColor)
    }

    override fun onBind() {

    }

    fun onBind(people: List<SeminarUser>, attendeesSectionLabel: String) {

        emptyStateSectionTitle.text = attendeesSectionLabel.toUpperCase()
        fillStateSectionTitle.text = attendeesSectionLabel.toUpperCase()

        if (people.isNotEmpty()) {
            // Each name is followed by a newline, and then the final character is cut off. For two
            // people A and B the text builds up as "A\nB\n" and ends as "A\nB". The cut cannot
            // reach a negative length because this branch only runs when there is at least one
            // person.
            var txt = ""
            for (p in people) {
                txt += p.fullName + "\n"
            }
            txt = txt.substring(0, txt.length - 1)
            peopleNames.text = txt

            emptyRow.gone()
            dataRow.show()
        } else {
            dataRow.gone()
            emptyRow.show()
        }

    }

}
