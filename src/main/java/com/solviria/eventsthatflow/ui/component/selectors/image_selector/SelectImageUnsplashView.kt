/*
 * This is the contract the presenter drives. The view receives photos one page at a time, clears
 * the list before a new query's first page, switches the loading and last-page states, and shows
 * or hides the search total.
 */
package com.solviria.eventsthatflow.ui.component.selectors.image_selector

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.unsplash.UnsplashPhotoItemModel

interface SelectImageUnsplashView: BaseView {

    fun updateSearchResultText(searchQuery: String, itemsTotalCount: Int)
    fun hideSearchResultText()
    fun updateImagesList(imagesDataList: List<UnsplashPhotoItemModel>)
    fun clearImagesList()
    fun setImagesListLoadingState(isLoading: Boolean)
    fun setImagesListLastPage(isLast: Boolean)
    fun setResult(imageDataModel: UnsplashPhotoItemModel)

}
