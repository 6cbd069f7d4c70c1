/*
 * Reads questions and fills in each one's answers. The generated resolver maps the question row,
 * then a blocking join query loads the answers linked to that question id through
 * question_answer_relations. One answer resolver instance is reused for every question that is
 * read.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.AnswerEntity
import com.solviria.eventsthatflow.data.entity.AnswerEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.QuestionEntity
import com.solviria.eventsthatflow.data.entity.QuestionEntityStorIOSQLiteGetResolver

class QuestionEntityGetResolver : QuestionEntityStorIOSQLiteGetResolver() {

    private val answerEntityGetResolver = AnswerEntityStorIOSQLiteGetResolver()

    override fun mapFromCursor(
        storIOSQLite: StorIOSQLite,
        cursor: Cursor
    ): QuestionEntity {
        return super.mapFromCursor(storIOSQLite, cursor).also {
            // Every mapped row must carry a questionId, because the force-unwrap throws when it is
            // null.
            it.answers = getAnswers(storIOSQLite, it.questionId!!)
        }
    }

    /**
     * Joins answers to the relation table on answer id and filters by question id, so a question
     * with no relation rows gets an empty list. Rows come back in whatever order SQLite returns,
     * since the query has no ORDER BY.
     */
    private fun getAnswers(storIOSQLite: StorIOSQLite, questionId: Long): List<AnswerEntity> {
        return storIOSQLite.get()
            .listOfObjects(AnswerEntity::class.java)
            .withQuery(
                RawQuery.builder()
                    .query("SELECT answers.* FROM answers JOIN question_answer_relations " +
                            "ON answer_answer_id = question_answer_relation_answer_id AND " +
                            "question_answer_relation_question_id = ?")
                    .args(questionId)
                    .build()
            )
            .withGetResolver(answerEntityGetResolver)
            .prepare()
            .executeAsBlocking()!!
    }
}
