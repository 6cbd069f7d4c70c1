/*
 * Acts on the item chosen in the image-source dialog by starting camera capture behind a
 * permission check or opening the media selector for a single image.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments

import android.Manifest
import com.solviria.eventsthatflow.ui.component.selectors.image_selector.MediaSelectActivity
import com.solviria.eventsthatflow.utils.extention.checkRuntimePermission

internal class CommentsOpenGalleryCallback(private val owner: CommentsFragment): (Int) -> Unit {

    // 0: take a photo with the camera, 1: pick an image from the gallery
    override fun invoke(which: Int) {
        // Any index other than 0 or 1 is ignored.
        when (which) {
            0 -> {
                // Capture starts from the callback passed with request code 1005, not directly.
                owner.checkRuntimePermission(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    1005,
                    { owner.dispatchTakePictureIntent() }
                )
            }
            1 -> {
                // The selection comes back through onActivityResult under request code 1000.
                owner.startActivityForResult(MediaSelectActivity.getIntent(owner.requireContext()) {
                    mainColor { owner.appearance.mainColor }
                    singleSelect()
                    contentTypeImage()
                }, 1000)
            }
        }
    }

}
