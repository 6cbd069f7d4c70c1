/*
 * Handles the add-attachment click on the post-creation screen. If the attachments row already
 * holds ten or more views, it shows an alert and stops. Otherwise it opens a bottom sheet with
 * photo options, and AttachmentOptionHandler handles the chosen item.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import android.view.View
import androidx.core.text.toSpanned
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.bottomDialog

internal class AttachmentClickListener(val activity: CreateFeedPostActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        if (activity.binding.llCreateFeedAttachments.childCount >= MAX_ATTACHMENTS) {
            activity.alert("The limitation of attachments are $MAX_ATTACHMENTS images.".toSpanned())
            return
        }
        activity.bottomDialog(
            itemsRes = listOf(R.string.take_photo, R.string.choose_existing),
            onClick = AttachmentOptionHandler(this)
        )
    }

    companion object {
        private const val MAX_ATTACHMENTS = 10
    }
}
