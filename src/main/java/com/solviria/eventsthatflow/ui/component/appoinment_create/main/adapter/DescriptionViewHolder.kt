/*
 * Static description row of the new-appointment list: it exposes its layout id through the
 * companion and binds no data, so onBind does nothing.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.adapter

import android.view.View

import com.solviria.eventsthatflow.R

class DescriptionViewHolder internal constructor(itemView: View, delegate: NewAppointmentAdapterDelegate) :
    NewAppointmentAdapter.NewAppointmentViewHolder(itemView, delegate) {

    public override fun onBind() {
        /*no-op*/
    }

    companion object {
        val LAYOUT_RES_ID = R.layout.new_appointment_description_row
    }
}
