/*
 * Treats the user list as plain pick-and-return: each bind hides the select icon and foreground,
 * and a click only forwards the user.
 */
package com.solviria.eventsthatflow.ui.common.filter

import android.content.Context

import com.solviria.eventsthatflow.utils.extention.gone

abstract class SingleSelectUserAdapter<T : UserCheckable>(
    context: Context
) : UserFilterAdapter<T>(context) {

    override fun displaySelection(user: T, holder: UserCheckableViewHolder) {
        with(holder) {
            foreground.gone()
            selectIcon.gone()
        }
    }

    override fun removeCheck(user: T) {
        // Selection is never shown here, so there is nothing to uncheck
    }

    override fun onUserClick(user: T) {
        // No checked flag is touched, and with a null clickListener the click does nothing.
        clickListener?.invoke(user)
    }
}
