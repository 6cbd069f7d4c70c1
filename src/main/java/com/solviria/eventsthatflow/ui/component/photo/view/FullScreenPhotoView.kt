package com.solviria.eventsthatflow.ui.component.photo.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.ui.component.photo.model.PhotoItem
import org.joda.time.DateTime

interface FullScreenPhotoView: BaseView {

    /**
     * Shows the full photo list as swipeable pages, opening at currentPos, which is an index into
     * photos.
     */
    fun showSlideshow(photos: List<PhotoItem>, currentPos: Int)
    fun showCurrentPhotoPos(pageNumber: Int, totalPages: Int)
    /**
     * The user is optional, so callers may show the creation date with no author attached.
     */
    fun showCurrentPhotoInfo(creationDate: DateTime, user: User? = null)
    fun changeCurrentPhoto(newPos: Int, enableAnimation: Boolean = true)

    fun removePhotoView(pos: Int)

    /**
     * Show or hide delete options menu item
     * @param enabled - whether menu should be available
     */
    fun showDeletePhotoFeature(enabled: Boolean = true)

    /**
     * Show options menu
     */
    fun showOptionsMenuItems()

    fun showDeletePhotoWarning()

    /**
     * End current screen
     * @param photoSetChanged - defines photo set was changed by, for example, photo delete
     */
    fun finishPhotoView(photoSetChanged: Boolean = false)


    /**
     * This has an empty default body, so implementations that show no progress indicator need not
     * override it.
     */
    fun showLoading(enabled: Boolean = true) {}
}
