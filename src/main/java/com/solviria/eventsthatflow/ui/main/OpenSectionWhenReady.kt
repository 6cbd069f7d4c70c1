/*
 * Opens a main navigation fragment as the only entry in the main container, waiting while the
 * fragment manager's state is saved. It polls isStateSaved, and once that is clear it records the
 * screen name, optionally selects the menu item, empties the back stack and commits a replace,
 * with a fade if requested.
 */
package com.solviria.eventsthatflow.ui.main

import androidx.fragment.app.FragmentManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.main.navigation.MenuPagerAdapter
import com.solviria.eventsthatflow.utils.L
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun MainDrawerActivity.openSectionWhenReady(
    fragment: MainNavigationFragment,
    selectMenuItem: Boolean = false,
    type: MainNavigator.NavAnimationType
) {
    // The range 1 until 10 gives nine checks, so waiting is at most nine times 500 ms, which is
    // 4.5 s. If the state stays saved throughout, nothing is opened.
    val total = 10
    for (i in 1 until total) {
        if (supportFragmentManager.isStateSaved) {
            delay(500)
        } else {
            withContext(Dispatchers.Main) {
                try {
                    // This value is set first because it serves both as the menu code and as the
                    // fragment tag.
                    currentScreenName = fragment.getNavDrawerItem()

                    if (selectMenuItem) {
                        MenuPagerAdapter.selectMenuItem(currentScreenName)
                    }

                    if (supportFragmentManager.backStackEntryCount > 0) {
                        // Passing null with POP_BACK_STACK_INCLUSIVE pops every entry, so the new
                        // section becomes the root.
                        supportFragmentManager.popBackStackImmediate(
                            null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    }
                    val transaction = supportFragmentManager.beginTransaction()

                    if (type == MainNavigator.NavAnimationType.FADE) {
                        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                    }

                    // This commit still goes through if the state becomes saved between the check
                    // and this line.
                    transaction
                        .replace(mainContainerId, fragment, currentScreenName)
                        .commitAllowingStateLoss()
                } catch (e: Exception) {
                    L.e("Something went wrong during opening section. ${Thread.currentThread().name}")
                    L.e(e, true)
                }
            }
            // The loop stops after the first attempt made while the state is not saved, even if
            // that attempt threw.
            break
        }
    }
}
