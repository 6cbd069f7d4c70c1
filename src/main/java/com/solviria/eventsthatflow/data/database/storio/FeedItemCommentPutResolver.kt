/*
 * Writes a feed item comment and then the user who posted it, returning the comment's own put
 * result.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.FeedItemCommentEntity
import com.solviria.eventsthatflow.data.entity.FeedItemCommentEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.SeminarUserEntityStorIOSQLitePutResolver

class FeedItemCommentPutResolver(private val putResolver: SeminarUserEntityStorIOSQLitePutResolver) :
    FeedItemCommentEntityStorIOSQLitePutResolver() {
    /**
     * The comment is written before its user. The user put's result is dropped, so callers see
     * only whether the comment row was inserted or updated.
     */
    override fun performPut(storIOSQLite: StorIOSQLite, `object`: FeedItemCommentEntity): PutResult {
        // Get insert result
        val result = super.performPut(storIOSQLite, `object`)
        // No user row is written when postedByUser is null.
        `object`.postedByUser?.let {
            putResolver.performPut(storIOSQLite, it)
        }

        return result
    }
}
