/*
 * Selects a tapped media button: highlights it, opens the media container, and hides the keyboard.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.view.View
import android.widget.ImageButton
import com.solviria.eventsthatflow.utils.extention.hideKeyboard

internal class SelectMediaContainer(
        val fragment: ChatFragment,
        val selectColorAction: MediaButtonHighlighter,
        val showMediaContainer: ShowMediaContainer) : Function3<View, Boolean, Boolean, Unit> {
    override fun invoke(view: View, selectedTrendy: Boolean, hasLocationPermission: Boolean) {
        // Throws ClassCastException unless the view is an ImageButton.
        selectColorAction.invoke(view as ImageButton)
        // The flag is inverted, so true hides the map and share button, matching the map fragment
        // removal below.
        showMediaContainer.invoke(view, selectedTrendy, !hasLocationPermission)

        // remove the map fragment when the location container is hidden
        if (hasLocationPermission) {
            fragment.mapFragment?.let {
                // commitAllowingStateLoss lets the removal go through even after the fragment
                // manager has saved its state.
                fragment.parentFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }
        fragment.activity?.let { hideKeyboard(it) }
    }
}
