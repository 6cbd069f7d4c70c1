package com.solviria.eventsthatflow.ui.component.collections

import android.content.res.ColorStateList
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.ActivityItem
import com.solviria.eventsthatflow.domain.model.ActivityItem.LoadingStatus
import com.solviria.eventsthatflow.domain.model.home.ContentLink
import com.solviria.eventsthatflow.utils.extention.show

internal class ActivityMaterialStatusDisplay(private val self: CollectionActivityDetailFragment) : Function3<LoadingStatus, ContentLink, ActivityItem, Unit> {
  override fun invoke(status: LoadingStatus, contentLink: ContentLink, activity: ActivityItem) {
    // Reads activity.materialCacheStatus when clicked, not the status parameter, so the click
    // follows the current cache state.
    self.binding.lavDownloadView.setOnClickListener {
      val materialLoadingStatus = activity.materialCacheStatus
      if (materialLoadingStatus == LoadingStatus.DOWNLOAD) {
        self.animateDownload()
      }
      self.presenter.handleDownloadImageClick(activity, materialLoadingStatus, contentLink)
    }
    
    self.binding.lavDownloadView.show()
    self.binding.ivDownloadBackground.show()
    
    // Any other status keeps whatever icon was set before.
    when (status) {
      LoadingStatus.DOWNLOADED -> {
        self.binding.lavDownloadView.setImageResource(R.drawable.ic_material_downloaded_filled)
        self.binding.lavDownloadView.imageTintList = ColorStateList.valueOf(self.appearanceColor)
      }
      LoadingStatus.DOWNLOAD -> {
        self.binding.lavDownloadView.setImageResource(R.drawable.ic_arrow_down_in_circle)
        self.binding.lavDownloadView.imageTintList = ColorStateList.valueOf(self.appearanceColor)
      }
      else -> {}
    }
    
    // getBoolean returns false when the key is absent, so this block is skipped only when
    // arguments are null. When the flag is true, the download is restarted and animated once and
    // the flag is cleared.
    self.arguments?.getBoolean("com.solviria.eventsthatflow.ui.component.collections.CollectionActivityDetailFragment#is_material_download_in_progress")
      ?.let {
        if (it) {
          self.arguments?.remove("com.solviria.eventsthatflow.ui.component.collections.CollectionActivityDetailFragment#is_material_download_in_progress")
          self.presenter.handleDownloadImageClick(activity, LoadingStatus.DOWNLOAD, contentLink)
          self.animateDownload()
        }
      }
  }
}
