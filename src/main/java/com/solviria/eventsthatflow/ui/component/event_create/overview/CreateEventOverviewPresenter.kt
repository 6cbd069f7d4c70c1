/*
 * Coordinates the screen that assembles a new seminar before it is submitted. init starts a zipped
 * load of menu items and image metadata, and that load must succeed before an images click, which
 * dereferences the metadata with !!. Each child-screen result is written into one shared
 * EventCreateModel, and the create button is re-enabled or disabled from that model after every
 * change. Creating streams progress updates to the view. Completing the creation, like cancelling,
 * deletes the image files the model points to and then finishes the activity.
 */
package com.solviria.eventsthatflow.ui.component.event_create.overview

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.model.event.CreateSeminarProgressModel
import com.solviria.eventsthatflow.domain.interactor.event.CreateSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.event.GetImagesMetadataUseCase
import com.solviria.eventsthatflow.domain.interactor.event.GetMenuItemsUseCase
import com.solviria.eventsthatflow.domain.model.event.ImagesMetadataModel
import com.solviria.eventsthatflow.domain.model.event.MenuWheelModel
import com.solviria.eventsthatflow.ui.component.event_create.details.DetailsActivityData
import com.solviria.eventsthatflow.ui.component.event_create.images.ImagesActivityData
import com.solviria.eventsthatflow.ui.component.event_create.overview.model.EventCreateModel
import com.solviria.eventsthatflow.utils.L
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import org.koin.core.inject
import java.io.File

class CreateEventOverviewPresenter(_view: CreateEventOverviewView) : BasePresenter<CreateEventOverviewView>(_view) {

    private val context by inject<Context>()

    private val getMenuItemsUseCase by inject<GetMenuItemsUseCase>()
    private val getImagesMetadataUseCase by inject<GetImagesMetadataUseCase>()

    private val createSeminarUseCase by inject<CreateSeminarUseCase>()

    /**
     * Read once at construction, so the injected Context must already be available;
     * clearSeminarCreationData uses it to spare an original image whose parent directory is the
     * cache directory itself.
     */
    private val cacheDirectoryAbsolutePath = context.cacheDir.absolutePath

    private val eventCreateModel = EventCreateModel()

    /**
     * Overwritten by every progress emission so completion can return the last id; reset to null
     * on error.
     */
    private var seminarId: Long? = null

    fun init() {
        loadRequiredData()
    }

    fun onCancelClick() {
        // Image files are removed before finishing, so a cancelled creation leaves no derived
        // images behind.
        clearSeminarCreationData()
        view?.finishActivityWith(RESULT_CANCELED)
    }

    fun onCreateClick() {
        createNewSeminar()
    }

    fun onDetailsFieldClicked() {
        view?.openEditDetailsActivity(eventCreateModel.details)
    }

    /**
     * Throws if tapped before loadRequiredData has delivered metadata, since imagesMetadata is
     * still null then.
     */
    fun onImagesFieldClicked() {
        view?.openEditImagesActivity(
            eventCreateModel.imagesMetadata!!,
            eventCreateModel.selectedImages,
            eventCreateModel.details?.imageSearchCity
        )
    }

    fun onEditImageClicked() {
        view?.openEditImagesActivity(
            eventCreateModel.imagesMetadata!!,
            eventCreateModel.selectedImages,
            eventCreateModel.details?.imageSearchCity
        )
    }

    fun onMenuFieldClicked() {
        val items = eventCreateModel.availableMenuItems
        // Selection here comes from each item's isSelected flag, whereas onEditMenuFieldClicked
        // passes the stored selectedMenuItemIds instead.
        val selectedIds = items.filter { it.isSelected }.map { it.menuWheelID }
        view?.openSelectMenuItemsActivity(items, selectedIds)
    }

    fun onEditMenuFieldClicked() {
        view?.openSelectMenuItemsActivity(
            eventCreateModel.availableMenuItems,
            eventCreateModel.selectedMenuItemIds
        )
    }

    fun onDetailsActivityResult(result: DetailsActivityData?) {
        // A null result is stored as-is, clearing earlier details, and availability is re-checked
        // from the updated model.
        eventCreateModel.details = result
        view?.updateDetailsRow(eventCreateModel.details)
        view?.setCreateButtonAvailability(eventCreateModel.isRequiredDataAvailable())
    }

    fun onImagesActivityResult(result: ImagesActivityData?) {
        eventCreateModel.selectedImages = result
        view?.updateImagesRow(eventCreateModel.selectedImages)
        view?.setCreateButtonAvailability(eventCreateModel.isRequiredDataAvailable())
    }

