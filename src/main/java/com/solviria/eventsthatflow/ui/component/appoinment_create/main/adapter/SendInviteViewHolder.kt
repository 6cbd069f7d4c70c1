/*
 * A list row with a switch for sending invites, tinted with the delegate's theme color when it is
 * created. The adapter binds it through onBind(isSendInvites, isSendInvitesEnable), which sets the
 * switch and the texts without animation and installs a listener. Later user toggles report the
 * new value to the delegate's onSendInviteUpdate and fade the title and subtitle to the matching
 * on or off strings. An overlay view is shown when sending invites is not enabled.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.adapter

import android.widget.TextView
import com.kyleduo.switchbutton.SwitchButton
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.createDrawable
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.setTextWithAlphaAnimation
import com.solviria.eventsthatflow.utils.extention.show
import android.view.View

class SendInviteViewHolder(itemView: View,
                           delegate: NewAppointmentAdapterDelegate):
    NewAppointmentAdapter.NewAppointmentViewHolder(itemView, delegate) {

    val switchButton: SwitchButton = itemView.findViewById(R.id.switch_button)
    val titleView: TextView = itemView.findViewById(R.id.title)
    val subtitleView: TextView = itemView.findViewById(R.id.subtitle)
    val enableBackground: View = itemView.findViewById(R.id.enable_background)

    override fun onBind() {
        // Only reports changes to the delegate; unlike the listener installed by the two-argument
        // onBind, it leaves the texts unchanged.
        switchButton.setOnCheckedChangeListener { _, isChecked ->
            delegate.onSendInviteUpdate(isChecked)
        }
    }

    fun onBind(isSendInvites: Boolean, isSendInvitesEnable: Boolean) {
        // The overlay is visible exactly when the option is disabled: false shows it, true hides
        // it.
        enableBackground.show(!isSendInvitesEnable)

        // The listener below is attached after this assignment, so this programmatic change never
        // triggers that new listener.
        switchButton.isChecked = isSendInvites

        switchButton.setOnCheckedChangeListener { _, isChecked ->
            delegate.onSendInviteUpdate(isChecked)
            updateItemTextWithAnimation(isChecked)
        }

        // Binding sets the texts directly; only user toggles go through the alpha animation.
        updateItemText(isSendInvites)
    }

    private fun updateItemText(isChecked: Boolean) {
        if (isChecked) {
            titleView.setText(R.string.create_appointment_main_send_invites_title_on)
            subtitleView.setText(R.string.create_appointment_main_send_invites_subtitle_on)
        } else {
            titleView.setText(R.string.create_appointment_main_send_invites_title_off)
            subtitleView.setText(R.string.create_appointment_main_send_invites_subtitle_off)
        }
    }

    private fun updateItemTextWithAnimation(isChecked: Boolean) {
        if (isChecked) {
            titleView.setTextWithAlphaAnimation(R.string.create_appointment_main_send_invites_title_on)
            subtitleView.setTextWithAlphaAnimation(R.string.create_appointment_main_send_invites_subtitle_on)
        } else {
            titleView.setTextWithAlphaAnimation(R.string.create_appointment_main_send_invites_title_off)
            subtitleView.setTextWithAlphaAnimation(R.string.create_appointment_main_send_invites_subtitle_off)
        }
    }

    init {
        // The switch background and the subtitle color are both derived from the delegate's theme
        // color, with the subtitle at 0.9 alpha.
        switchButton.backDrawable = switchButton.createDrawable(delegate.themeColor)
        subtitleView.setTextColor(delegate.themeColor.setAlphaColor(0.9f))
    }

    companion object {
        const val LAYOUT_RES_ID = R.layout.new_appointment_send_invite_row
    }
}
