/*
 * Deep link categories, each carrying a string resource id for its label instead of a literal
 * string.
 */
package com.solviria.eventsthatflow.ui.component.deep_link

import androidx.annotation.StringRes

import com.solviria.eventsthatflow.R

enum class DeepLinkCategory(@StringRes val displayName: Int) {
    SCHEDULE(R.string.deep_link_category_schedule),
    MATERIAL(R.string.deep_link_category_material),
    ATTENDEE(R.string.deep_link_category_attendee),
    MENU(R.string.deep_link_category_menu)
}
