/*
 * When invoked with the chat and nav drawers, it records on the owner which one is visible and
 * locks the other closed, so only one drawer can be open at a time.
 */
package com.solviria.eventsthatflow.ui.main

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout

internal class DrawerSlideLockListener constructor(
    private val owner: DrawerStateListener
) : (CoordinatorLayout, CoordinatorLayout) -> Unit {

    // openedDrawer: 1 while the nav drawer is visible, 2 while the chat drawer is visible
    override fun invoke(chat: CoordinatorLayout, nav: CoordinatorLayout) {
        // Nav is checked first, so if both are visible the chat drawer is the one locked. If
        // neither is visible, openedDrawer and the lock modes stay as they were.
        if (owner.activity.drawerLayout.isDrawerVisible(nav)) {
            owner.openedDrawer = 1

            owner.activity.drawerLayout.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                chat
            )
        } else if (owner.activity.drawerLayout.isDrawerVisible(chat)) {
            owner.openedDrawer = 2

            owner.activity.drawerLayout.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                nav
            )
        }
    }
}
