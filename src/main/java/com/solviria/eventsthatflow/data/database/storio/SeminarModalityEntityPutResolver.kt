/*
 * Writes a seminar modality row, then writes its nested short info, if any, through the generated
 * short info put resolver, and returns only the modality row's result.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.ModalityShortInfoEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.SeminarModalityEntity
import com.solviria.eventsthatflow.data.entity.SeminarModalityEntityStorIOSQLitePutResolver

class SeminarModalityEntityPutResolver : SeminarModalityEntityStorIOSQLitePutResolver() {

    private val modalityShortInfoEntityPutResolver = ModalityShortInfoEntityStorIOSQLitePutResolver()

    override fun performPut(
        storIOSQLite: StorIOSQLite,
        `object`: SeminarModalityEntity
    ): PutResult {
        val result = super.performPut(storIOSQLite, `object`)
        // The short info put's result is dropped, so its insert or update status is not reported
        // to the caller.
        `object`.shortInfo?.let { modalityShortInfoEntityPutResolver.performPut(storIOSQLite,it) }
        return result
    }
}
