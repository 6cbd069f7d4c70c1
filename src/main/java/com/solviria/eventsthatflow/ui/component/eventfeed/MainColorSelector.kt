/*
 * Supplies the main color to a MediaSelectActivity builder, reading appearance.mainColor through
 * the configurer's host.host.host chain.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import com.solviria.eventsthatflow.ui.component.selectors.image_selector.MediaSelectActivity

internal class MainColorSelector(private val host: GalleryMediaSelectConfigurer) : (MediaSelectActivity.Builder) -> Int {

	override fun invoke(builder: MediaSelectActivity.Builder): Int {
		return host.host.host.appearance.mainColor
	}
}
