/*
 * Declares the calls a presenter makes to drive a screen for one collection activity. These calls
 * show the activity and its certification flag, list linked materials, open, share, download and
 * delete them, and report loading, progress and errors. Download results arrive as three
 * callbacks, one per outcome, and deletion arrives as a success or failure pair.
 */
package com.solviria.eventsthatflow.ui.component.collections.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.ActivityItem
import com.solviria.eventsthatflow.domain.model.ProgressIndicator
import com.solviria.eventsthatflow.domain.model.SeminarModality
import com.solviria.eventsthatflow.domain.model.home.ContentLink
import com.solviria.eventsthatflow.domain.model.material.RegisteredUrl

import java.io.File

interface CollectionActivityDetailView : BaseView {
    fun setActivity(activity: ActivityItem)
    fun setIsCertify(certified: Boolean)
    fun showLinkedMaterials(modalities: List<SeminarModality>)
    fun showDeleteMaterialDialog(contentLink: ContentLink, activityItem: ActivityItem)
    fun openModalityDetails(contentLink: ContentLink, activityId: Long, progress: Double)
    fun openModalityRegisteredUrlDetails(registeredUrl: RegisteredUrl)
    fun openMaterialDetails(material: SeminarModality)
    fun shareUrl(title: String, url: String)
    fun shareMaterialFile(file: File, openModality: String)
    fun showProgressDialog(contentLinkOpenModality: String, modalityEntityId: Long)
    fun showEnterPinCodeDialog(pin: String, seminarModality: SeminarModality)
    fun hideProgressDialog()

    fun displayActivityMaterialStatus()
    fun displayDeleteMaterialStatus()
    fun displayDownloadedMaterialStatus()
    /**
     * Each entry pairs an Int and an optional Int with a no-argument action; the meaning of the
     * two Ints is left to implementations.
     */
    fun showMaterialOptionsMenu(menuItems: List<Triple<Int, () -> Unit, Int?>>)
    fun showProgress()
    fun hideProgress()
    fun showLoading(isShow: Boolean)
    fun onMaterialDownloadingComplete()
    fun onMaterialDownloadingEmitProgress(progress: ProgressIndicator)
    fun onMaterialDownloadingError()
    fun onDeleteMaterialSuccess()
    fun onDeleteMaterialFailure()
    /**
     * Calling error() with no arguments means a non-connectivity error with no retry action.
     */
    fun error(isNoInternet: Boolean = false, tryAgainAction: (() -> Unit)? = null)
}
