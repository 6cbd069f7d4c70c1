/*
 * Maps rows of the ars_question_models table through StorIO, keyed by a String id, and holds an
 * ars_id, a question_id and a lock_responses flag.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType
import org.jetbrains.annotations.Nullable

/**
 * StorIO reads rows through this constructor, and a NULL lock_responses arrives as null, so
 * callers must choose their own default.
 */
@StorIOSQLiteType(table = "ars_question_models")
data class QuestionModelEntity @StorIOSQLiteCreator constructor(
    @Nullable @StorIOSQLiteColumn(key = true, name = "id") var id: String?,
    @Nullable @StorIOSQLiteColumn(name = "ars_id") var arsId: String?,
    @Nullable @StorIOSQLiteColumn(name = "lock_responses") var lockResponses: Boolean?,
    @Nullable @StorIOSQLiteColumn(name = "question_id") var questionId: Long?) {
}
