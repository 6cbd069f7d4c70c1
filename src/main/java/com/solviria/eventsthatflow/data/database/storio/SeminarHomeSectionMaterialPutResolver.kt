/*
 * Saves a seminar home section material row, then saves its attached event short info and seminar
 * modality when each is present, each through its own put resolver. Only the result of the
 * material row's own put is returned. The modality resolver is injected, and the same
 * SeminarModalityEntityPutResolver also saves the modality's short info.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.EventShortInfoEntity
import com.solviria.eventsthatflow.data.entity.EventShortInfoEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.SeminarHomeSectionMaterialItemEntity
import com.solviria.eventsthatflow.data.entity.SeminarHomeSectionMaterialItemEntityStorIOSQLitePutResolver

class SeminarHomeSectionMaterialPutResolver(private val seminarModalityEntityPutResolver: SeminarModalityEntityPutResolver) :
    SeminarHomeSectionMaterialItemEntityStorIOSQLitePutResolver() {

    private val eventShortInfoEntityPutResolver: PutResolver<EventShortInfoEntity> =
        EventShortInfoEntityStorIOSQLitePutResolver()

    override fun performPut(
        storIOSQLite: StorIOSQLite,
        item: SeminarHomeSectionMaterialItemEntity
    ): PutResult {
        // The item row is written first. The child puts that follow have their results ignored, so
        // a caller sees insert or update status only for this row.
        val result = super.performPut(storIOSQLite, item)

        //Save the objects which are connected to the item
        item.eventShortInfo?.let { eventShortInfoEntityPutResolver.performPut(storIOSQLite, it) }
        item.seminarModalityInfo?.let {
            seminarModalityEntityPutResolver.performPut(
                storIOSQLite,
                it
            )
        }

        return result
    }

}
