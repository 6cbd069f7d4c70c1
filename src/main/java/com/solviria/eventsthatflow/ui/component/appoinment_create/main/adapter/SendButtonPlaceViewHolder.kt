/*
 * A list row that holds space for the send button, tinted with the delegate's theme color. The
 * adapter calls onBind(isVisible) to hide the row by passing the flag to show and swapping in
 * zero-size layout params, or to show it by restoring its original params.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.adapter

import android.view.View
import android.view.ViewGroup
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.show

class SendButtonPlaceViewHolder(_view: View, delegate: NewAppointmentAdapterDelegate) :
    NewAppointmentAdapter.NewAppointmentViewHolder(_view, delegate) {

    /**
     * Captured once from the inflated view, so a shown row always gets back the size it was
     * inflated with.
     */
    private val startLayoutParams: ViewGroup.LayoutParams = _view.layoutParams
    private val hideLayoutParams = ViewGroup.LayoutParams(0, 0)

    fun onBind(isVisible: Boolean) {
        itemView.show(isVisible)
        // A hidden row is collapsed to zero size so it takes no space in the list
        itemView.layoutParams = if (isVisible)
            startLayoutParams else
            hideLayoutParams
        itemView.requestLayout()
    }

    override fun onBind() {  }

    companion object {
        const val LAYOUT_RES_ID = R.layout.new_appointment_send_button_place_row
    }

    init {
        itemView.setBackgroundColor(delegate.themeColor)
    }
}
