/*
 * Loads menu list items with their content link attached. The generated resolver maps each row
 * first, then a second blocking query on the same StorIOSQLite instance loads the matching content
 * link and stores it on the entity. One content-link resolver instance is reused for every row, so
 * reading N items runs N extra queries.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.ContentLinkEntity
import com.solviria.eventsthatflow.data.entity.ContentLinkEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.MenuListItemEntity
import com.solviria.eventsthatflow.data.entity.MenuListItemEntityStorIOSQLiteGetResolver

class MenuListItemEntityRelationGetResolver : MenuListItemEntityStorIOSQLiteGetResolver() {

    private val contentLinkEntityStorIOSQLiteGetResolver = ContentLinkEntityStorIOSQLiteGetResolver()
    override fun mapFromCursor(
        storIOSQLite: StorIOSQLite,
        cursor: Cursor
    ): MenuListItemEntity {
        return super.mapFromCursor(storIOSQLite, cursor).also {
            // contentLinkId must be non-null for every row, because the force-unwrap throws
            // NullPointerException when it is null.
            it.contentLink = getContentLink(storIOSQLite, it.contentLinkId!!)
        }
    }

    /**
     * Matches content_link_modality_entity_id against the given id and keeps only the first row,
     * so several matches yield one link and no match yields null.
     */
    private fun getContentLink(storIOSQLite: StorIOSQLite, contentLinkId: Long): ContentLinkEntity? {
        return storIOSQLite.get()
            .listOfObjects(ContentLinkEntity::class.java)
            .withQuery(
                RawQuery.builder()
                    .query("SELECT content_links.* FROM content_links " +
                            "WHERE content_link_modality_entity_id = ? ")
                    .args(contentLinkId)
                    .build()
            )
            .withGetResolver(contentLinkEntityStorIOSQLiteGetResolver)
            .prepare()
            .executeAsBlocking()!!
            .firstOrNull()
    }
}
