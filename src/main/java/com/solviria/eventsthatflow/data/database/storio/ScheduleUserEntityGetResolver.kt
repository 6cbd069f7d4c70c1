/*
 * Hands the query-based get straight to the generated resolver after recording the StorIOSQLite
 * instance in a thread-local for the current thread; raw-query gets and cursor mapping are
 * inherited unchanged.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.ScheduleUserEntityStorIOSQLiteGetResolver

class ScheduleUserEntityGetResolver : ScheduleUserEntityStorIOSQLiteGetResolver() {
    private val storIOFromPerformGet = ThreadLocal<StorIOSQLite>()
    override fun performGet(storIOSQLite: StorIOSQLite, query: Query): Cursor {
        storIOFromPerformGet.set(storIOSQLite)
        return super.performGet(storIOSQLite, query)
    }
}
