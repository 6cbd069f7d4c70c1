/*
 * Writes a question set session row, then passes the write on to its embedded question set and
 * question session. The generated put handles the session row itself, with one column dropped from
 * its values. The nested objects go through their own resolvers after the parent, and only the
 * parent's PutResult reaches the caller.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.content.ContentValues

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.QuestionSessionEntity
import com.solviria.eventsthatflow.data.entity.QuestionSessionEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.QuestionSetEntity
import com.solviria.eventsthatflow.data.entity.QuestionSetSessionEntity
import com.solviria.eventsthatflow.data.entity.QuestionSetSessionEntityStorIOSQLitePutResolver

class QuestionSetSessionEntityPutResolver(
    private val questionSetEntityPutResolver: QuestionSetEntityPutResolver
) : QuestionSetSessionEntityStorIOSQLitePutResolver() {

    /**
     * Generated resolver for the nested question session, created once and reused for every put.
     */
    private val questionSessionEntityPutResolver = QuestionSessionEntityStorIOSQLitePutResolver()

    override fun performPut(
        storIOSQLite: StorIOSQLite,
        questionSetSessionEntity: QuestionSetSessionEntity
    ): PutResult {
        val putResult = super.performPut(storIOSQLite, questionSetSessionEntity)

        questionSetSessionEntity.questionSet?.let { questionSet: QuestionSetEntity ->
            questionSetEntityPutResolver.performPut(storIOSQLite, questionSet)
        }

        questionSetSessionEntity.questionSession?.let { questionSession: QuestionSessionEntity ->
            questionSessionEntityPutResolver.performPut(storIOSQLite, questionSession)
        }

        return putResult
    }

    override fun mapToContentValues(`object`: QuestionSetSessionEntity): ContentValues {
        return super.mapToContentValues(`object`).apply {
            // With this key removed, the inserts and updates this resolver issues don't set that
            // column.
            remove("question_set_session_current_assessment_id")
        }
    }
}
