/*
 * Holds the animation started by the latest toggle. While it runs, dismiss(false) leaves the menu
 * open; once it has ended, dismiss(true) returns to scene1.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar

import android.view.View
import android.view.animation.Animation

/**
 * Tap on the scene container closes the menu only once the button animation has finished.
 */
internal class ActionMenuSceneClickListener(
    private val parent: ActionButtonToggleListener,
    private val animation: Animation
) : View.OnClickListener {

    override fun onClick(v: View?) {
        parent.dismiss(animation.hasEnded())
    }
}
