/*
 * Reaches the button through the toggle listener's fragment binding, so that binding must exist
 * when the animation starts and ends. Repeats leave the enabled state alone.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar

import android.view.animation.Animation

/**
 * Disables the floating button while its bounce animation plays, so repeated taps cannot start
 * overlapping toggles.
 */
internal class ActionButtonAnimationListener(
    private val parent: ActionButtonToggleListener
) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        parent.fragment.binding.contentHome.floatingActionButton.isEnabled = true
    }

    override fun onAnimationStart(animation: Animation?) {
        parent.fragment.binding.contentHome.floatingActionButton.isEnabled = false
    }
}
