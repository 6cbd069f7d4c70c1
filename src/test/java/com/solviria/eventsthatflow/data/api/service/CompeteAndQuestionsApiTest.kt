package com.solviria.eventsthatflow.data.api.service

import com.google.gson.JsonObject
import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.model.ApiResultListWrapOfQuestionStatisticsModel
import com.solviria.eventsthatflow.data.api.model.QuestionSessionSetModelApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Scoreboards fed by scanned codes, and question sets, against the backend stand-in. */
class CompeteAndQuestionsApiTest : StandInApiTest() {

    private fun board() = retrofit().create(CompeteApiService::class.java).getScoreboardUsers(501, 1701).blockingFirst()
        .returnValue!!.scoreboardInfo.userRatings.map { it.scoreboardItem.user.firstName to it.scoreboardItem.rank }

    private fun scan(code: String) = retrofit().create(SeminarCompeteApiService::class.java).registerScoreboardScan(code, "").blockingGet()

    @Test
    fun scannedCodeCountsOnceAndMovesTheUserUpTheBoard() {
        loginAs("anna@example.com", "secret1")
        assertEquals(listOf("Ben" to 1, "Anna" to 2, "Clara" to 2), board())
        assertEquals("Contoso booth", scan("BOOTH-CONTOSO").returnValue!!.dialogName)
        assertEquals(WebApiResultCode.ARGUMENT_VALIDATION_FAILED, scan("BOOTH-CONTOSO").resultCodeName)
        scan("BOOTH-FABRIKAM")
        assertEquals(listOf("Anna" to 1, "Ben" to 2, "Clara" to 3), board())

        val teams = get<JsonObject>("SeminarCompete/GetScoreboardInfoByTeam", "SeminarID" to "501", "ScoreboardID" to "1701")
            .returnValue!!["ScoreboardByTeamData"].asJsonObject["ScoreboardByTeamInfoList"].asJsonArray
            .map { it.asJsonObject["ScoreboardByTeamInfo"].asJsonObject }
        assertEquals(listOf(15, 10), teams.map { it["Score"].asInt })
    }

    @Test
    fun answersAreCheckedAndCountedInTheStatistics() {
        fun answer(login: String, password: String, vararg answers: Pair<Long, Long>): Long {
            loginAs(login, password)
            val session = post<QuestionSessionSetModelApi>("Question/GetOrCreateQuestionSetSession",
                mapOf("QuestionSetId" to 1801, "LoadQuestionSetQuestions" to true)).returnValue!!.questionSession!!.questionSessionId
            answers.forEach { (question, answer) ->
                val result = post<JsonObject>("Question/SaveQuestionSessionAnswer", mapOf("QuestionSessionId" to session,
                    "QuestionID" to question, "Answers" to listOf(mapOf("AnswerId" to answer)))).returnValue!!["SaveQuestionSessionAnswerResult"].asJsonObject
                if (question == 1811L) assertEquals(answer == 1821L, result["IsCurrentAnswersCorrect"].asBoolean)
            }
            return session
        }
        answer("ben@example.com", "secret2", 1811L to 1822L)
        val session = answer("anna@example.com", "secret1", 1811L to 1821L, 1812L to 1831L)
        post<Any>("Question/SubmitQuestionSessionQuestions", mapOf("questionSessionId" to session))
        assertFalse(post<Any>("Question/SaveQuestionSessionAnswer", mapOf("QuestionSessionId" to session, "QuestionID" to 1811,
            "Answers" to listOf(mapOf("AnswerId" to 1822)))).resultCode == 0)

        val stats = get<ApiResultListWrapOfQuestionStatisticsModel>("Question/GetQuestionSessionStatistics",
            "QuestionID" to "1811", "QuestionSessionID" to session.toString()).returnValue!!.statisticsList.single()
        assertEquals(listOf(1, 1), stats.statistic!!.items.map { it.count })
        assertTrue(stats.statistic!!.items[0].isCorrect!!)
        assertEquals(listOf(1821L), stats.userAnsewer.map { it.answerId })
    }
}
