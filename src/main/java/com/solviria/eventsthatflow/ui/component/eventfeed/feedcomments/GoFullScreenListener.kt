/*
 * Moves playback between the full-screen and inline player views when the full-screen dialog
 * toggles.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.solviria.eventsthatflow.ui.widget.ExoPlayerFullScreenDialogFragment

class GoFullScreenListener: ExoPlayerFullScreenDialogFragment.DialogFragmentExoPlayerFullScreenListener {
    override fun toggleFullScreen(player: Player, original: PlayerView?, current: PlayerView?) {
        // Attaches the player to the original view and detaches it from the current one.
        PlayerView.switchTargetView(player, current, original)
    }
}
