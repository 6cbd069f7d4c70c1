/*
 * Picks one ResultListener callback to describe an event's location, checked in this priority:
 * locationData, then room with map, then room alone, then plain location text. At most one
 * callback fires per call, and none when all of these are missing or blank.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.Location
import com.solviria.eventsthatflow.utils.helper.RoomHighlightHelper

import kotlin.text.isNullOrBlank
import kotlin.text.isNullOrEmpty

class SessionLocationProcessor(private val resultListener: ResultListener) {

    /**
     * Example: room set, map null and locationOnIphoneImageUrl empty give onSimpleLocationReady
     * with the room name.
     */
    fun processSessionData(sessionModel: Event) {
        //For map location
        sessionModel.locationData?.let { locationData ->
            resultListener.onMapLocationReady(locationData.name, locationData)
            return
        }

        sessionModel.room?.also { sessionRoom ->
            //For room & map location
            sessionModel.map?.let { sessionMap ->
                val mapSelectedArea = if (RoomHighlightHelper.checkMapInfo(sessionRoom.roomOnMapInfo)) {
                    // The area is highlighted only when checkMapInfo accepts roomOnMapInfo;
                    // otherwise the map is shown without a highlight.
                    RoomHighlightHelper.HighlightArea("", sessionRoom.roomOnMapInfo!!)
                } else {
                    null
                }
                resultListener.onRoomLocationReady(
                    locationName = sessionRoom.name,
                    locationImagePath = sessionMap.imagePath,
                    mapSelectedArea = mapSelectedArea
                )
                return
            }
            //For room location ONLY
            if (sessionModel.locationOnIphoneImageUrl.isNullOrEmpty()) {
                resultListener.onSimpleLocationReady(sessionRoom.name)
            } else {
                resultListener.onRoomLocationReady(
                    locationName = sessionRoom.name,
                    locationImagePath = sessionModel.locationOnIphoneImageUrl,
                    mapSelectedArea = null
                )
            }
            return
        }

        //For simple location name (without image)
        if (!sessionModel.location.isNullOrBlank()) {
            resultListener.onSimpleLocationReady(sessionModel.location)
            return
        }
    }

    interface ResultListener {
        fun onMapLocationReady(locationName: String?, locationData: Location)
        fun onRoomLocationReady(locationName: String?, locationImagePath: String?, mapSelectedArea: RoomHighlightHelper.HighlightArea?)
        fun onSimpleLocationReady(locationName: String?)
    }
}
