/*
 * Builds a static-map URL from the stored coordinates, narrowed to Float, and hands it to the
 * attachment view. It does nothing once the activity is finishing.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import com.solviria.eventsthatflow.data.util.GoogleStaticMaps
import com.solviria.eventsthatflow.ui.widget.AppAttachmentView

/**
 * Loads the static map of the attached location into the attachment view when run, once the view
 * has been laid out.
 */
internal class AttachLocationRunnable(
    private val activity: CreateFeedPostActivity,
    private val view: AppAttachmentView,
    private val lat: Double,
    private val lon: Double
) : Runnable {

    override fun run() {
        if (activity.isFinishing) return
        val url = GoogleStaticMaps()
        url.longitude = lon.toFloat()
        url.latitude = lat.toFloat()
        view.setImageUrl(url.uri)
    }
}
