/*
 * A list row with a switch for sending updates, tinted with the delegate's theme color when it is
 * created. The adapter binds it through onBind(isSendUpdates), which sets the switch state and the
 * texts without animation and then installs a listener. Afterwards, each user toggle reports the
 * new value to the delegate's onSendUpdatesUpdate and fades the title and subtitle to the on or
 * off strings. The no-argument onBind installs a listener that only reports changes and leaves the
 * texts alone.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.adapter

import android.view.View
import android.widget.TextView
import com.kyleduo.switchbutton.SwitchButton
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.createDrawable
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.setTextWithAlphaAnimation

class SendUpdatesViewHolder(itemView: View,
                            delegate: NewAppointmentAdapterDelegate):
    NewAppointmentAdapter.NewAppointmentViewHolder(itemView, delegate) {

    val switchButton: SwitchButton = itemView.findViewById(R.id.switch_button)
    val titleView: TextView = itemView.findViewById(R.id.title)
    val subtitleView: TextView = itemView.findViewById(R.id.subtitle)
    val enableBackground: View = itemView.findViewById(R.id.enable_background)

    override fun onBind() {
        switchButton.setOnCheckedChangeListener { _, isChecked ->
            delegate.onSendUpdatesUpdate(isChecked)
        }
    }

    fun onBind(isSendUpdates: Boolean) {
        // The state is assigned before the listener below is attached, so this programmatic change
        // does not trigger that new listener.
        switchButton.isChecked = isSendUpdates

        switchButton.setOnCheckedChangeListener { _, isChecked ->
            delegate.onSendUpdatesUpdate(isChecked)
            updateItemTextWithAnimation(isChecked)
        }

        // The first texts appear without animation; only later toggles by the user animate them.
        updateItemText(isSendUpdates)
    }

    private fun updateItemTextWithAnimation(isChecked: Boolean) {
        if (isChecked) {
            titleView.setTextWithAlphaAnimation(R.string.create_appointment_main_send_updates_title_on)
            subtitleView.setTextWithAlphaAnimation(R.string.create_appointment_main_send_updates_subtitle_on)
        } else {
            titleView.setTextWithAlphaAnimation(R.string.create_appointment_main_send_updates_title_off)
            subtitleView.setTextWithAlphaAnimation(R.string.create_appointment_main_send_updates_subtitle_off)
        }

        // Requests a redraw of the whole row after both text views have started their animations.
        itemView.invalidate()
    }

    private fun updateItemText(isChecked: Boolean) {
        if (isChecked) {
            titleView.setText(R.string.create_appointment_main_send_updates_title_on)
            subtitleView.setText(R.string.create_appointment_main_send_updates_subtitle_on)
        } else {
            titleView.setText(R.string.create_appointment_main_send_updates_title_off)
            subtitleView.setText(R.string.create_appointment_main_send_updates_subtitle_off)
        }
    }

    init {
        // The switch background and the subtitle color both come from the delegate's theme color,
        // with the subtitle at 0.9 alpha.
        switchButton.backDrawable = switchButton.createDrawable(delegate.themeColor)
        subtitleView.setTextColor(delegate.themeColor.setAlphaColor(0.9f))
    }

    companion object {
        const val LAYOUT_RES_ID = R.layout.new_appointment_send_updates_row
    }
}
