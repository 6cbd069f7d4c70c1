/*
 * Reads ArsModelEntity rows through the generated resolver and fills each entity's questions list
 * with the QuestionModelEntity rows whose ars_id equals its id. Each performGet overload records
 * the StorIOSQLite it was called with in a per-thread slot. During mapping, the question lookup
 * reads that slot rather than its own parameter.
 */
package com.solviria.eventsthatflow.data.database.storio.ars

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.ArsModelEntity
import com.solviria.eventsthatflow.data.entity.ArsModelEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.QuestionModelEntity

class ArsModelEntityGetResolver : ArsModelEntityStorIOSQLiteGetResolver() {
    /**
     * Holds the StorIOSQLite seen by the latest performGet on the current thread, and is
     * overwritten by each such call.
     */
    private val storIOFromPerformGet = ThreadLocal<StorIOSQLite>()

    override fun performGet(storIOSQLite: StorIOSQLite, rawQuery: RawQuery): Cursor {
        storIOFromPerformGet.set(storIOSQLite)
        return super.performGet(storIOSQLite, rawQuery)
    }

    override fun performGet(storIOSQLite: StorIOSQLite, query: Query): Cursor {
        storIOFromPerformGet.set(storIOSQLite)
        return super.performGet(storIOSQLite, query)
    }

    override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): ArsModelEntity {
        val arsModelEntity = super.mapFromCursor(storIOSQLite, cursor)
        val id = arsModelEntity.id!!
        arsModelEntity.questions = getQuestionsListForArs(id)

        return arsModelEntity
    }

    private fun getQuestionsListForArs(arsId: String): List<QuestionModelEntity> {
        // If no performGet ran on this thread first, the slot is empty and the entity gets an
        // empty questions list without any query.
        if (storIOFromPerformGet.get() == null) {
            return emptyList()
        }
        return storIOFromPerformGet
                .get()!!
                .get()
                .listOfObjects(QuestionModelEntity::class.java)
                .withQuery(Query.builder()
                        .table("ars_question_models")
                        .where("ars_id = ?")
                        .whereArgs(arsId)
                        .build())
                .prepare()
                .executeAsBlocking()!!
    }
}
