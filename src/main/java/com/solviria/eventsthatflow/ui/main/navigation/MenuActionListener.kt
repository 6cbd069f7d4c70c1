/*
 * Callbacks from the drawer menu that open a menu item's screen, the profile screens, or company
 * home.
 */
package com.solviria.eventsthatflow.ui.main.navigation

import com.solviria.eventsthatflow.ui.main.navigation.model.DrawerMenuItem

interface MenuActionListener {
    fun goToActivityByMenuItem(navItem: DrawerMenuItem)
    fun goToProfileActivity(isCompany: Boolean)
    fun goToProfileEditActivity(isCompany: Boolean)
    fun goToCompanyHomeActivity()
}
