/*
 * Declares what a BaseView must provide for interactive video: loading indicator, a media source
 * given as Uri or path, playback start and position, a disclaimer, and a retryable network error.
 */
package com.solviria.eventsthatflow.ui.component.material.interactivevideo

import android.net.Uri

import com.solviria.eventsthatflow.base.BaseView

interface InteractiveVideoView : BaseView {
    fun setFile(file: Uri)
    fun showLoading()
    fun hideLoading()
    fun setVideoPath(path: String)
    fun startPlayer()
    fun updateStartPosition(startPosition: Double)
    fun showDisclaimer(webViewString: String)
    fun internetError(tryAgainAction: (() -> Unit)? = null)
}
