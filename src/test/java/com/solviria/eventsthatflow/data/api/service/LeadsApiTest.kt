/*
 * Checks that scanning a badge code makes one lead, that survey answers are stored on it, and that
 * another user can't read them. The survey calls are chained through the lead id returned by the
 * second scan.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.request.LeadSurveySaveListAnswerArgs
import com.solviria.eventsthatflow.data.api.request.LeadSurveySaveNoteAnswerArgs
import com.solviria.eventsthatflow.data.api.request.ProcessScanArgsApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Lead scanning and lead surveys, through LeadSurveyApiService, against the backend stand-in. */
class LeadsApiTest : StandInApiTest() {

    private val leads get() = retrofit().create(LeadSurveyApiService::class.java)

    @Test
    fun scannedBadgeBecomesOneLeadWithItsSurveyAnswers() {
        loginAs("ben@example.com", "secret2")
        // Processes a scan in seminar 501 with the last flag set to true.
        fun scan(code: String) = leads.processScan(ProcessScanArgsApi(501, code, null, true)).blockingGet()
        // An unknown code returns ENTITY_NOT_FOUND instead of a lead.
        assertEquals(WebApiResultCode.ENTITY_NOT_FOUND, scan("NOPE").resultCodeName)
        val first = scan("A1001").returnValue!!
        assertTrue(first.lead.newLead!!)
        assertEquals(1, first.reservations!!.size)
        // Scanning the same code again returns the existing lead with newLead false, so one badge
        // gives one lead.
        val again = scan("A1001").returnValue!!.lead
        assertFalse(again.newLead!!)
        val leadId = again.leadMasterID!!

        leads.saveListAnswer(LeadSurveySaveListAnswerArgs(leadId, 1901, listOf(1912))).blockingFirst()
        leads.saveNoteAnswer(LeadSurveySaveNoteAnswerArgs(null, leadId, 1902, "Call back in January")).blockingFirst()
        val answers = leads.getLeadAnswers(leadId).blockingFirst().returnValue!!.items!!
        // Answers come back in question order: list question 1901 first and note question 1902
        // second.
        assertEquals(listOf(1912L), answers[0].items!!.map { it.leadSurveyItemId })
        assertEquals("Call back in January", answers[1].notes!![0].answerValue)

        loginAs("anna@example.com", "secret1")
        // The lead stays with the user who scanned it; another user gets ENTITY_NOT_FOUND.
        assertEquals(WebApiResultCode.ENTITY_NOT_FOUND, leads.getLeadAnswers(leadId).blockingFirst().resultCodeName)
    }
}
