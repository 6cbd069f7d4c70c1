/*
 * Maps a question_set_sessions row through StorIO, keyed by the question set id, and holds the
 * related question set, session and answers alongside the stored columns.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(
    table = "question_set_sessions"
)
data class QuestionSetSessionEntity @StorIOSQLiteCreator constructor(
    @get:StorIOSQLiteColumn(name = "question_set_session_question_set_id", key = true)
    var _questionSetId: Long?,
    @get:StorIOSQLiteColumn(name = "question_set_session_question_session_id")
    var _questionSessionId: Long?,
    @get:StorIOSQLiteColumn(name = "question_set_session_current_assessment_id")
    var currentAssessmentId: Long?,
    @get:StorIOSQLiteColumn(name = "question_set_session_disclaimer")
    var disclaimer: String?
) {
    /**
     * Body properties have no column annotation, so StorIO skips them, and each mapped row starts
     * with these defaults.
     */
    var needReset: Boolean = false
    var questionSet: QuestionSetEntity? = null
    var questionSession: QuestionSessionEntity? = null
    var belongToCorrect: List<AnswerEntity> = emptyList()
}
