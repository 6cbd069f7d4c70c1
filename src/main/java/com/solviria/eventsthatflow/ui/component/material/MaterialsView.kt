/*
 * Contract for a materials list screen. Through it, the code driving the screen pushes list data
 * and loading, shimmer and empty states. It also reports download progress, completion and errors,
 * sharing, and deletion outcomes, and asks for navigation to the detail, filter or passcode
 * screens.
 */
package com.solviria.eventsthatflow.ui.component.material

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.ProgressIndicator
import com.solviria.eventsthatflow.domain.model.material.RegisteredUrl
import com.solviria.eventsthatflow.ui.component.material.model.MaterialsFilter
import java.io.File

interface MaterialsView : BaseView {
    fun setMaterials(materials: List<MaterialItemViewModel>, arrangeItem: MaterialsFilter.ArrangeItems)
    fun showShimmering()
    fun hideShimmering()
    fun showEmptySate()
    fun hideLoading()
    fun showContent()
    fun showLoading()
    fun goToMaterialDetail(itemViewModel: MaterialItemViewModel)
    fun openRegisteredUrlMaterial(materialItem: MaterialItemViewModel, registeredUrl: RegisteredUrl)
    fun onMaterialDownloadingComplete()
    fun onMaterialDownloadingError()
    fun onMaterialDownloadingEmitProgress(progress: ProgressIndicator)
    fun showProgress(show: Boolean)
    fun showProgressDialog()
    fun hideProgressDialog()
    fun goToMaterialsFilter(filter: MaterialsFilter, filteredItemsCount: Int)
    fun shareUrl(title: String, url: String)
    /**
     * The position tells the view which row to redraw for the changed item.
     */
    fun updateListItemView(materialItem: MaterialItemViewModel, position: Int)
    fun showMaterialOptionsMenu(itemsList: List<Triple<Int, () -> Unit, Int?>>)
    fun shareMaterialFile(file: File)
    fun showDeleteConfirmationMenu(materialItem: MaterialItemViewModel, position: Int)
    fun showEnterPinCodeActivity(pin: String, itemViewModel: MaterialItemViewModel)
    fun onDeleteMaterialSuccess()
    fun onDeleteMaterialFailure()
}
