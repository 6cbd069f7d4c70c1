/*
 * Decodes a lead's JSON with the same Gson type adapters as the app, then checks how
 * LeadListItemModelApiMapper turns it into the stored lead row. The check covers the nested user
 * details and the lead type passed beside the model.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.ProgramRun
import com.google.gson.GsonBuilder
import com.solviria.eventsthatflow.data.api.model.LeadListItemModelApi
import com.solviria.eventsthatflow.data.api.request.SeminarActivityFeedThreadSave
import com.solviria.eventsthatflow.retrofit.DateDeserializer
import com.solviria.eventsthatflow.retrofit.SeminarActivityFeedThreadSaveSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class LeadListItemModelApiMapperTest {

    @After
    fun end() = ProgramRun.end()

    // The adapters di/module/ApiModule registers on the app's Gson.
    private val gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, DateDeserializer())
        .registerTypeAdapter(SeminarActivityFeedThreadSave::class.java, SeminarActivityFeedThreadSaveSerializer())
        .create()

    @Test
    fun leadFromJsonMapsToTheStoredLeadRow() {
        // There is no Phone key, which the null phone asserted below relies on.
        val json = """{"LeadMasterID": 3, "Id": 41, "LeadID": "L-41", "CreatedDate": "2020-01-02T03:04:05",
            "FirstName": "Ada", "Email": "ada@example.org", "UserID": 9, "KeyCustomer": true, "Target": false,
            "UserDetails": {"UserID": 9, "FirstName": "Ada", "KeyCustomer": true}, "NewLead": true}"""

        // The second argument, 2, is not in the JSON; it reappears as the row's leadType.
        val entity = LeadListItemModelApiMapper.map(gson.fromJson(json, LeadListItemModelApi::class.java), 2)

        assertEquals(41L, entity.id)
        assertEquals(3L, entity.leadMasterID)
        assertEquals("L-41", entity.leadID)
        // The expected milliseconds are the JSON's CreatedDate read as UTC.
        assertEquals(1577934245000L, entity.createdDate)
        assertEquals(9L, entity.userID)
        // The nested UserDetails object is flattened into the _userDetails fields, alongside the
        // top-level UserID.
        assertEquals(9L, entity._userDetailsUserID)
        assertEquals("Ada", entity._userDetailsFirstName)
        assertEquals(true, entity._userDetailsKeyCustomer)
        assertEquals(true, entity.isKeyCustomer)
        assertEquals(false, entity.isTarget)
        assertEquals(2, entity.leadType)
        assertEquals(true, entity.newLead)
        assertNull(entity.phone)
    }
}
