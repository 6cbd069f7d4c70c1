/*
 * Runnable that, when run, hands a local file Uri to an attachment view's setImageUrl.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import android.net.Uri
import com.solviria.eventsthatflow.ui.widget.AppAttachmentView

internal class AttachExternalGifRunnable(private val view: AppAttachmentView, private val localFileUri: Uri) : Runnable {

    override fun run() {
        view.setImageUrl(localFileUri)
    }
}
