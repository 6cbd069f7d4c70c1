/*
 * Supplies a MediaSelectActivity builder's maximum selection count. The value is read from
 * maxSelectCount through the host.host.host chain on every invocation.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import com.solviria.eventsthatflow.ui.component.selectors.image_selector.MediaSelectActivity

class MaxSelectCountSelector(private val host: GalleryMediaSelectConfigurer) : (MediaSelectActivity.Builder) -> Int {

	override fun invoke(builder: MediaSelectActivity.Builder): Int {
		return host.host.host.maxSelectCount
	}
}
