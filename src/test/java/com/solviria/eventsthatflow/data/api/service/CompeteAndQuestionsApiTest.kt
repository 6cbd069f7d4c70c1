/*
 * Checks scoreboard scans and question-set sessions through the app's Retrofit services. Each test
 * calls loginAs, which stores a token that every later retrofit() call sends, so the order of
 * logins decides whose data a call reads or writes. Boards are compared as (first name, rank)
 * pairs, and answers by their correctness flags and statistic counts.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.model.AnswerItemApi
import com.solviria.eventsthatflow.data.api.request.GetOrCreateQuestionSetSessionArgs
import com.solviria.eventsthatflow.data.api.request.SaveQuestionSessionAnswerArgs
import com.solviria.eventsthatflow.data.api.request.SubmitQuestionSessionQuestionsArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Scoreboards fed by scanned codes, and question sets, against the backend stand-in. */
class CompeteAndQuestionsApiTest : StandInApiTest() {

    /**
     * Reads the user board of seminar 501, scoreboard 1701, as (first name, rank) pairs in the
     * order the server returns them. The first expected board gives two users rank 2, so tied
     * users repeat a rank.
     */
    private fun board() = retrofit().create(CompeteApiService::class.java).getScoreboardUsers(501, 1701).blockingFirst()
        .returnValue!!.scoreboardInfo.userRatings.map { it.scoreboardItem.user.firstName to it.scoreboardItem.rank }

    /**
     * Registers a scan with an empty second argument and blocks for its single result.
     */
    private fun scan(code: String) = retrofit().create(SeminarCompeteApiService::class.java).registerScoreboardScan(code, "").blockingGet()

    @Test
    fun scannedCodeCountsOnceAndMovesTheUserUpTheBoard() {
        loginAs("anna@example.com", "secret1")
        assertEquals(listOf("Ben" to 1, "Anna" to 2, "Clara" to 2), board())
        assertEquals("Contoso booth", scan("BOOTH-CONTOSO").returnValue!!.dialogName)
        // A second scan of the same code by the same user is refused with
        // ARGUMENT_VALIDATION_FAILED, so a code counts only once per user.
        assertEquals(WebApiResultCode.ARGUMENT_VALIDATION_FAILED, scan("BOOTH-CONTOSO").resultCodeName)
        scan("BOOTH-FABRIKAM")
        // After two different codes the scanning user moves from rank 2 to rank 1, and the former
        // tie at rank 2 splits into ranks 2 and 3.
        assertEquals(listOf("Anna" to 1, "Ben" to 2, "Clara" to 3), board())

        val teams = retrofit().create(CompeteApiService::class.java).getScoreboardTeams(501, 1701).blockingFirst()
            .returnValue!!.scoreboardItem.teamRatings.map { it.scoreBoardInfo }
        // Team scores are expected highest first, 15 before 10.
        assertEquals(listOf("Product" to 15, "Speakers" to 10), teams.map { it.team.team.name to it.score })
    }

    @Test
    fun answersAreCheckedAndCountedInTheStatistics() {
        // Logs in, opens or reuses the session for question set 1801 in seminar 501, saves each
        // (question, answer) pair and returns the session id. Only question 1811 is checked:
        // answer 1821 must be reported correct and any other answer wrong.
        fun answer(login: String, password: String, vararg answers: Pair<Long, Long>): Long {
            loginAs(login, password)
            val questions = retrofit().create(QuestionApiService::class.java)
            val session = questions.getOrCreateQuestionSetSession(GetOrCreateQuestionSetSessionArgs(1801, loadQuestionSetQuestions = true,
                userId = null, seminarId = 501, includeCorrectAnswer = null)).blockingGet().returnValue!!.questionSession!!.questionSessionId
            answers.forEach { (question, answer) ->
                val result = questions.saveQuestionSessionAnswer(SaveQuestionSessionAnswerArgs().apply {
                    questionSessionId = session; questionId = question; this.answers = listOf(AnswerItemApi(answer, null, null, null, null))
                }).blockingGet().returnValue!!.result!!
                if (question == 1811L) assertEquals(answer == 1821L, result.isCurrentAnswersCorrect)
            }
            return session
        }
        answer("ben@example.com", "secret2", 1811L to 1822L)
        val session = answer("anna@example.com", "secret1", 1811L to 1821L, 1812L to 1831L)
        val questions = retrofit().create(QuestionApiService::class.java)
        // After the session is submitted, saving another answer to it must fail with a non-zero
        // result code.
        questions.submitQuestionSessionQuestions(SubmitQuestionSessionQuestionsArgs(session)).blockingGet()
        assertFalse(questions.saveQuestionSessionAnswer(SaveQuestionSessionAnswerArgs().apply {
            questionSessionId = session; questionId = 1811; answers = listOf(AnswerItemApi(1822, null, null, null, null))
        }).blockingGet().resultCode == 0)

        val stats = questions.getQuestionSessionStatistics(1811, session).blockingFirst().returnValue!!.statisticsList.single()
        // Two users answered 1811, one with 1821 and one with 1822, so each item counts 1. The
        // answer change refused after submit leaves the counts as they were, and item 0 is the
        // correct answer.
        assertEquals(listOf(1, 1), stats.statistic!!.items.map { it.count })
        assertTrue(stats.statistic!!.items[0].isCorrect!!)
        // userAnsewer holds only the answer of the given session, 1821.
        assertEquals(listOf(1821L), stats.userAnsewer.map { it.answerId })
    }
}
