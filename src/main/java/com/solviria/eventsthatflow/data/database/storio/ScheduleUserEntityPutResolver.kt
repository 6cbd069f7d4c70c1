/*
 * Extends the generated put resolver for ScheduleUserEntity with an override that delegates
 * directly to the parent, so writes behave exactly as the generated resolver does.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.ScheduleUserEntity
import com.solviria.eventsthatflow.data.entity.ScheduleUserEntityStorIOSQLitePutResolver

class ScheduleUserEntityPutResolver : ScheduleUserEntityStorIOSQLitePutResolver() {
    override fun performPut(storIOSQLite: StorIOSQLite, `object`: ScheduleUserEntity): PutResult {
        return super.performPut(storIOSQLite, `object`)
    }
}
