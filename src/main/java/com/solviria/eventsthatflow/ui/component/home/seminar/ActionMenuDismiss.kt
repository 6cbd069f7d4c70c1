/*
 * Shared by the toggle listener and its helpers to close the action menu. It sets the fragment's
 * current scene before the fade, so the next button tap sees scene1 and opens again.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar

import androidx.transition.Scene
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.solviria.eventsthatflow.R

/**
 * Closes the action menu by returning to scene1 and restoring the normal button icon.
 */
internal class ActionMenuDismiss(
    private val fragment: HomeFragment,
    private val scene1: Scene,
    private val transitionSet: TransitionSet
) {

    /**
     * Passing false leaves the menu and icon unchanged; used to ignore taps while the animation
     * runs.
     */
    operator fun invoke(goToScene1: Boolean = true) {
        if (goToScene1) {
            fragment.currentMenuScene = scene1
            // currentMenuScene was just set to scene1, so the non-null assertion cannot fail here.
            TransitionManager.go(fragment.currentMenuScene!!, transitionSet)
            // The icon is reset here because closing from a row or the scene container never
            // passes through the toggle listener.
            fragment.binding.contentHome.floatingActionButton.setImageResource(R.drawable.floating_button_normal)
        }
    }
}
