/*
 * Builds its PlayerView in code, asks Firebase Storage for a download URL of the named file and,
 * when the URL arrives, loads it into an ExoPlayer and starts playback. The player lives from
 * onCreate to onDestroy, where it is released and cleared; onPause only halts playback. Other
 * screens open it through start, which passes the file name as the one extra.
 */
package com.solviria.eventsthatflow.ui.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.solviria.eventsthatflow.ui.main.PopUpActivity
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper

/**
 * Full-screen player for one chat video, looked up by its file name in Firebase Storage.
 */
class FirebaseVideoViewActivity : PopUpActivity() {

    private var player: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val playerView = PlayerView(this)
        setContentView(playerView)
        val exoPlayer = SimpleExoPlayer.Builder(this).build()
        player = exoPlayer
        playerView.player = exoPlayer

        // A missing file name finishes the activity; the player already built is released in
        // onDestroy.
        val fileName = intent.getStringExtra(EXTRA_FIREBASE_FILE_NAME) ?: return finish()
        // The URL comes back later. If the activity was destroyed first, player is null and
        // nothing loads.
        FirebaseHelper.Storage.getVideo(fileName).downloadUrl
                .addOnSuccessListener { uri ->
                    player?.apply {
                        setMediaItem(MediaItem.fromUri(uri))
                        prepare()
                        playWhenReady = true
                    }
                }
                .addOnFailureListener { L.e(it) }
    }

    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    override fun onDestroy() {
        player?.release()
        player = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_FIREBASE_FILE_NAME = "com.solviria.eventsthatflow.ui.common.FirebaseVideoViewActivity#firebase_file_name"

        fun start(activity: Activity, fileName: String) {
            activity.startActivity(Intent(activity, FirebaseVideoViewActivity::class.java)
                    .putExtra(EXTRA_FIREBASE_FILE_NAME, fileName))
        }
    }
}
