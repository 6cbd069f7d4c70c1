/*
 * Handles taps on the home screen's floating button. Each tap rebuilds the menu rows with the
 * matching item callback, swaps the button icon and records the new scene on the fragment. It then
 * fades to that scene with the shared TransitionSet. The button plays an open or close bounce
 * guarded by ActionButtonAnimationListener, and the scene container gets a new
 * ActionMenuSceneClickListener tied to that animation. fragment and dismiss are public so these
 * helper listeners can reach them.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar

import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.transition.Scene
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.animation.AppBounceInterpolator
import com.solviria.eventsthatflow.domain.model.analytics.AppLogParams
import com.solviria.eventsthatflow.utils.analytics.server.AppAnalytics
import com.solviria.eventsthatflow.utils.analytics.server.keys.LogEventKey

/**
 * Toggles the floating action menu between scene1 (closed) and scene2 (open).
 */
internal class ActionButtonToggleListener(
    val fragment: HomeFragment,
    private val scene1: Scene,
    private val scene2View: View,
    val dismiss: ActionMenuDismiss,
    private val scene2: Scene,
    private val transitionSet: TransitionSet
) : View.OnClickListener {

    override fun onClick(v: View) {
        val goToScene2: Boolean
        // Any scene other than scene1, including null, is treated as open and toggles back to
        // scene1.
        fragment.currentMenuScene = if (fragment.currentMenuScene == scene1) {
            // The open menu is built inside scene2View, and each of its rows runs the item and
            // then closes the menu.
            fragment.createActionMenu(scene2View as ViewGroup, ActionMenuOpenItemAction(this))
            fragment.binding.contentHome.floatingActionButton.setImageResource(R.drawable.floating_button_clicked)
            goToScene2 = true
            scene2
        } else {
            // Scene1's root is the shared scene root, which still shows the open menu at this
            // point. Its rows are therefore rebuilt with the close callback while they fade out.
            fragment.createActionMenu(scene1.sceneRoot, ActionMenuCloseItemAction(this))
            fragment.binding.contentHome.floatingActionButton.setImageResource(R.drawable.floating_button_normal)
            goToScene2 = false
            scene1
        }

        // Analytics is logged only when opening, not when closing.
        if (goToScene2) {
            AppAnalytics.get().logEvent(
                LogEventKey.APPLICATION_HOME_BUTTON,
                AppLogParams(
                    additionalDetail = "action_button_open"
                )
            )
        }

        // The transition runs after the menu is built so the target scene already holds its items.
        TransitionManager.go(fragment.currentMenuScene!!, transitionSet)
        val anim =
            if (goToScene2) AnimationUtils.loadAnimation(fragment.context, R.anim.floating_click_open)
            else AnimationUtils.loadAnimation(fragment.context, R.anim.floating_click_close)
        // Bounce interpolator replaces the one loaded from the animation resource.
        anim.interpolator = AppBounceInterpolator(0.2, 10.0)
        // Listener disables the button for the animation's duration; see
        // ActionButtonAnimationListener.
        anim.setAnimationListener(ActionButtonAnimationListener(this))
        v.startAnimation(anim)

        // Rebound on every toggle so the listener checks the animation most recently started.
        scene2View.findViewById<View>(R.id.scene_container).setOnClickListener(
            ActionMenuSceneClickListener(this,anim)
        )
    }
}
