/*
 * Maps rows of the question_session table through StorIO's generated mapping, keyed by
 * question_session_question_session_id. It carries an attempt count, the seconds left, a signature
 * flag, and a starting-screen value with its message.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType
import org.jetbrains.annotations.Nullable

/**
 * With no body, all six stored columns take part in the data class equals and copy, and every one
 * is nullable, so a row with NULL cells still builds an entity.
 */
@StorIOSQLiteType(table = "question_session")
data class QuestionSessionEntity @StorIOSQLiteCreator constructor(
        @Nullable @StorIOSQLiteColumn(name = "question_session_question_session_id", key = true) var id: Long?,
        @Nullable @StorIOSQLiteColumn(name = "question_session_attempts") var attempts: Int?,
        @Nullable @StorIOSQLiteColumn(name = "question_session_session_time_left_seconds") var sessionTimeLeftSeconds: Long?,
        @Nullable @StorIOSQLiteColumn(name = "question_session_is_signature_present") var signaturePresent: Boolean?,
        @Nullable @StorIOSQLiteColumn(name = "question_session_assessment_starting_screen") var assessmentStartingScreen: String?,
        @Nullable @StorIOSQLiteColumn(name = "question_session_assessment_starting_screen_message") var assessmentStartingScreenMessage: String?)
