package com.solviria.eventsthatflow.data.api.service

import com.google.gson.JsonObject
import com.solviria.eventsthatflow.data.api.ApiResultList
import com.solviria.eventsthatflow.data.api.model.MenuWheelModelApi
import com.solviria.eventsthatflow.data.api.model.SeminarLocationApi
import com.solviria.eventsthatflow.data.api.model.event.CreateSeminarModelApi
import com.solviria.eventsthatflow.data.api.model.event.MenuWheelSelectedItemModelApi
import com.solviria.eventsthatflow.data.api.request.CreateSeminarArgs
import com.solviria.eventsthatflow.data.api.request.CreateSeminarLocationArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Creating an event (SeminarCreate/*) as the create-event screens call it, against the backend stand-in. */
class CreateEventApiTest : StandInApiTest() {

    @Test
    fun createdEventIsTheCreatorsWithItsVenueAndMenu() {
        loginAs("anna@example.com", "secret1")
        val items = get<ApiResultList<MenuWheelModelApi>>("SeminarCreate/GetMenuItems").returnValue!!.items
        assertTrue(items.single { it.code == "HOME_IPHONE" }.isRequired)
        val schedule = items.single { it.code == "SCHEDULE_IPHONE" }

        val venue = post<SeminarLocationApi>("SeminarCreate/CreateSeminarLocation",
            CreateSeminarLocationArgs("Harbour Hall", "Porto", "Anna", "2 Quay St", "", "4000-001", "Portugal")).returnValue!!
        val created = post<CreateSeminarModelApi>("SeminarCreate/CreateSeminar", CreateSeminarArgs("Spring Meetup", null, "InPerson",
            "2030-03-01T09:00:00", "2030-03-01T17:00:00", 40, null, venue.seminarLocationID,
            listOf(MenuWheelSelectedItemModelApi(schedule.menuWheelID, "Agenda")))).returnValue!!

        val seminar = get<JsonObject>("Seminar/GetSeminar", "SeminarId" to created.seminarId.toString()).returnValue!!["Seminar"].asJsonObject
        assertEquals("Spring Meetup", seminar["Name"].asString)
        assertEquals("Harbour Hall", seminar["Location"].asJsonObject["Name"].asString)
        val wheels = seminar["SeminarWheels"].asJsonArray.map { it.asJsonObject["SeminarWheel"].asJsonObject }
        assertEquals(listOf("SCHEDULE_IPHONE" to "Agenda", "HOME_IPHONE" to "Home"), wheels.map { it["Code"].asString to it["Name"].asString })
    }

    @Test
    fun eventWithoutNameOrWithUnknownMenuItemIsRefused() {
        loginAs("anna@example.com", "secret1")
        assertNotEquals(0, post<Any>("SeminarCreate/CreateSeminar", CreateSeminarArgs(" ", null, "InPerson",
            "2030-03-01T09:00:00", null, null, null, null, emptyList())).resultCode)
        assertNotEquals(0, post<Any>("SeminarCreate/CreateSeminar", CreateSeminarArgs("Spring Meetup", null, "InPerson",
            "2030-03-01T09:00:00", null, null, null, null, listOf(MenuWheelSelectedItemModelApi(999)))).resultCode)
    }
}
