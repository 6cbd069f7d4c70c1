/*
 * Gathers a new seminar's details, chosen images and menu wheel selections from the creation steps
 * and turns them into create-seminar use case parameters. Callers fill the fields, check
 * isRequiredDataAvailable, then call createRequestModel. That method and the private date helpers
 * read details through !!, so they throw if it is still null.
 */
package com.solviria.eventsthatflow.ui.component.event_create.overview.model

import com.solviria.eventsthatflow.data.api.model.event.MenuWheelSelectedItemModelApi
import com.solviria.eventsthatflow.data.api.request.CreateSeminarArgs
import com.solviria.eventsthatflow.data.util.DateParameter
import com.solviria.eventsthatflow.domain.interactor.event.CreateSeminarUseCase
import com.solviria.eventsthatflow.domain.model.event.ImagesMetadataModel
import com.solviria.eventsthatflow.domain.model.event.MenuWheelModel
import com.solviria.eventsthatflow.ui.component.event_create.details.DetailsActivityData
import com.solviria.eventsthatflow.ui.component.event_create.images.ImagesActivityData
import com.solviria.eventsthatflow.utils.extention.withTimeAtEndOfDay

import org.joda.time.DateTime

class EventCreateModel {
    var details: DetailsActivityData? = null

    var selectedImages: ImagesActivityData? = null

    var availableMenuItems: List<MenuWheelModel> = emptyList()
    var selectedMenuItemIds: List<Long> = emptyList()
    /**
     * Keeps the order of availableMenuItems and drops ids that match no available item, while the
     * request sends the raw ids instead.
     */
    val selectedMenuItems: List<MenuWheelModel> get() = availableMenuItems.filter { it.menuWheelID in selectedMenuItemIds }

    var imagesMetadata: ImagesMetadataModel? = null

    /**
     * Also throws if selectedImages or the start date is null, whereas a null end instant just
     * leaves eventEndDate null.
     */
    fun createRequestModel(): CreateSeminarUseCase.Params {
        val name = details!!.name
        val selectedAddressId = details!!.locationSelectedId
        val createdAddressId = details!!.locationCreatedId
        val eventType = if (details!!.isEventMultiDaysMode) "MultipleDayEvent" else "SingleDayEvent"
        val eventStartDate = DateParameter(date = getEventStartDateTime()!!.toDate()).toString()
        val eventEndDate = getEventEndDateTime()?.toDate()?.let { DateParameter(it).toString() }
        val attendingCount = null
        val menuWheelSelections = selectedMenuItemIds.map { MenuWheelSelectedItemModelApi(it) }
        val request = CreateSeminarArgs(name, null, eventType, eventStartDate, eventEndDate, attendingCount, selectedAddressId, createdAddressId, menuWheelSelections)

        val phoneImagePath = selectedImages!!.phoneImagePath
        val tabletImagePath = selectedImages!!.tabletImagePath
        val webImagePath = selectedImages!!.webImagePath
        val cardImagePath = selectedImages!!.originalImagePath

        return CreateSeminarUseCase.Params(request, phoneImagePath, tabletImagePath, webImagePath, cardImagePath)
    }

    /**
     * All-day and multi-day events start at the beginning of startDate. Otherwise timeInterval
     * must be set: a from-time of 14:30 gives that date at 14:30:00.000.
     */
    private fun getEventStartDateTime(): DateTime? {
        val startDate = details!!.startDate
        return when {
            details!!.noTimeSelected || details!!.isEventMultiDaysMode -> startDate?.withTimeAtStartOfDay()

            else -> startDate
                ?.withHourOfDay(details!!.timeInterval!!.timeFromHours)
                ?.withMinuteOfHour(details!!.timeInterval!!.timeFromMinutes)
                ?.withSecondOfMinute(0)
                ?.withMillisOfSecond(0)
        }
    }

    private fun getEventEndDateTime(): DateTime? {
        // Single-day events end on their start date, so only multi-day mode reads endDate.
        val endDate = when {
            details!!.isEventMultiDaysMode -> details!!.endDate
            else -> details!!.startDate
        }
        // Outside the end-of-day cases the to-time applies the same way as the start, so 16:00 on
        // the start date yields 16:00:00.000.
        return when {
            details!!.noTimeSelected
                    || details?.timeInterval?.isNoEndTime() == true
                    || details!!.isEventMultiDaysMode -> endDate?.withTimeAtEndOfDay()

            else -> endDate
                ?.withHourOfDay(details!!.timeInterval!!.timeToHours)
                ?.withMinuteOfHour(details!!.timeInterval!!.timeToMinutes)
                ?.withSecondOfMinute(0)
                ?.withMillisOfSecond(0)
        }
    }

    /**
     * An empty menu selection counts as incomplete, but the start date and time interval are not
     * checked here.
     */
    fun isRequiredDataAvailable(): Boolean {
        return details != null
                && selectedMenuItemIds.isNotEmpty()
                && selectedImages != null
    }
}
