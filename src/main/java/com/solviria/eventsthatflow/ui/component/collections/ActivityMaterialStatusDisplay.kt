/*
 * Binds an activity's material download button to a loading status. Each call wires the click to
 * the presenter, shows the button and its background, and picks the icon and tint for the
 * downloaded or downloadable state. It also restarts a download that the fragment's arguments mark
 * as in progress. Because it runs as a three-argument function, every call replaces the earlier
 * listener and icon, so the last call decides what the button shows and does.
 */
package com.solviria.eventsthatflow.ui.component.collections

import android.content.res.ColorStateList
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.ActivityItem
import com.solviria.eventsthatflow.domain.model.ActivityItem.LoadingStatus
import com.solviria.eventsthatflow.domain.model.home.ContentLink
import com.solviria.eventsthatflow.utils.extention.show

internal class ActivityMaterialStatusDisplay(private val fragment: CollectionActivityDetailFragment) : Function3<LoadingStatus, ContentLink, ActivityItem, Unit> {
  override fun invoke(status: LoadingStatus, contentLink: ContentLink, activity: ActivityItem) {
    // Reads activity.materialCacheStatus when clicked, not the status parameter, so the click
    // follows the current cache state.
    fragment.binding.lavDownloadView.setOnClickListener {
      val materialLoadingStatus = activity.materialCacheStatus
      // Only a click that starts a download plays the animation, but the presenter hears every
      // click together with the status read at that moment.
      if (materialLoadingStatus == LoadingStatus.DOWNLOAD) {
        fragment.animateDownload()
      }
      fragment.presenter.handleDownloadImageClick(activity, materialLoadingStatus, contentLink)
    }
    
    // Both views are made visible on every call, whatever the status, even one that leaves the
    // icon unchanged.
    fragment.binding.lavDownloadView.show()
    fragment.binding.ivDownloadBackground.show()
    
    // Any other status keeps whatever icon was set before.
    when (status) {
      LoadingStatus.DOWNLOADED -> {
        fragment.binding.lavDownloadView.setImageResource(R.drawable.ic_material_downloaded_filled)
        fragment.binding.lavDownloadView.imageTintList = ColorStateList.valueOf(fragment.appearanceColor)
      }
      LoadingStatus.DOWNLOAD -> {
        fragment.binding.lavDownloadView.setImageResource(R.drawable.ic_arrow_down_in_circle)
        fragment.binding.lavDownloadView.imageTintList = ColorStateList.valueOf(fragment.appearanceColor)
      }
      else -> {}
    }
    
    // getBoolean returns false when the key is absent, so this block is skipped only when
    // arguments are null. When the flag is true, the download is restarted and animated once and
    // the flag is cleared.
    fragment.arguments?.getBoolean("com.solviria.eventsthatflow.ui.component.collections.CollectionActivityDetailFragment#is_material_download_in_progress")
      ?.let {
        if (it) {
          // Removing the key before acting means a later call with the same arguments finds no
          // flag and does not start the download a second time.
          fragment.arguments?.remove("com.solviria.eventsthatflow.ui.component.collections.CollectionActivityDetailFragment#is_material_download_in_progress")
          // The status passed here is always DOWNLOAD, whatever the activity's cache status is at
          // this point.
          fragment.presenter.handleDownloadImageClick(activity, LoadingStatus.DOWNLOAD, contentLink)
          fragment.animateDownload()
        }
      }
  }
}
