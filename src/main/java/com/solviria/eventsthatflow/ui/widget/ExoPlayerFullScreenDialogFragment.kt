/*
 * Shows a Player full screen in a black dialog that fills the window. The caller passes in the
 * player, the PlayerView it currently renders into and a listener through the inner Builder, which
 * writes straight into this fragment's fields. Once the view exists, the player is moved from that
 * old PlayerView onto this dialog's own PlayerView. The close button and a downward swipe both
 * dismiss the dialog. On dismiss, the listener receives the player together with both views. The
 * Builder setters must run before the view is created, because onViewCreated reads the values they
 * store.
 */
package com.solviria.eventsthatflow.ui.widget

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseDialogFragment
import com.solviria.eventsthatflow.ui.common.calendar.listeners.GridViewOnSwipeTouchListener
import com.solviria.eventsthatflow.utils.extention.show

class ExoPlayerFullScreenDialogFragment : BaseDialogFragment() {

    /**
     * Null means no player was supplied, and then neither the surface switch nor the dismiss
     * callback happens.
     */
    private var playerInstance: Player? = null
    /**
     * The PlayerView the player is taken from when the dialog opens; it is handed back to the
     * listener on dismiss so the player can be returned to it.
     */
    private var originalSurface: PlayerView? = null
    private lateinit var videoContainer: FrameLayout
    private lateinit var playerView: PlayerView
    private lateinit var fullScreenButton: ImageButton
    /**
     * Optional; when it is null, dismissing the dialog leaves the player attached to this dialog's
     * PlayerView.
     */
    private var listener: DialogFragmentExoPlayerFullScreenListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Apply the full screen style
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ExoFullScreenStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The black background and MATCH_PARENT size on both axes make the dialog window cover the
        // whole screen behind the video.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        dialog.window?.attributes?.windowAnimations = R.style.ExoPlayerFullScreenViewDialogAnimation
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.dialog_fragment_exo_fullscreen, container, false)

        videoContainer = rootView.findViewById(R.id.video_container)
        playerView = rootView.findViewById(R.id.video)
        // The close button is looked up inside the PlayerView's own view hierarchy, not in the
        // rest of the dialog layout.
        fullScreenButton = playerView.findViewById(R.id.to_normal_screen)
        // The play bar is made visible if the player view has one; if it is missing, the safe call
        // skips it.
        playerView.findViewById<View>(R.id.play_bar)?.show()

        fullScreenButton.setOnClickListener { dismiss() }
        return rootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        playerInstance?.run {
            // The listener runs before super.onDismiss, while playerView still holds the player,
            // so it can move the player back.
            listener?.toggleFullScreen(this, originalSurface, playerView)
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        playerInstance?.run {
            // switchTargetView detaches the player from originalSurface and attaches it to this
            // dialog's view.
            PlayerView.switchTargetView(this, originalSurface, playerView)
        }


        // Only the downward swipe is overridden; the listener's default handling applies to every
        // other gesture.
        playerView.setOnTouchListener(object: GridViewOnSwipeTouchListener(view.context){
            override fun onSwipeBottom(): Boolean {
                dismiss()
                return true
            }
        })
    }

    fun interface DialogFragmentExoPlayerFullScreenListener {
        fun toggleFullScreen(player: Player, original: PlayerView?, current: PlayerView?)
    }

    /**
     * As an inner class, the Builder keeps no state of its own. Each setter writes a field of the
     * enclosing fragment, and build returns that same fragment, so a Builder can only be created
     * from an existing fragment instance.
     */
    inner class Builder {
        fun setPlayerInstance(player: Player?): Builder {
            playerInstance = player
            return this
        }

        fun setOldSurface(oldPlayerView: PlayerView?): Builder {
            originalSurface = oldPlayerView
            return this
        }

        fun setFullScreenListener(fullScreenListener: DialogFragmentExoPlayerFullScreenListener): Builder {
            listener = fullScreenListener
            return this
        }

        fun build(): ExoPlayerFullScreenDialogFragment = this@ExoPlayerFullScreenDialogFragment
    }
}
