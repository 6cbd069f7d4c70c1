/*
 * Tracks drawer sliding: at offset 0 it resets openedDrawer and passes both activity drawers to
 * let2 with an unlock listener, otherwise with a lock listener.
 */
package com.solviria.eventsthatflow.ui.main

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.solviria.eventsthatflow.utils.extention.let2

class DrawerStateListener(
    val activity: MainDrawerActivity
) : DrawerLayout.SimpleDrawerListener() {
    var openedDrawer: Int = -1

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        if (slideOffset == 0f) {
            openedDrawer = -1
            let2(
                activity.chatDrawer,
                activity.navDrawer,
                DrawerSlideUnlockListener(this)
            )
        } else {
            // A non-negative openedDrawer, which this class never sets, skips the lock listener.
            if (openedDrawer < 0) {
                let2(activity.chatDrawer, activity.navDrawer, DrawerSlideLockListener(this))
            }
        }
    }
}
