/*
 * Adds gallery screen calls to PhotoListView: scroll to top, a no-internet alert, a photo source
 * dialog, and opening a full view at a chosen index.
 */
package com.solviria.eventsthatflow.ui.component.gallery.view

import com.solviria.eventsthatflow.ui.component.photo.model.PhotoItem
import com.solviria.eventsthatflow.ui.component.photo.view.PhotoListView

interface GalleryView : PhotoListView {
    fun scrollListToTop()
    fun noInternetAlert()
    fun showTakePhotoFromDialog()
    fun goToFullPhotoView(selectedPos: Int, allPhotos: MutableList<PhotoItem>)
}
