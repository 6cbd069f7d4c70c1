/*
 * Remembers one question ID per ARS ID through PrefsUtils, under the key prefix plus "_ars_" plus
 * that ID. Reads return -1 when nothing is saved, and writes and removals commit synchronously.
 */
package com.solviria.eventsthatflow.utils.sharedpreference

object QuestionAssessmentLivePollPrefUtils {

    private var PREF_ID = "assessment_question_live_poll"

    fun getQuestionId(arsId: String): Long {
        return PrefsUtils.getPrefs().getLong(PREF_ID + "_ars_" + arsId, -1)
    }

    fun saveQuestionId(arsId: String, questionId: Long) {
        PrefsUtils.getEditor().putLong(PREF_ID + "_ars_" + arsId, questionId).commit()
    }

    fun clear(arsId: String) {
        PrefsUtils.getEditor().remove(PREF_ID + "_ars_" + arsId).commit()
    }
}
