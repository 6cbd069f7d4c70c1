/*
 * Attaches a chosen location to the post being composed. The coordinates and a looked-up address
 * go into the activity's data, and an attachment view showing a static map is added. Removing that
 * view clears those fields again.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import com.solviria.eventsthatflow.data.util.GoogleStaticMaps
import com.solviria.eventsthatflow.utils.extention.getLocationAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttachLocationCoroutine(
    private val activity: CreateFeedPostActivity,
    private val lat: Double,
    private val lon: Double
) {
	suspend fun attach() {
		activity.data.latitude = lat
		activity.data.longitude = lon
		val args = activity.data
		// The address lookup runs on the IO dispatcher, and attach suspends until it returns.
		// Latitude and longitude are already stored by then.
		args.description = withContext(Dispatchers.IO) { activity.getLocationAddress(lat, lon) }

		// Removing the attachment clears the stored location
		val view = activity.createAttachment {
			activity.data.latitude = null
			activity.data.longitude = null
			activity.data.description = null
		}
		view.post {
			val url = GoogleStaticMaps()
			url.longitude = lon.toFloat()
			url.latitude = lat.toFloat()
			view.setImageUrl(url.uri)
		}

		activity.addAttachmentView(view, "Location")
	}
}
