/*
 * Shows the online-meeting switch, with its back drawable built from the appearance color. Each
 * checked change is forwarded to onEnableListener, which is fixed at construction.
 */
package com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder

import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.kyleduo.switchbutton.SwitchButton
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.createDrawable
import com.solviria.eventsthatflow.utils.extention.inflateView

class FieldOnlineMeetingSwitcherViewHolder(
    parent: ViewGroup,
    appearanceColor: Int,
    onEnableListener: (Boolean) -> Unit
) : RecyclerView.ViewHolder(parent.inflateView(FIELD_LAYOUT_RES)) {
    companion object {
        private val FIELD_LAYOUT_RES = R.layout.layout_new_session_online_meeting_row
    }

    private val onlineMeetingSwitch = itemView.findViewById<SwitchButton>(R.id.switcher)
    /**
     * Built once per holder, so every bind attaches the same listener object.
     */
    private val switcherCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked -> onEnableListener(isChecked) }

    init {
        onlineMeetingSwitch.backDrawable = onlineMeetingSwitch.createDrawable(appearanceColor)
    }

    fun bind(isOnlineMeetingEnable: Boolean) {
        // The state is set before the listener is attached. On the first bind, no listener from
        // this holder is attached yet, but on later binds the listener from the previous bind is
        // still attached while the state is set.
        onlineMeetingSwitch.isChecked = isOnlineMeetingEnable
        onlineMeetingSwitch.setOnCheckedChangeListener(switcherCheckedChangeListener)
    }
}
