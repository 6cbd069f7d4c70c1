/*
 * Sort orders for profile connections, each paired with the string resource used as its label.
 */
package com.solviria.eventsthatflow.ui.component.profileconnections.refine

import androidx.annotation.StringRes

import com.solviria.eventsthatflow.R

enum class ArrangeBy(@StringRes val labelRes: Int) {
    RECENTLY_ADDED(R.string.filter_label_recently_added),
    A_Z(R.string.filter_label_a_z)
}
