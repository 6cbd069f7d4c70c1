/*
 * Declares what a photo list screen must handle: showing photos or an empty state, camera or
 * gallery capture, capture errors and loading.
 */
package com.solviria.eventsthatflow.ui.component.photo.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.ui.component.photo.model.PhotoItem

interface PhotoListView: BaseView {

    fun showPhotoList(list: List<PhotoItem>)
    fun showEmptyState(enabled: Boolean = true)

    fun takePhotoFromCamera()
    fun takePhotoFromGallery()

    fun showTakePhotoError()

    fun showLoading(enabled: Boolean = true)
}
