// Stand-in for Microblink's BlinkBarcode SDK (not served): the camera events of the scanner view (the stand-in view opens no camera and sends none).
package com.microblink.view

import android.graphics.Rect

interface CameraEventsListener {
    fun onCameraPermissionDenied()
    fun onError(error: Throwable)
    fun onAutofocusFailed()
    fun onAutofocusStarted(areas: Array<Rect>?)
    fun onAutofocusStopped(areas: Array<Rect>?)
    fun onCameraPreviewStarted()
    fun onCameraPreviewStopped()
}
