/*
 * A list row holding the send button, whose clicks go to the delegate's onSendButtonClicked. Each
 * call to onBind(isSendVisible, isSendEnable, sendButtonText) sets the row's visibility, the
 * button's enabled state and its label, while the no-argument override does nothing.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.adapter

import android.view.View
import android.widget.TextView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.show

class SendButtonViewHolder(_view: View, delegate: NewAppointmentAdapterDelegate) :
    NewAppointmentAdapter.NewAppointmentViewHolder(_view, delegate) {

    private val sendButton: TextView = _view.findViewById(R.id.textView_createAppointment_sendButton)

    fun onBind(isSendVisible: Boolean, isSendEnable: Boolean, sendButtonText: String) {
        itemView.show(isSendVisible)
        sendButton.isEnabled = isSendEnable
        sendButton.text = sendButtonText
    }

    override fun onBind() { }

    init {
        // Registered once here, so rebinding the row never stacks extra click listeners.
        sendButton.setOnClickListener { delegate.onSendButtonClicked() }
    }

    companion object {
        const val LAYOUT_RES_ID = R.layout.new_appointment_send_button_row
    }
}
