/*
 * Runnable that sets an attachment view's image from a path string when it runs.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import com.solviria.eventsthatflow.ui.widget.AppAttachmentView

internal class AttachImageRunnable(private val view: AppAttachmentView, private val path: String) : Runnable {

	override fun run() {
		view.setImageUrl(path)
	}
}
