/*
 * Writes a menu list item and then its attached content link, if there is one, through a generated
 * content-link put resolver. The menu item row is always put first. The link's own put result is
 * discarded, so the returned PutResult describes only the menu item row, and a null contentLink
 * skips the second write.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.ContentLinkEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.MenuListItemEntity
import com.solviria.eventsthatflow.data.entity.MenuListItemEntityStorIOSQLitePutResolver

class MenuListItemEntityRelationPutResolver : MenuListItemEntityStorIOSQLitePutResolver() {

    private val contentLinkEntityStorIOSQLitePutResolver = ContentLinkEntityStorIOSQLitePutResolver()
    override fun performPut(
        storIOSQLite: StorIOSQLite,
        entity: MenuListItemEntity
    ): PutResult {
        return super.performPut(storIOSQLite, entity).also {
            entity.contentLink?.let { contentLinkEntity ->
                contentLinkEntityStorIOSQLitePutResolver.performPut(storIOSQLite, contentLinkEntity)
            }
        }
    }
}
