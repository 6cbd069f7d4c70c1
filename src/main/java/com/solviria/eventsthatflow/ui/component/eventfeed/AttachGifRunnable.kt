/*
 * Runnable that, when run, sets an attachment view's image from the preview, and uses the url only
 * when preview is null.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import com.solviria.eventsthatflow.ui.widget.AppAttachmentView

internal class AttachGifRunnable(private val view: AppAttachmentView, private val preview: String?,
		private val url: String) : Runnable {

	override fun run() {
		view.setImageUrl(preview ?: url)
	}
}
