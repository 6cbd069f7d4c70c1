/*
 * Counterpart to DrawerSlideLockListener, it unlocks both the chat and nav drawers so either can
 * be opened again.
 */
package com.solviria.eventsthatflow.ui.main

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout

internal class DrawerSlideUnlockListener constructor(
    private val owner: DrawerStateListener
) : (CoordinatorLayout, CoordinatorLayout) -> Unit {

    /**
     * Only the lock modes are reset here, and owner.openedDrawer keeps its last value.
     */
    override fun invoke(chat: CoordinatorLayout, nav: CoordinatorLayout) {
        owner.activity.drawerLayout.setDrawerLockMode(
            DrawerLayout.LOCK_MODE_UNLOCKED,
            chat
        )
        owner.activity.drawerLayout.setDrawerLockMode(
            DrawerLayout.LOCK_MODE_UNLOCKED,
            nav
        )
    }
}
