/*
 * Opens the chat media panel with an animated constraint change. Three ConstraintSets are cloned
 * from the input bar, the root and the media container, edited so the indicator sits under the
 * tapped button, the panel shows, and GIF search and map views follow the two flags, then all
 * applied after one delayed transition starts.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager

internal class ShowMediaContainer(val fragment: ChatFragment) : Function3<ImageButton, Boolean, Boolean, Unit> {
    override fun invoke(view: ImageButton, selectedTrendy: Boolean, hasLocationPermission: Boolean) {
        fragment.hideKeyboard()
        // Separate sets are needed because a ConstraintSet applies only to the children of the
        // layout it was cloned from.
        val inputContainerConstraintSet = ConstraintSet()
        val containerConstraintSet = ConstraintSet()
        val mediaConstraintSet = ConstraintSet()


        // Cloning copies each layout's current constraints, so only the edits below change what is
        // on screen.
        inputContainerConstraintSet.clone(fragment.binding.inputContainer)
        containerConstraintSet.clone(fragment.binding.rootContainer)
        mediaConstraintSet.clone(fragment.binding.constraintLayoutChatMediaContainer)

        // show indicator
        inputContainerConstraintSet.connect(fragment.binding.viewChatIndicator.id, ConstraintSet.START, view.id, ConstraintSet.START)
        inputContainerConstraintSet.connect(fragment.binding.viewChatIndicator.id, ConstraintSet.END, view.id, ConstraintSet.END)
        inputContainerConstraintSet.setVisibility(fragment.binding.viewChatIndicator.id, ConstraintSet.VISIBLE)

        // show container
        containerConstraintSet.setVisibility(fragment.binding.constraintLayoutChatMediaContainer.id, ConstraintSet.VISIBLE)

        // show gif search only when requested
        if (selectedTrendy) {
            mediaConstraintSet.setVisibility(fragment.binding.linerLayoutChatGifSearch.id, ConstraintSet.VISIBLE)
        } else {
            mediaConstraintSet.setVisibility(fragment.binding.linerLayoutChatGifSearch.id, ConstraintSet.GONE)
        }

        // show map and send button only when requested
        if (hasLocationPermission) {
            mediaConstraintSet.setVisibility(fragment.binding.frameLayoutChatLocationContainer.id, ConstraintSet.VISIBLE)
            mediaConstraintSet.setVisibility(fragment.binding.buttonChatMediaShareLocation.id, ConstraintSet.VISIBLE)
        } else {
            mediaConstraintSet.setVisibility(fragment.binding.frameLayoutChatLocationContainer.id, ConstraintSet.GONE)
            mediaConstraintSet.setVisibility(fragment.binding.buttonChatMediaShareLocation.id, ConstraintSet.GONE)
        }

        // Must run before applyTo so the constraint changes animate inside the root container.
        TransitionManager.beginDelayedTransition(fragment.binding.rootContainer)

        containerConstraintSet.applyTo(fragment.binding.rootContainer)
        inputContainerConstraintSet.applyTo(fragment.binding.inputContainer)
        mediaConstraintSet.applyTo(fragment.binding.constraintLayoutChatMediaContainer)
    }
}
