/*
 * Reads question set sessions and attaches both the session's question set and its question
 * session, each loaded by a separate blocking query using the id columns the generated mapping
 * filled in. The set is read through the injected QuestionSetEntityGetResolver, so it arrives with
 * its questions and their answers. The session is read with a plain generated resolver. The two
 * lookups are independent of each other.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.QuestionSessionEntity
import com.solviria.eventsthatflow.data.entity.QuestionSessionEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.QuestionSetEntity
import com.solviria.eventsthatflow.data.entity.QuestionSetSessionEntity
import com.solviria.eventsthatflow.data.entity.QuestionSetSessionEntityStorIOSQLiteGetResolver

class QuestionSetSessionEntityGetResolver(private val questionSetEntityGetResolver: QuestionSetEntityGetResolver) : QuestionSetSessionEntityStorIOSQLiteGetResolver() {

    private val questionSessionEntityGetResolver = QuestionSessionEntityStorIOSQLiteGetResolver()
    override fun mapFromCursor(
        storIOSQLite: StorIOSQLite,
        cursor: Cursor
    ): QuestionSetSessionEntity {
        return super.mapFromCursor(storIOSQLite, cursor).also {
            // A null _questionSetId skips the lookup, so questionSet keeps the value the generated
            // mapping gave it.
            it._questionSetId?.let { questionSetId ->
                it.questionSet = getQuestionSet(storIOSQLite, questionSetId)
            }

            // A null _questionSessionId likewise leaves questionSession untouched.
            it._questionSessionId?.let { questionSessionId ->
                it.questionSession = getQuestionSession(storIOSQLite, questionSessionId)
            }
        }
    }

    /**
     * Queries question_sets by question_set_question_set_id and returns the mapped set, or null
     * when no row matches.
     */
    private fun getQuestionSet(storIOSQLite: StorIOSQLite, questionSetId: Long): QuestionSetEntity? {
        return storIOSQLite.get()
            .`object`(QuestionSetEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("question_sets")
                    .where("question_set_question_set_id = ?")
                    .whereArgs(questionSetId)
                    .build()
            )
            .withGetResolver(questionSetEntityGetResolver)
            .prepare()
            .executeAsBlocking()
    }

    /**
     * Follows the same single-object lookup pattern as getQuestionSet, but against the
     * question_session table keyed by question_session_question_session_id.
     */
    private fun getQuestionSession(storIOSQLite: StorIOSQLite, sessionId: Long): QuestionSessionEntity? {
        return storIOSQLite.get()
            .`object`(QuestionSessionEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("question_session")
                    .where("question_session_question_session_id = ?")
                    .whereArgs(sessionId)
                    .build()
            )
            .withGetResolver(questionSessionEntityGetResolver)
            .prepare()
            .executeAsBlocking()
    }
}
