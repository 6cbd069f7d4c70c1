/*
 * Writes a CompanyAnnouncementListItemEntity row with the generated put resolver, then its content
 * link with the injected resolver when one is attached. Only the announcement's PutResult is
 * returned; the result of the content link put is discarded.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.CompanyAnnouncementListItemEntity
import com.solviria.eventsthatflow.data.entity.CompanyAnnouncementListItemEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.ContentLinkEntityStorIOSQLitePutResolver

class CompanyAnnouncementListItemEntityRelationPutResolver (
    private val contentLinkEntityStorIOSQLitePutResolver: ContentLinkEntityStorIOSQLitePutResolver) : CompanyAnnouncementListItemEntityStorIOSQLitePutResolver() {

    override fun performPut(storIOSQLite: StorIOSQLite, entity: CompanyAnnouncementListItemEntity): PutResult {
        val result = super.performPut(storIOSQLite, entity)

        // Skipped when contentLink is null, so an existing content_links row is neither changed
        // nor removed.
        entity.contentLink?.let { contentLinkEntityStorIOSQLitePutResolver.performPut(storIOSQLite, it) }
        return result
    }
}