    fun onMenuActivityResult(result: List<Long>) {
        eventCreateModel.selectedMenuItemIds = result
        view?.updateSelectedMenuItems(eventCreateModel.selectedMenuItems)
        view?.setCreateButtonAvailability(eventCreateModel.isRequiredDataAvailable())
    }

    private fun loadRequiredData() {
        // zip pairs the first emission of each use case; singleOrError fails if no pair arrives or
        // a second one does, so the progress indicator is hidden on either outcome and a failure
        // closes the screen as cancelled.
        disposables += Observable
            .zip(
                getMenuItemsUseCase.react(Unit),
                getImagesMetadataUseCase.react(Unit),
                BiFunction<List<MenuWheelModel>, ImagesMetadataModel, Pair<List<MenuWheelModel>, ImagesMetadataModel>> { menuItems, imagesMetadata -> Pair(menuItems, imagesMetadata) }
            )
            .singleOrError()
            .doOnSubscribe { view?.showProgress(true) }
            .doOnError { view?.showProgress(false) }
            .doOnSuccess { view?.showProgress(false) }
            .subscribe(
                {
                    // Menu items go first so the menu row is refreshed with the freshly loaded
                    // items.
                    processMenuItems(it.first)
                    processImagesMetadata(it.second)
                },
                {
                    view?.showErrorAlert()
                    view?.finishActivityWith(RESULT_CANCELED)
                    L.e(it)
                }
            )
    }

    private fun createNewSeminar() {
        val seminarCreateRequest = eventCreateModel.createRequestModel()
        seminarCreateRequest.toString()

        // The use case can emit several progress pairs before completing; only completion finishes
        // the screen with a result.
        disposables += createSeminarUseCase
            .react(seminarCreateRequest)
            .doOnSubscribe { view?.showCreationProgress() }
            .subscribe(
                {
                    seminarId = it.first
                    view?.updateCreationProgress(getProgressPercents(it.second))
                },
                {
                    // On failure the screen stays open with an alert, so the user can retry via
                    // onCreateClick.
                    view?.hideCreationProgress()
                    view?.showErrorAlert()
                    seminarId = null
                },
                {
                    view?.hideCreationProgress()
                    // Files are cleared only after completion, once the upload no longer needs
                    // them.
                    clearSeminarCreationData()
                    view?.finishActivityWith(RESULT_OK, seminarId)
                }
            )
    }

    /**
     * Sums written and total counts over the three image variants. Example: totals 3+3+3=9,
     * written 2+3+0=5, so 5*100/9 gives 55. Multiplying by 100 before dividing keeps the integer
     * division from truncating to 0.
     */
    private fun getProgressPercents(progressModel: CreateSeminarProgressModel): Int {
        val totalCount = progressModel.imageMobile.totalCount +
                progressModel.imageTablet.totalCount +
                progressModel.imageWeb.totalCount

        val writtenCount = progressModel.imageMobile.writtenCount +
                progressModel.imageTablet.writtenCount +
                progressModel.imageWeb.writtenCount

        return (writtenCount * 100 / totalCount).toInt()
    }

    private fun processMenuItems(menuItems: List<MenuWheelModel>) {
        eventCreateModel.availableMenuItems = menuItems
        // The view gets selectedMenuItems as the model derives it from the newly loaded list.
        view?.updateSelectedMenuItems(eventCreateModel.selectedMenuItems)
    }

    private fun processImagesMetadata(imagesMetadata: ImagesMetadataModel) {
        eventCreateModel.imagesMetadata = imagesMetadata
    }

    private fun clearSeminarCreationData() {
        // The original image is deleted only when it exists and its parent is not exactly the
        // cache directory, while the phone, tablet and web images are deleted whenever they exist.
        eventCreateModel.selectedImages?.originalImagePath?.let { path ->
            File(path).takeIf { it.exists() }?.let { file ->
                file.takeIf { it.parent != cacheDirectoryAbsolutePath }?.let {
                    it.delete()
                }
            }
        }

        eventCreateModel.selectedImages?.phoneImagePath?.let { path ->
            File(path).takeIf { it.exists() }?.let { file ->
                file.delete()
            }
        }

        eventCreateModel.selectedImages?.tabletImagePath?.let { path ->
            File(path).takeIf { it.exists() }?.let { file ->
                file.delete()
            }
        }

        eventCreateModel.selectedImages?.webImagePath?.let { path ->
            File(path).takeIf { it.exists() }?.let { file ->
                file.delete()
            }
        }
    }
}
