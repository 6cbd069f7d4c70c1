/*
 * Shows the session visibility toggle together with a label that names the current mode, and
 * passes changes to onCheckedChangeListener. Admin status is fixed at construction. Admins get an
 * unlocked switch; everyone else gets one locked to the right, which always reads as visible to
 * specified. bind positions the switch only when it is unlocked, sets the label from the switch's
 * actual position, and then attaches the shared listener.
 */
package com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.widget.SwitchWithText
import com.solviria.eventsthatflow.utils.extention.inflateView

class FieldVisibilityModeViewHolder(
        parent: ViewGroup,
        private val onCheckedChangeListener: (Boolean) -> Unit,
        private val isCurrentUserAdmin: Boolean,
        appearanceColor: Int
) : RecyclerView.ViewHolder(parent.inflateView(FIELD_LAYOUT_RES)) {

    private val visibilityText = itemView.findViewById<TextView>(R.id.text_newSession_visibility)
    private val switcher = itemView.findViewById<SwitchWithText>(R.id.switcher_newSession_visibilitySwitcher)
    /**
     * A single listener object is created per holder and reattached on each bind. It updates the
     * label itself so the text follows user toggles between binds.
     */
    private val switcherChangeListener = object : SwitchWithText.SwitchStateChangedListener {
        override fun onSwitchStateChanged(isSwitchOnLeft: Boolean) {
            // Switch on the left means visible to all, so the listener gets the inverted state
            onCheckedChangeListener.invoke(!isSwitchOnLeft)
            visibilityText.setText(if (isSwitchOnLeft) {
                R.string.session_visible_to_all_label
            } else {
                R.string.session_visible_to_specified_label
            })
        }
    }

    init {
        switcher.setMainColor(appearanceColor)
        if (isCurrentUserAdmin) {
            switcher.unlock()
        } else {
            switcher.lockAtRight()
        }
    }

    fun bind(isChecked: Boolean) {
        if (!switcher.isLock) {
            // isChecked is written directly as the left position. A locked switch skips this and
            // keeps the position set in init.
            switcher.isSwitchOnLeft = isChecked
            switcher.switchTheSwitch()
        }
        // The label is read from the switch rather than from isChecked, so a locked switch shows
        // its locked mode whatever value is bound.
        visibilityText.setText(if (switcher.isSwitchOnLeft) {
            R.string.session_visible_to_all_label
        } else {
            R.string.session_visible_to_specified_label
        })
        switcher.setSwitchStateChangedListener(switcherChangeListener)
    }

    companion object {
        private val FIELD_LAYOUT_RES = R.layout.layout_new_session_visibility_mode_row
    }
}
