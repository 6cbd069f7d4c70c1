/*
 * Declares the calls a presenter makes on the collection detail screen: the catalog name, category
 * filters, shimmer and empty states, material menus, opening and sharing materials, and download
 * and delete results. Unlike the single-activity view, items are addressed by both a position and
 * a page position, so an update names one row within one page.
 */
package com.solviria.eventsthatflow.ui.component.collections.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.ActivityItem
import com.solviria.eventsthatflow.domain.model.CatalogCategory
import com.solviria.eventsthatflow.domain.model.ProgressIndicator
import com.solviria.eventsthatflow.domain.model.home.ContentLink
import com.solviria.eventsthatflow.domain.model.material.RegisteredUrl
import com.solviria.eventsthatflow.ui.component.collections.model.ResultFilter

import java.io.File

interface CollectionsDetailView : BaseView {
    fun setCatalogName(name: String)
    fun updateActivityList(activityItem: ActivityItem, position: Int, pagePosition: Int)
    /**
     * Each entry pairs an Int and an optional Int with a no-argument action.
     */
    fun showMaterialOptionsMenu(itemsList: List<Triple<Int, () -> Unit, Int?>>)
    fun showDeleteMaterialCacheMenu(activityItem: ActivityItem, position: Int, pagePosition: Int)
    fun showShimmering(isShow: Boolean)
    fun showEmpty(isShow: Boolean)
    fun setCategories(categories: List<CatalogCategory>, filter: ResultFilter)
    fun openModalityDetails(contentLink: ContentLink, activityId: Long, progress: Double)
    /**
     * Takes the ContentLink as well as the RegisteredUrl, whereas CollectionActivityDetailView
     * passes only the RegisteredUrl.
     */
    fun openModalityRegisteredUrlDetails(contentLink: ContentLink, registeredUrl: RegisteredUrl)
    fun shareUrl(title: String, url: String)
    fun shareMaterialFile(file: File, openModality: String)
    fun showProgressDialog()
    fun hideProgressDialog()
    fun onMaterialDownloadingComplete()
    fun onMaterialDownloadingEmitProgress(progress: ProgressIndicator)
    fun onMaterialDownloadingError()
    fun onDeleteMaterialSuccess()
    fun onDeleteMaterialFailure()
}
