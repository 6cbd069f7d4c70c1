/*
 * Put resolver for inbox notifications that overrides performPut only to pass the call straight to
 * the generated resolver, so writes behave exactly as the generated code does.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.InboxNotificationEntity
import com.solviria.eventsthatflow.data.entity.InboxNotificationEntityStorIOSQLitePutResolver

class NotificationEntityPutResolver : InboxNotificationEntityStorIOSQLitePutResolver() {
    override fun performPut(
        storIOSQLite: StorIOSQLite,
        `object`: InboxNotificationEntity
    ): PutResult {
        return super.performPut(storIOSQLite, `object`)
    }

}
