/*
 * Callback that receives the drawer menu item that was clicked for navigation.
 */
package com.solviria.eventsthatflow.ui.main.navigation.adapter_new

import com.solviria.eventsthatflow.ui.main.navigation.model.DrawerMenuItem

interface OnNavigationItemClickListener {

    fun onNavigationItemClick(
        drawerMenuItem: DrawerMenuItem
    )

}
