/*
 * Reads inbox notifications through the generated resolver while recording which StorIOSQLite
 * instance started the current get on each thread. Both performGet overloads store the instance
 * before delegating, so the value is already set by the time mapping runs on that thread.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.InboxNotificationEntityStorIOSQLiteGetResolver

class NotificationEntityGetResolver : InboxNotificationEntityStorIOSQLiteGetResolver() {

    // StorIOSQLite instance of the get currently running on this thread
    private val storIOFromPerformGet = ThreadLocal<StorIOSQLite>()

    override fun performGet(storIOSQLite: StorIOSQLite, rawQuery: RawQuery): Cursor {
        storIOFromPerformGet.set(storIOSQLite)
        return super.performGet(storIOSQLite, rawQuery)
    }

    /**
     * Does the same recording as the raw-query overload, but for structured Query gets.
     */
    override fun performGet(storIOSQLite: StorIOSQLite, query: Query): Cursor {
        storIOFromPerformGet.set(storIOSQLite)
        return super.performGet(storIOSQLite, query)
    }
}
