/*
 * Click handler that opens a bottom dialog for choosing a video source. Recording first passes a
 * camera and storage permission check, then calls dispatchTakeVideoIntent. Picking opens the media
 * selector, limited to a single video and themed with the main color.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import android.Manifest
import android.view.View
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.selectors.image_selector.MediaSelectActivity
import com.solviria.eventsthatflow.utils.extention.bottomDialog
import com.solviria.eventsthatflow.utils.extention.checkRuntimePermission

class ShowVideoSourceDialog(
    private val activity: CreateFeedPostActivity
) : (View) -> Unit {
	override fun invoke(view: View) {
		val options = listOf(R.string.record_video, R.string.choose_existing)
		activity.bottomDialog(options) { i ->
			when (i) {
				// The indices follow the order of options, so 0 is record_video and 1 is
				// choose_existing.
				0 -> {
					activity.checkRuntimePermission(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1006,
                        {
						activity.dispatchTakeVideoIntent()
					})
				}
				1 -> {
					MediaSelectActivity.startForResult(activity, 1000) {
						mainColor { activity.appearance.mainColor }
						singleSelect()
						contentTypeVideo()
						maxSelectCount { 1 }
					}
				}
			}
		}
	}
}
