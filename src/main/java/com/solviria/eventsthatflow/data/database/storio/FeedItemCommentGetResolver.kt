/*
 * Reads a feed item comment and attaches the user who posted it. After the generated resolver maps
 * the comment's columns, a blocking query loads the seminar_user row whose seminar_user_id equals
 * postedByUserId. That row is mapped with the user resolver passed to the constructor.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.FeedItemCommentEntity
import com.solviria.eventsthatflow.data.entity.FeedItemCommentEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.SeminarUserEntity
import com.solviria.eventsthatflow.data.entity.SeminarUserEntityStorIOSQLiteGetResolver

class FeedItemCommentGetResolver(private val getResolver: SeminarUserEntityStorIOSQLiteGetResolver) :
    FeedItemCommentEntityStorIOSQLiteGetResolver() {
    override fun mapFromCursor(storIOSQLite: StorIOSQLite,
                               cursor: Cursor): FeedItemCommentEntity {
        val entity = super.mapFromCursor(storIOSQLite, cursor)
        // postedByUser stays null when no user row matches, and each comment row read costs one
        // extra query.
        entity.postedByUser = storIOSQLite.get()
                .`object`(SeminarUserEntity::class.java)
                .withQuery(Query.builder()
                        .table("seminar_user")
                        .where("seminar_user_id=?")
                        .whereArgs(entity.postedByUserId)
                        .build())
                .withGetResolver(getResolver)
                .prepare()
                .executeAsBlocking()

        return entity
    }
}
