/*
 * Tracks a single current `VideoView` and its pause callback for the whole app, both held weakly.
 * `play` registers a view and first pauses a different live one. `onPause` pauses the current view
 * and notifies its callback, and it clears `isVisible`, which `onResume` sets again.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import android.widget.VideoView
import java.lang.ref.WeakReference

object VideoViewManager {

    private var videoView: WeakReference<VideoView>? = null
    private var callback: WeakReference<Callback>? = null

    var isVisible = false

    fun onPause() {
        isVisible = false
        videoView?.get()?.pause()
        callback?.get()?.onPause()
    }

    fun onResume() {
        isVisible = true
    }

    fun play(videoView: VideoView, callback: Callback) {
        // Pause the previously playing video when a different one starts
        if (this.videoView?.get() != null && this.videoView?.get() != videoView){
            this.videoView?.get()?.pause()
            this.callback?.get()?.onPause()
        }
        this.videoView = WeakReference(videoView)
        this.callback = WeakReference(callback)
    }

    fun setCallback(callback: Callback){
        // Swaps the callback but keeps the current view, so the next pause notifies the new
        // callback.
        this.callback = WeakReference(callback)
    }

    interface Callback{
        fun onPause()
    }

}
