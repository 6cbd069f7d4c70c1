/*
 * Saves a question set along with its questions and rebuilds the set's links. The set row is put,
 * its existing rows in question_set_question_relations are deleted, then each question is saved
 * through the injected QuestionEntityPutResolver, which also rewrites that question's answers, and
 * a new relation row is written. Only the set's own put result is returned, and the nested put
 * results are discarded.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.content.ContentValues
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.entity.QuestionSetEntity
import com.solviria.eventsthatflow.data.entity.QuestionSetEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.relation.QuestionSetQuestionRelation

class QuestionSetEntityPutResolver(private val questionEntityPutResolver: QuestionEntityPutResolver) : QuestionSetEntityStorIOSQLitePutResolver() {

    private val questionSetQuestionRelationPutResolver: PutResolver<ContentValues> = QuestionSetQuestionRelation.getPutResolver()

    override fun performPut(
        storIOSQLite: StorIOSQLite,
        questionSetEntity: QuestionSetEntity
    ): PutResult {
        val putResult = super.performPut(storIOSQLite, questionSetEntity)

        with(storIOSQLite) {
            // Clearing the old links before re-adding them makes the relation table match the
            // current questionSetQuestions, so a question dropped from the list loses its link
            // while its row stays.
            delete()
                .byQuery(
                    DeleteQuery.builder()
                        .table("question_set_question_relations")
                        .where("question_set_question_relation_question_set_id = ?")
                        .whereArgs(questionSetEntity.questionSetId)
                        .build()
                )
                .prepare()
                .executeAsBlocking()
        }
        questionSetEntity.questionSetQuestions.forEach {
            questionEntityPutResolver.performPut(storIOSQLite, it)
            val questionSetId = questionSetEntity.questionSetId
            val questionId = it.questionId
            // A relation row is written only when both ids are non-null, so a question without an
            // id is still saved but is not linked to the set.
            if(questionSetId != null && questionId != null) {
                val questionSetQuestionRelation = QuestionSetQuestionRelation.create(questionSetId, questionId)
                questionSetQuestionRelationPutResolver.performPut(storIOSQLite, questionSetQuestionRelation)
            }
        }

        return putResult!!
    }
}
