/*
 * Drives the event image screen, where one source image yields three result files for phone,
 * tablet and web, each paired with its own settings from the images metadata. Result files start
 * as fixed names in the cache directory and are swapped for the paths in ImagesActivityData when
 * existing data is passed in. init must run before the click handlers, since they read the
 * lateinit metadata, and the edit handlers and save also assert that a source image is set. Save
 * finishes only when all three result files exist on disk.
 */
package com.solviria.eventsthatflow.ui.component.event_create.images.main

import android.content.Context

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.model.event.ImagesMetadataModel
import com.solviria.eventsthatflow.ui.component.event_create.images.ImagesActivityData
import com.solviria.eventsthatflow.ui.component.event_create.images.crop.ImageCropResult

import java.io.File

import org.koin.core.inject

class CreateEventImagesPresenter(_view: CreateEventImagesView) : BasePresenter<CreateEventImagesView>(_view) {

    private val context: Context by inject()

    private var originalImage: File? = null // Source image the results are cropped from

    private var phoneImage: File
    private var tabletImage: File
    private var webImage: File

    private lateinit var imagesMetadata: ImagesMetadataModel

    init {
        // Result files in the cache directory
        phoneImage = File(context.applicationContext.cacheDir, "createEvent_phoneImage_result")
        tabletImage = File(context.applicationContext.cacheDir, "createEvent_tabletImage_result")
        webImage = File(context.applicationContext.cacheDir, "createEvent_webImage_result")
    }

    /**
     * With existing data, this shows the data screen and adopts its four paths; otherwise it shows
     * the empty screen and deletes leftover result files from the cache.
     */
    fun init(imagesMetadata: ImagesMetadataModel, activityData: ImagesActivityData?) {
        this.imagesMetadata = imagesMetadata

        if (activityData != null) {
            view?.showDataScreen()
            originalImage = File(activityData.originalImagePath)
            phoneImage = File(activityData.phoneImagePath)
            tabletImage = File(activityData.tabletImagePath)
            webImage = File(activityData.webImagePath)

            view?.updateImages(phoneImage, tabletImage, webImage)
        } else {
            view?.showEmptyDataScreen()
            clearImageCache()
        }
    }

    /**
     * The parent path string is compared with the cache directory, so a source image picked from
     * elsewhere is kept, while result files are deleted wherever they point, including paths taken
     * from activity data.
     */
    fun clearImageCache() {
        // Remove the source file only when it lives in the cache directory
        if (originalImage?.parent == context.cacheDir.absolutePath) {
            originalImage?.delete()
        }

        // Delete result files
        phoneImage.delete()
        tabletImage.delete()
        webImage.delete()
    }

    fun onSavePressed() {
        // Checks run in phone, tablet, web order, so only the first missing file is reported.
        when {
            !phoneImage.exists() -> view?.showErrorAlert(R.string.create_event_images_phone_image_required)
            !tabletImage.exists() -> view?.showErrorAlert(R.string.create_event_images_tablet_image_required)
            !webImage.exists() -> view?.showErrorAlert(R.string.create_event_images_web_image_required)
            else -> {
                view?.finishActivityWithResult(
                    ImagesActivityData(
                        originalImage!!.absolutePath,
                        phoneImage.absolutePath,
                        tabletImage.absolutePath,
                        webImage.absolutePath
                    )
                )
            }
        }
    }

    fun onSelectDiffImageClick() {
        // Pairs each current result path with its target settings, in phone, tablet, web order.
        view?.goToSelectImageActivity(listOf(
            ImageCropResult(phoneImage.absolutePath, imagesMetadata.promoSiteIphoneBackgroundImage),
            ImageCropResult(tabletImage.absolutePath, imagesMetadata.promoSiteIpadBackgroundImage),
            ImageCropResult(webImage.absolutePath, imagesMetadata.promoSiteBackgroundImage)
        ))
    }

    fun onFieldMobileEditClick() {
        view?.openImageEditor(originalImage!!, phoneImage, imagesMetadata.promoSiteIphoneBackgroundImage)
    }

    fun onFieldTabletEditClick() {
        view?.openImageEditor(originalImage!!, tabletImage, imagesMetadata.promoSiteIpadBackgroundImage)
    }

    fun onFieldWebEditClick() {
        view?.openImageEditor(originalImage!!, webImage, imagesMetadata.promoSiteBackgroundImage)
    }

    fun onImagesCropped() {
        view?.updateImages(phoneImage, tabletImage, webImage)
    }

    fun onImageEditResult() {
        view?.updateImages(phoneImage, tabletImage, webImage)
    }

    /**
     * A null path means loading failed; otherwise the new source replaces the old one without
     * deleting it, and the view is refreshed with the existing result files.
     */
    fun onImageSelected(resultImagePath: String?) {
        if (resultImagePath != null) { // Image selected
            view?.showDataScreen()

            // Set new original image
            originalImage = File(resultImagePath)

            // Refresh result images
            onImagesCropped()
        } else { // Image could not be loaded
            view?.showImageLoadError()
        }
    }

}
