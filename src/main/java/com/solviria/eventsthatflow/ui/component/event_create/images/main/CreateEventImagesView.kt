/*
 * Declares the screen operations for the event image flow: going to image selection or the editor,
 * switching between empty and data screens, refreshing the three previews, reporting errors, and
 * finishing with an ImagesActivityData result. The presenter reaches the screen only through these
 * calls and holds no other reference to it.
 */
package com.solviria.eventsthatflow.ui.component.event_create.images.main

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.event.ImageSettingsModel
import com.solviria.eventsthatflow.ui.component.event_create.images.ImagesActivityData
import com.solviria.eventsthatflow.ui.component.event_create.images.crop.ImageCropResult

import java.io.File

interface CreateEventImagesView : BaseView {

    fun goToSelectImageActivity(outputCropResults: List<ImageCropResult>)

    fun showImageMenu(items: List<Pair<String, () -> Unit>>)

    fun openImageEditor(originalImageFile: File, imageStoreFile: File, imageSettings: ImageSettingsModel)

    fun autoCropImagesInBackground(cropNeedImagesList: List<Triple<File, File, ImageSettingsModel>>)

    fun updateImages(phoneImage: File?, tabletImage: File?, webImage: File?)

    fun showImageLoadError()

    fun showEmptyDataScreen()

    fun showDataScreen()

    fun finishActivityWithResult(imageActivityData: ImagesActivityData)

    fun showErrorAlert(errorMessageId: Int)

}
