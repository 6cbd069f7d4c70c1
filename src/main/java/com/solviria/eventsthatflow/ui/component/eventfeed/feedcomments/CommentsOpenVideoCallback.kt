/*
 * Acts on the item chosen in the video-source dialog by starting camera recording behind a
 * permission check or opening the media selector for a single video.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments

import android.Manifest
import com.solviria.eventsthatflow.ui.component.selectors.image_selector.MediaSelectActivity
import com.solviria.eventsthatflow.utils.extention.checkRuntimePermission

internal class CommentsOpenVideoCallback(private val owner: CommentsFragment): (Int) -> Unit {
    // 0: record a video with the camera, 1: pick a video from the gallery
    override fun invoke(which: Int) {
        // Any index other than 0 or 1 is ignored.
        when (which) {
            0 -> {
                // Recording starts from the callback passed with request code 1006, not directly.
                owner.checkRuntimePermission(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    1006,
                    { owner.dispatchTakeVideoIntent() }
                )
            }
            1 -> {
                // The selection comes back through onActivityResult under request code 1002.
                owner.startActivityForResult(MediaSelectActivity.getIntent(owner.requireContext()) {
                    mainColor { owner.appearance.mainColor }
                    singleSelect()
                    contentTypeVideo()
                }, 1002)
            }
        }
    }

}
