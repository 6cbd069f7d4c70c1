/*
 * Wraps one MediaPlayer and a main-thread handler. play(uri) replaces any earlier player and
 * prepares the new one asynchronously, starting it once it is prepared, while play() and pause()
 * act on the player already loaded. A repeating runnable reports the position while the player
 * plays. release() cancels that runnable and frees the player, after which getIsDataSet() is
 * false.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper

/**
 * Plays one audio message: the first play loads the file, later plays resume it; the callback
 * hears the duration, the position every second and each change of state.
 */
class MediaPlayerHelper(private val context: Context, private val callback: Callback) {

    interface Callback {
        fun onPrepare(duration: Int)
        fun onProgress(currentPosition: Int)
        fun onPause()
        fun onPlay()
        fun onComplete()
        fun error(e: Exception)
    }

    private var player: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 1000 ms only while the player is playing, so a pause or a completion
     * ends the loop even without removing the callback.
     */
    private val progress = object : Runnable {
        override fun run() {
            val player = player ?: return
            if (player.isPlaying) {
                callback.onProgress(player.currentPosition)
                handler.postDelayed(this, 1000)
            }
        }
    }

    /** Total length in ms, 0 before the file is loaded. */
    var duration: Int = 0
        private set

    fun getIsDataSet(): Boolean = player != null

    fun play(uri: Uri) {
        // Dropping any previous player first means a new uri never plays over an old one.
        release()
        try {
            player = MediaPlayer().apply {
                setDataSource(context, uri)
                setOnPreparedListener {
                    this@MediaPlayerHelper.duration = it.duration
                    callback.onPrepare(it.duration)
                    // Playback starts as soon as loading finishes, so callers of play(uri) need
                    // not call play() themselves.
                    play()
                }
                setOnCompletionListener {
                    handler.removeCallbacks(progress)
                    callback.onComplete()
                }
                prepareAsync()
            }
        } catch (e: Exception) {
            // A failing setDataSource or prepareAsync leaves no half-built player behind, so
            // getIsDataSet() is false when the error is reported.
            release()
            callback.error(e)
        }
    }

    fun play() {
        val player = player ?: return
        player.start()
        callback.onPlay()
        handler.post(progress)
    }

    fun pause() {
        handler.removeCallbacks(progress)
        player?.takeIf { it.isPlaying }?.pause()
        callback.onPause()
    }

    fun release() {
        handler.removeCallbacks(progress)
        player?.release()
        player = null
    }
}
