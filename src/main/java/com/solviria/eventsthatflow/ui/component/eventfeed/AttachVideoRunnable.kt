/*
 * Runnable that, when run, sets an attachment view's image from the given path string.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import com.solviria.eventsthatflow.ui.widget.AppAttachmentView

internal class AttachVideoRunnable(private val view: AppAttachmentView, private val path: String) : Runnable {

	override fun run() {
		view.setImageUrl(path)
	}
}
