/*
 * Binds a group header row in the appointments list. It sets a title taken from whichever grouping
 * key is present and a count label for the group.
 */
package com.solviria.eventsthatflow.ui.component.appointment.adapter

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.appointment.DraftAppointmentMock
import com.solviria.eventsthatflow.ui.component.appointment.model.AppointmentArrange
import com.solviria.eventsthatflow.utils.extention.getResString

import java.util.Locale

class AppointmentsListHeaderViewHolder(itemView: View, appearanceColor: Int) :
    RecyclerView.ViewHolder(itemView) {

    private val header: TextView = itemView.findViewById(R.id.date)
    private val count: TextView = itemView.findViewById(R.id.count)
    private val background: ConstraintLayout = itemView.findViewById(R.id.cl_item_header)

    init {
        // Tints the header background with the given color at alpha 229 of 255, so it is slightly
        // translucent.
        background.backgroundTintList = ColorStateList.valueOf(appearanceColor).withAlpha(229)
    }

    fun onBind(arrange: AppointmentArrange?, size: Int?) {

        // With no arrange, both labels keep whatever text they already had.
        if (arrange == null) return

        val date = arrange.date
        val host = arrange.host
        val location = arrange.location
        val customer = arrange.customer

        // The first non-null key wins, in the order date, host, location, customer. A date equal
        // to the draft placeholder shows DATE PENDING, and any other date is formatted, so a
        // Monday, March 5 becomes MONDAY, MARCH 5.
        val headerSequence = when {
            date != null -> {
                if (date.millis == DraftAppointmentMock.draftDate.millis) {
                    "DATE PENDING"
                } else {
                    date.toLocalDate().toString("EEEE, MMMM d").toUpperCase(Locale.ENGLISH)
                }
            }
            host != null -> host.fullName!!
            location != null -> location
            customer != null -> customer.fullName ?: "Customer"

            else -> "NO DATA"
        }

        header.text = headerSequence
        // The singular string is used only when size is exactly 1, so size 0 or 2 uses the plural
        // string, which is then lowercased.
        count.text = "$size ${
        getResString(
            if (size == 1) {
                R.string.appointment
            } else {
                R.string.appointments
            }
        ).toLowerCase()
        }"

    }

    companion object {
        @JvmField
        val LAYOUT_RES_ID: Int = R.layout.list_item_appointment_header
    }

}
