/*
 * Remembers one question ID per session through PrefsUtils, under the key prefix plus "_" plus the
 * session ID. Reads return -1 when nothing is saved, and writes and removals commit synchronously.
 */
package com.solviria.eventsthatflow.utils.sharedpreference

object QuestionAssessmentPrefUtils {

    private var PREF_ID = "assessment_question"

    fun getQuestionId(sessionId: Long): Long {
        return PrefsUtils.getPrefs().getLong(PREF_ID + "_" + sessionId, -1)
    }

    fun saveQuestionId(sessionId: Long, questionId: Long) {
        PrefsUtils.getEditor().putLong(PREF_ID + "_" + sessionId, questionId).commit()
    }

    fun clear(sessionId: Long) {
        // For session 5 this removes only "assessment_question_5" and leaves the live-poll keys
        // alone, because those keys carry "_live_poll_ars_" instead.
        PrefsUtils.getEditor().remove(PREF_ID + "_" + sessionId).commit()
    }
}
