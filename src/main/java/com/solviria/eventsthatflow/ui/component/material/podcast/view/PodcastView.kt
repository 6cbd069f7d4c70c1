/*
 * Screen contract for podcast playback: disclaimer display, starting the player, choosing the
 * source as a path or Uri with a start position, and network errors with an optional retry.
 */
package com.solviria.eventsthatflow.ui.component.material.podcast.view

import android.net.Uri

import com.solviria.eventsthatflow.base.BaseView

interface PodcastView: BaseView
{
    fun showDisclaimer(webViewString: String? = null)

    fun startPlayer()

    fun setPodcastPath(path: String, position: Double)

    fun setFile(file: Uri, position: Double)

    fun internetError(tryAgainAction: (() -> Unit)? = null )
}
