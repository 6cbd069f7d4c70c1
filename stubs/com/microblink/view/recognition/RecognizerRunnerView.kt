// Stand-in for Microblink's BlinkBarcode SDK (not served): the scanner view is a plain dark area that follows the activity's lifecycle; it opens no camera and recognizes nothing by itself.
package com.microblink.view.recognition

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.widget.FrameLayout
import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.view.CameraEventsListener

class RecognizerRunnerView(context: Context) : FrameLayout(context) {
    private var scanResultListener: ScanResultListener? = null
    private var cameraEventsListener: CameraEventsListener? = null
    private var recognizerBundle: RecognizerBundle? = null
    /**
     * running and scanningPaused are only written and read nowhere, so the lifecycle and pause
     * calls change nothing visible here.
     */
    private var running = false
    private var scanningPaused = false

    init {
        setBackgroundColor(Color.BLACK)
    }

    fun setScanResultListener(listener: ScanResultListener) {
        scanResultListener = listener
    }

    fun setCameraEventsListener(listener: CameraEventsListener) {
        cameraEventsListener = listener
    }

    fun setRecognizerBundle(bundle: RecognizerBundle) {
        recognizerBundle = bundle
    }

    fun create() {
        check(recognizerBundle != null) { "Recognizer bundle must be set before create()" }
    }

    fun start() = Unit

    fun resume() {
        running = true
    }

    fun pause() {
        running = false
    }

    fun stop() {
        running = false
    }

    fun destroy() {
        running = false
        scanResultListener = null
        cameraEventsListener = null
    }

    fun changeConfiguration(newConfig: Configuration) = requestLayout()

    fun pauseScanning() {
        scanningPaused = true
    }

    /**
     * resetState is ignored here; in the SDK, passing true also resets the recognizers' results.
     */
    fun resumeScanning(resetState: Boolean) {
        scanningPaused = false
    }
}
