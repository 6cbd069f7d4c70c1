/*
 * Declares what an event-creation overview screen must do when told to: open the menu, images or
 * details editor, refresh the summary row for each, show loading, creation progress and errors,
 * enable the create button and close with a result code.
 */
package com.solviria.eventsthatflow.ui.component.event_create.overview

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.event.ImagesMetadataModel
import com.solviria.eventsthatflow.domain.model.event.MenuWheelModel
import com.solviria.eventsthatflow.ui.component.event_create.details.DetailsActivityData
import com.solviria.eventsthatflow.ui.component.event_create.images.ImagesActivityData

interface CreateEventOverviewView : BaseView {

    fun openSelectMenuItemsActivity(
        availableMenuItems: List<MenuWheelModel>,
        selectedMenuItemIds: List<Long>
    )

    fun openEditImagesActivity(
        imagesMetadata: ImagesMetadataModel,
        selectedImages: ImagesActivityData?,
        locationCity: String?
    )

    fun openEditDetailsActivity(details: DetailsActivityData?)

    fun updateSelectedMenuItems(selectedMenuItems: List<MenuWheelModel>)

    fun updateDetailsRow(details: DetailsActivityData?)

    fun updateImagesRow(selectedImages: ImagesActivityData?)

    /**
     * createdSeminarId defaults to null, so a caller closing without a created seminar can pass
     * only the result code.
     */
    fun finishActivityWith(resultCode: Int, createdSeminarId: Long? = null)

    fun showProgress(show: Boolean)

    fun showErrorAlert()

    /**
     * Creation progress is shown, updated and hidden through three separate calls, apart from the
     * boolean showProgress.
     */
    fun showCreationProgress()

    fun hideCreationProgress()

    fun updateCreationProgress(progressPercents: Int)

    fun setCreateButtonAvailability(isAvailable: Boolean)

}
