/*
 * Acts on the choice made in the attachment bottom sheet. Index 0 asks for camera and storage
 * permissions with request code 1005 and then starts photo capture. Index 1 opens the image picker
 * with request code 1001. Any other index does nothing.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import android.Manifest
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.MediaItem
import com.solviria.eventsthatflow.ui.component.selectors.image_selector.MediaSelectActivity
import com.solviria.eventsthatflow.utils.extention.checkRuntimePermission

internal class AttachmentOptionHandler(private val clickListener: AttachmentClickListener) :
    (Int) -> Unit {

    override fun invoke(itemIndex: Int) {
        val activity = clickListener.activity
        if (itemIndex == 0) {
            activity.checkRuntimePermission(
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1005,
                { activity.dispatchTakePictureIntent() }
            )
            return
        }

        if (itemIndex == 1) {
            MediaSelectActivity.startForResult(activity, 1001) {
                // Existing attachment keys become preselected image items; a null or empty list
                // leaves the picker with no preselection.
                val selectedItems = activity.data.attachmentsAwsKeys
                    ?.takeUnless(List<*>::isEmpty)
                    ?.map {
                        MediaItem().apply {
                            path = it
                            type = MediaItem.Type.IMAGE
                        }
                    }
                mainColor { activity.getColor(R.color.colorPrimary) }
                multiSelect()
                contentTypeImage()
                // room left next to the attachments already shown
                maxSelectCount { 10 - activity.binding.llCreateFeedAttachments.childCount }
                selectedItems?.let { selectedItems(it) }
            }
        }
    }
}
