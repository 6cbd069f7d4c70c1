/*
 * Maps one row of the assessment_question_sync table, linking a session id and a question id to a
 * stored JSON string.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * assessment_question_sync_id is the only key column, so generated puts and deletes match rows by
 * it; sessionId and questionId are plain columns, so several rows may share the same pair.
 */
@StorIOSQLiteType(table = "assessment_question_sync")
data class AssessmentQuestionSyncEntity @StorIOSQLiteCreator constructor(

    @get:StorIOSQLiteColumn(name = "assessment_question_sync_id", key = true)
    var id: Long?,

    @get:StorIOSQLiteColumn(
        name = "assessment_question_sync_question_session_id"
    )
    var sessionId: Long?,

    @get:StorIOSQLiteColumn(
        name = "assessment_question_sync_question_id"
    )
    var questionId: Long?,

    @get:StorIOSQLiteColumn(
        name = "assessment_question_sync_json"
    )
    var json: String?
)
