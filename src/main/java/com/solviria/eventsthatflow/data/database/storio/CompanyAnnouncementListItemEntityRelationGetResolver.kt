/*
 * Maps CompanyAnnouncementListItemEntity rows with the generated get resolver and attaches each
 * entity's content link, loaded with a raw query. The content link resolver is supplied through
 * the constructor, so the caller chooses how content_links rows are mapped.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.database.Cursor

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.CompanyAnnouncementListItemEntity
import com.solviria.eventsthatflow.data.entity.CompanyAnnouncementListItemEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.ContentLinkEntity
import com.solviria.eventsthatflow.data.entity.ContentLinkEntityStorIOSQLiteGetResolver

class CompanyAnnouncementListItemEntityRelationGetResolver(
    private val contentLinkEntityStorIOSQLiteGetResolver: ContentLinkEntityStorIOSQLiteGetResolver) : CompanyAnnouncementListItemEntityStorIOSQLiteGetResolver() {

    /**
     * The base mapping must run first to provide contentLinkId. A row with a null contentLinkId
     * throws on the !! assertion.
     */
    override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): CompanyAnnouncementListItemEntity {
        val entity = super.mapFromCursor(storIOSQLite, cursor)

        entity.contentLink = getContentLink(storIOSQLite, entity.contentLinkId!!)
        return entity
    }

    /**
     * Fetches every content_links row with the matching id as a list, binding the id as a query
     * argument. Only the first row is kept, and null is returned when the list is empty.
     */
    private fun getContentLink(storIOSQLite: StorIOSQLite, contentLinkId: Long): ContentLinkEntity? {
        return storIOSQLite
            .get()
            .listOfObjects(ContentLinkEntity::class.java)
                .withQuery(RawQuery.builder()
                    .query("SELECT " +
                            "content_links.* " +
                            "FROM content_links " +
                            "WHERE content_link_modality_entity_id = ? ")
                    .args(contentLinkId)
                    .build())
                .withGetResolver(contentLinkEntityStorIOSQLiteGetResolver)
                .prepare()
                .executeAsBlocking()!!
            .firstOrNull()
    }
}
