/*
 * Deletes an ArsModelEntity row through the generated resolver, then removes its question rows
 * from ars_question_models by matching ars_id to the entity's id. The parent row is deleted first,
 * and its DeleteResult is what the caller gets back; the result of the question delete is
 * discarded.
 */
package com.solviria.eventsthatflow.data.database.storio.ars

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.entity.ArsModelEntity
import com.solviria.eventsthatflow.data.entity.ArsModelEntityStorIOSQLiteDeleteResolver

class ArsModelEntityDeleteResolver : ArsModelEntityStorIOSQLiteDeleteResolver() {
    override fun performDelete(storIOSQLite: StorIOSQLite, entity: ArsModelEntity): DeleteResult {
        val deleteResult = super.performDelete(storIOSQLite, entity)
        // The id must be non-null here, or a NullPointerException is thrown after the parent row
        // is already deleted.
        val id = entity.id!!

        deleteQuestionsOfArs(storIOSQLite, id)

        return deleteResult
    }

    private fun deleteQuestionsOfArs(storIOSQLite: StorIOSQLite, arsId: String) {
        storIOSQLite
                .delete()
                .byQuery(DeleteQuery.builder()
                        .table("ars_question_models")
                        .where("ars_id = ?")
                        .whereArgs(arsId)
                        .build())
                .prepare()
                .executeAsBlocking()
    }
}
