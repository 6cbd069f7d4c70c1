/*
 * Reads question sets together with their questions. The generated resolver maps the set row, then
 * a join over question_set_question_relations loads the linked questions through the injected
 * QuestionEntityGetResolver, so each question also arrives with its answers. Reading one set with
 * three questions therefore runs one query for the questions plus three more for answers.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.QuestionEntity
import com.solviria.eventsthatflow.data.entity.QuestionSetEntity
import com.solviria.eventsthatflow.data.entity.QuestionSetEntityStorIOSQLiteGetResolver

class QuestionSetEntityGetResolver(private val questionEntityGetResolver: QuestionEntityGetResolver) : QuestionSetEntityStorIOSQLiteGetResolver() {

    override fun mapFromCursor(
        storIOSQLite: StorIOSQLite,
        cursor: Cursor
    ): QuestionSetEntity {
        return super.mapFromCursor(storIOSQLite, cursor).also {
            // A null questionSetId skips the lookup, so questionSetQuestions keeps whatever value
            // the generated mapping gave it.
            it.questionSetId?.let { questionSetId ->
                it.questionSetQuestions = getQuestions(storIOSQLite, questionSetId)
            }

        }
    }

    /**
     * Filters the join by set id, so a set with no relation rows gets an empty list.
     */
    private fun getQuestions(storIOSQLite: StorIOSQLite, questionSetId: Long): List<QuestionEntity> {
        return storIOSQLite.get()
            .listOfObjects(QuestionEntity::class.java)
            .withQuery(
                RawQuery.builder()
                    .query("SELECT questions.* FROM questions JOIN question_set_question_relations " +
                            "ON question_question_id = question_set_question_relation_question_id " +
                            "AND question_set_question_relation_question_set_id = ?")
                    .args(questionSetId)
                    .build()
            )
            .withGetResolver(questionEntityGetResolver)
            .prepare()
            .executeAsBlocking()!!
    }
}
