/*
 * Maps a SeminarModalityEntity to StorIO's insert query, update query and column values. The
 * update query matches on the modality id, and DefaultPutResolver also uses that match to check
 * whether a row exists before choosing update or insert.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

@SuppressWarnings("NullableProblems")
public class SeminarModalityEntityStorIOSQLitePutResolver extends DefaultPutResolver<SeminarModalityEntity> {

    @Override
    public InsertQuery mapToInsertQuery(SeminarModalityEntity object) {
        return InsertQuery.builder()
                .table(SeminarModalityEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(SeminarModalityEntity object) {
        return UpdateQuery.builder()
                .table(SeminarModalityEntityTable.NAME)
                .where(SeminarModalityEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(SeminarModalityEntity object) {
        // Capacity 9 matches the nine columns put below.
        ContentValues contentValues = new ContentValues(9);

        // The id is written as a column value, so inserted rows keep the entity's own id.
        contentValues.put(SeminarModalityEntityTable.ID_COLUMN, object.getId());

        contentValues.put(SeminarModalityEntityTable.ORDINAL_COLUMN, object.getOrdinal());

        contentValues.put(SeminarModalityEntityTable.MODALITY_ENTITY_ID_COLUMN, object.getModalityEntityId());

        contentValues.put(SeminarModalityEntityTable.NAME_COLUMN, object.getName());

        contentValues.put(SeminarModalityEntityTable.PIN_COLUMN, object.getPin());

        contentValues.put(SeminarModalityEntityTable.QR_CODE_COLUMN, object.getQrCode());

        contentValues.put(SeminarModalityEntityTable.SHORT_INFO_ID_COLUMN, object.get_shortInfoId());

        contentValues.put(SeminarModalityEntityTable.RELEASE_DATE_U_T_C_COLUMN, object.getReleaseDateUTC());

        // The Boolean is stored as 1 or 0, or as NULL when it is null, which is the form the get
        // resolver decodes with value == 1.
        contentValues.put(SeminarModalityEntityTable.IS_MATERIAL_DOWNLOADED_COLUMN, object.isMaterialDownloaded());

        return contentValues;
    }
}
