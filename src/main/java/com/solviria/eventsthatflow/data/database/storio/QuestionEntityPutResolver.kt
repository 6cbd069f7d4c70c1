/*
 * Saves a question together with its answers and rebuilds the links between them. The question row
 * is put first, then every relation row for that question id is deleted, then each answer is put
 * and a fresh relation row is written. Deleting before re-inserting makes
 * question_answer_relations mirror the current answers list, so an answer removed from the list
 * loses its link while its answer row stays in the table.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.content.ContentValues
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.entity.AnswerEntity
import com.solviria.eventsthatflow.data.entity.AnswerEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.QuestionEntity
import com.solviria.eventsthatflow.data.entity.QuestionEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.relation.QuestionAnswerRelation

class QuestionEntityPutResolver : QuestionEntityStorIOSQLitePutResolver() {

    private val answerEntityPutResolver: PutResolver<AnswerEntity> = AnswerEntityStorIOSQLitePutResolver()
    private val questionAnswerRelationPutResolver: PutResolver<ContentValues> = QuestionAnswerRelation.getPutResolver()
    override fun performPut(
        storIOSQLite: StorIOSQLite,
        questionEntity: QuestionEntity
    ): PutResult {
        // This result is kept so the method returns the question's own put result, while the
        // answer and relation put results are discarded.
        val putResult = super.performPut(storIOSQLite, questionEntity)
        storIOSQLite.delete()
            .byQuery(
                DeleteQuery.builder()
                    .table("question_answer_relations")
                    .where("question_answer_relation_question_id = ?")
                    .whereArgs(questionEntity.questionId)
                    .build()
            )
            .prepare()
            .executeAsBlocking()
        // An empty answers list leaves the question with no relation rows after the delete above.
        questionEntity.answers.forEach {
            answerEntityPutResolver.performPut(storIOSQLite, it)
            val questionAnswerRelation = QuestionAnswerRelation.create(questionEntity.questionId, it.answerId)
            questionAnswerRelationPutResolver.performPut(storIOSQLite, questionAnswerRelation)
        }
        return putResult!!
    }
}
