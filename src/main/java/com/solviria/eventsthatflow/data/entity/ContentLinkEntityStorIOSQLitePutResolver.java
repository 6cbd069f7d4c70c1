/*
 * Maps a ContentLinkEntity to content_links for StorIO puts. The insert query names the table, and
 * the update query finds the row by modality entity id. mapToContentValues supplies the nine
 * values, which are written either way.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class ContentLinkEntityStorIOSQLitePutResolver extends DefaultPutResolver<ContentLinkEntity> {

    @Override
    public InsertQuery mapToInsertQuery(ContentLinkEntity object) {
        // The row data comes from mapToContentValues, so the insert needs only the table.
        return InsertQuery.builder()
                .table(ContentLinkEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(ContentLinkEntity object) {
        // Modality entity id is the INTEGER PRIMARY KEY, so at most one row matches. Rows are
        // keyed by this id, not by the text column that holds the unique id.
        return UpdateQuery.builder()
                .table(ContentLinkEntityTable.NAME)
                .where(ContentLinkEntityTable.MODALITY_ENTITY_I_D_COLUMN + " = ?")
                .whereArgs(object.getModalityEntityID())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(ContentLinkEntity object) {
        // Capacity 9 matches the nine put calls, one for each column of ContentLinkEntityTable.
        // The keys are the table constants, so renaming a column there changes both the schema and
        // these values.
        ContentValues contentValues = new ContentValues(9);

        contentValues.put(ContentLinkEntityTable.MODALITY_ENTITY_I_D_COLUMN, object.getModalityEntityID());
        contentValues.put(ContentLinkEntityTable.MODALITY_ENTITY_UNIQUE_I_D_COLUMN, object.getModalityEntityUniqueID());
        contentValues.put(ContentLinkEntityTable.OPEN_MODALITY_COLUMN, object.getOpenModality());
        contentValues.put(ContentLinkEntityTable.MODALITY_I_D_COLUMN, object.getModalityID());
        contentValues.put(ContentLinkEntityTable.DISPLAY_NAME_COLUMN, object.getDisplayName());
        contentValues.put(ContentLinkEntityTable.MODALITY_DATA_COLUMN, object.getModalityData());
        contentValues.put(ContentLinkEntityTable.REGISTERED_URL_WEBSITE_TYPE_COLUMN, object.getRegisteredUrlWebsiteType());
        contentValues.put(ContentLinkEntityTable.PRESENTATION_SLIDES_COUNT_COLUMN, object.getPresentationSlidesCount());
        contentValues.put(ContentLinkEntityTable.PUBLIC_DOWNLOAD_URL_KEY_COLUMN, object.getPublicDownloadUrlKey());

        return contentValues;
    }
}
