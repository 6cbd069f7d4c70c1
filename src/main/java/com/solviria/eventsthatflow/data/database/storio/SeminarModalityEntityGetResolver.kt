/*
 * Maps a seminar modality row from a cursor, then fills in its one linked modality short info. It
 * does this by running a separate blocking query against modality_short_info, keyed on the row's
 * _shortInfoId. Because this runs once per mapped row, reading a list of N modalities issues N
 * extra queries.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.ModalityShortInfoEntity
import com.solviria.eventsthatflow.data.entity.ModalityShortInfoEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.SeminarModalityEntity
import com.solviria.eventsthatflow.data.entity.SeminarModalityEntityStorIOSQLiteGetResolver

/**
 * Class for get the linked short info object of a seminar modality with rule 1-1
 */
class SeminarModalityEntityGetResolver : SeminarModalityEntityStorIOSQLiteGetResolver() {

    private val modalityShortInfoGetResolver = ModalityShortInfoEntityStorIOSQLiteGetResolver()

    override fun mapFromCursor(
        storIOSQLite: StorIOSQLite,
        cursor: Cursor
    ): SeminarModalityEntity {
        val entity = super.mapFromCursor(storIOSQLite, cursor)

        val id = entity._shortInfoId

        // A null _shortInfoId leaves shortInfo as the base mapping set it. Otherwise, a missing
        // short info row makes executeAsBlocking yield null.
        if (id != null) {
            entity.shortInfo = storIOSQLite.get()
                .`object`(ModalityShortInfoEntity::class.java)
                .withQuery(
                    Query.builder()
                        .table("modality_short_info")
                        .where("modality_short_info_id = ?")
                        .whereArgs(id).build()
                )
                .withGetResolver(modalityShortInfoGetResolver)
                .prepare()
                .executeAsBlocking()
        }

        return entity
    }

}
