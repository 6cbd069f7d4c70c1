/*
 * Turns the current cursor row of content_links into a ContentLinkEntity, passing the nine columns
 * in the same order the table declares them.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class ContentLinkEntityStorIOSQLiteGetResolver extends DefaultGetResolver<ContentLinkEntity> {

    @Override
    public ContentLinkEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // The three numeric columns (modality entity id, modality id and slides count) are checked
        // with isNull because getLong and getInt cannot yield null. A NULL slides count thus
        // becomes null, not 0. Text columns are read with getString, which returns null for NULL.
        // The cursor must include every column named here, or getColumnIndex returns -1.
        return new ContentLinkEntity(
                cursor.isNull(cursor.getColumnIndex(ContentLinkEntityTable.MODALITY_ENTITY_I_D_COLUMN)) ? null :
                        cursor.getLong(cursor.getColumnIndex(ContentLinkEntityTable.MODALITY_ENTITY_I_D_COLUMN)),
                cursor.getString(cursor.getColumnIndex(ContentLinkEntityTable.MODALITY_ENTITY_UNIQUE_I_D_COLUMN)),
                cursor.getString(cursor.getColumnIndex(ContentLinkEntityTable.OPEN_MODALITY_COLUMN)),
                cursor.isNull(cursor.getColumnIndex(ContentLinkEntityTable.MODALITY_I_D_COLUMN)) ? null :
                        cursor.getLong(cursor.getColumnIndex(ContentLinkEntityTable.MODALITY_I_D_COLUMN)),
                cursor.getString(cursor.getColumnIndex(ContentLinkEntityTable.DISPLAY_NAME_COLUMN)),
                cursor.getString(cursor.getColumnIndex(ContentLinkEntityTable.MODALITY_DATA_COLUMN)),
                cursor.getString(cursor.getColumnIndex(ContentLinkEntityTable.REGISTERED_URL_WEBSITE_TYPE_COLUMN)),
                cursor.isNull(cursor.getColumnIndex(ContentLinkEntityTable.PRESENTATION_SLIDES_COUNT_COLUMN)) ? null :
                        cursor.getInt(cursor.getColumnIndex(ContentLinkEntityTable.PRESENTATION_SLIDES_COUNT_COLUMN)),
                cursor.getString(cursor.getColumnIndex(ContentLinkEntityTable.PUBLIC_DOWNLOAD_URL_KEY_COLUMN))
        );
    }
}
