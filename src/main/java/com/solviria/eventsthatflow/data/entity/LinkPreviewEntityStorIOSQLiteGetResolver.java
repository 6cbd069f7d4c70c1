/*
 * Rebuilds a link preview entity from the current row of a StorIO query cursor by reading its five
 * text columns by name.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

@SuppressWarnings("WeakerAccess")
public class LinkPreviewEntityStorIOSQLiteGetResolver extends DefaultGetResolver<LinkPreviewEntity> {

    @Override
    public LinkPreviewEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Columns are looked up by name, so the query may select them in any order, but all five
        // must be present in the cursor.
        String url = cursor.getString(cursor.getColumnIndex(LinkPreviewEntityTable.URL_COLUMN));
        String title = cursor.getString(cursor.getColumnIndex(LinkPreviewEntityTable.TITLE_COLUMN));
        String image = cursor.getString(cursor.getColumnIndex(LinkPreviewEntityTable.IMAGE_COLUMN));
        String description = cursor.getString(cursor.getColumnIndex(LinkPreviewEntityTable.DESCRIPTION_COLUMN));
        String host = cursor.getString(cursor.getColumnIndex(LinkPreviewEntityTable.HOST_COLUMN));
        // Arguments follow the constructor's order: url, title, image, description, host.
        return new LinkPreviewEntity(url, title, image, description, host);
    }
}
