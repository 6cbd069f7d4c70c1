/*
 * Saves an ArsModelEntity through the generated resolver, then saves each entry of its questions
 * list one at a time with a generated QuestionModelEntity put resolver. Only the parent's
 * PutResult is returned and each question's result is ignored; an empty list means only the parent
 * row is written.
 */
package com.solviria.eventsthatflow.data.database.storio.ars

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.ArsModelEntity
import com.solviria.eventsthatflow.data.entity.ArsModelEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.QuestionModelEntityStorIOSQLitePutResolver

class ArsModelEntityPutResolver : ArsModelEntityStorIOSQLitePutResolver() {
    private val questionPutResolver = QuestionModelEntityStorIOSQLitePutResolver()

    override fun performPut(storIOSQLite: StorIOSQLite, entity: ArsModelEntity): PutResult {
        val putResult = super.performPut(storIOSQLite, entity)
        val questions = entity.questions
        for (questionModelEntity in questions) {
            questionPutResolver.performPut(storIOSQLite, questionModelEntity)
        }

        return putResult
    }
}
