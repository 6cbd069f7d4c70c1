package com.solviria.eventsthatflow.data.api.service

import com.google.gson.JsonObject
import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.model.ApiResultListWrapOfLeadSurveyAnswerModelApi
import com.solviria.eventsthatflow.data.api.request.LeadSurveySaveListAnswerArgs
import com.solviria.eventsthatflow.data.api.request.LeadSurveySaveNoteAnswerArgs
import com.solviria.eventsthatflow.data.api.request.ProcessScanArgsApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Lead scanning and lead surveys against the backend stand-in. */
class LeadsApiTest : StandInApiTest() {

    @Test
    fun scannedBadgeBecomesOneLeadWithItsSurveyAnswers() {
        loginAs("ben@example.com", "secret2")
        fun scan(code: String) = post<JsonObject>("LeadSurvey/ProcessScan", ProcessScanArgsApi(501, code, null, true))
        assertEquals(WebApiResultCode.ENTITY_NOT_FOUND,
            post<Any>("LeadSurvey/ProcessScan", ProcessScanArgsApi(501, "NOPE", null, true)).resultCodeName)
        val first = scan("A1001").returnValue!!
        assertTrue(first["Lead"].asJsonObject["NewLead"].asBoolean)
        assertEquals(1, first["Reservations"].asJsonArray.size())
        val again = scan("A1001").returnValue!!["Lead"].asJsonObject
        assertFalse(again["NewLead"].asBoolean)
        val leadId = again["LeadMasterID"].asLong

        post<Any>("LeadSurvey/SaveListAnswer", LeadSurveySaveListAnswerArgs(leadId, 1901, listOf(1912)))
        post<Any>("LeadSurvey/SaveNoteAnswer", LeadSurveySaveNoteAnswerArgs(null, leadId, 1902, "Call back in January"))
        val answers = get<ApiResultListWrapOfLeadSurveyAnswerModelApi>("LeadSurvey/GetLeadAnswers", "LeadMasterID" to leadId.toString())
            .returnValue!!.items!!
        assertEquals(listOf(1912L), answers[0].items!!.map { it.leadSurveyItemId })
        assertEquals("Call back in January", answers[1].notes!![0].answerValue)

        loginAs("anna@example.com", "secret1")
        assertEquals(WebApiResultCode.ENTITY_NOT_FOUND,
            get<Any>("LeadSurvey/GetLeadAnswers", "LeadMasterID" to leadId.toString()).resultCodeName)
    }
}
