/*
 * Lets a view show a presentation from local storage in its WebView and move through slides by
 * evaluating calls to next, previousSlide and changeSlide. initializePresentation has to run
 * first, because it turns on JavaScript, installs a client that serves files from the folder and
 * reports readiness, and then loads the index page.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation

import android.content.Context
import android.webkit.WebView

import java.io.File
import java.util.Locale

private const val QUERY_TO_LOCAL_MARKER = "presentation_local"
private const val QUERY_TO_LOCAL_DOMAIN = "appassets.androidplatform.net"
private const val QUERY_TO_LOCAL_INDEX = "index.html"

private const val JAVA_SCRIPT_CALL_PREFIX = "javascript:"

private const val SCRIPT_NEXT_SLIDE = "next();"
private const val SCRIPT_PREVIOUS_SLIDE = "previousSlide();"
private const val SCRIPT_CHANGE_SLIDE = "changeSlide(%d);"

interface PresentationWebView {

    val targetWebView: WebView

    /**
     * Initialize Webview with prepared [LivePresentationWebViewClient]
     */
    fun initializePresentation(
        context: Context,
        presentationDataRootFolder: File,
        listener: PresentationReadyListener
    ) {
        targetWebView.settings.javaScriptEnabled = true
        targetWebView.settings.loadWithOverviewMode = true
        targetWebView.settings.useWideViewPort = true

        // Set before loadUrl so that the first request is already served from
        // presentationDataRootFolder and not from the network.
        targetWebView.webViewClient = LivePresentationWebViewClient(
            context = context,
            localQueryMarker = QUERY_TO_LOCAL_MARKER,
            sourceRoot = presentationDataRootFolder,
            presentationReadyListener = listener
        )

        targetWebView.loadUrl("https://$QUERY_TO_LOCAL_DOMAIN/$QUERY_TO_LOCAL_MARKER/$QUERY_TO_LOCAL_INDEX")
    }

    fun presentationNextSlide() {
        executeSimpleScript(SCRIPT_NEXT_SLIDE)
    }

    fun presentationPreviousSlide() {
        executeSimpleScript(SCRIPT_PREVIOUS_SLIDE)
    }

    /**
     * Example: slide index 3 evaluates javascript:changeSlide(3);.
     */
    fun presentationSlideByIndex(slideIndex: Int) {
        // Uses Locale.ROOT for %d so the digits are always ASCII.
        executeSimpleScript(String.format(Locale.ROOT, SCRIPT_CHANGE_SLIDE, slideIndex))
    }

    private fun executeSimpleScript(script: String) {
        // The result callback is null, so whatever the script returns is ignored.
        targetWebView.evaluateJavascript(JAVA_SCRIPT_CALL_PREFIX + script, null)
    }
}
