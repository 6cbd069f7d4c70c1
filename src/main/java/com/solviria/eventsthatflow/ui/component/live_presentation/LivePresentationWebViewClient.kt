/*
 * Extends the internal-storage client so that every finished page load tells a listener that the
 * presentation is ready.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation

import android.content.Context
import android.webkit.WebView

import java.io.File
import java.lang.ref.WeakReference

class LivePresentationWebViewClient(
    context: Context,
    localQueryMarker: String,
    sourceRoot: File,
    presentationReadyListener: PresentationReadyListener
) : InternalStorageSourceWebViewClient(context, localQueryMarker, sourceRoot) {

    /**
     * Held weakly so the client does not keep the listener alive; once the listener is collected,
     * notifications are dropped.
     */
    private val readyListenerWeak: WeakReference<PresentationReadyListener> = WeakReference(presentationReadyListener)

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        readyListenerWeak.get()?.onPresentationReady()
    }
}
