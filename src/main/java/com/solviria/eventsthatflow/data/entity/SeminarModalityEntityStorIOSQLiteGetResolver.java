/*
 * Reads one row of the seminar modalities table into a SeminarModalityEntity, looking up each
 * column by the names in SeminarModalityEntityTable. Nullable numeric columns are tested for NULL
 * before reading, so absent values stay null instead of becoming numbers. The download flag is
 * decoded from its stored integer.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

@SuppressWarnings("NullableProblems")
public class SeminarModalityEntityStorIOSQLiteGetResolver extends DefaultGetResolver<SeminarModalityEntity> {

    @Override
    public SeminarModalityEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        Long id = null;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarModalityEntityTable.ID_COLUMN))) {
            id = cursor.getLong(cursor.getColumnIndex(SeminarModalityEntityTable.ID_COLUMN));
        }

        Integer ordinal = null;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarModalityEntityTable.ORDINAL_COLUMN))) {
            ordinal = cursor.getInt(cursor.getColumnIndex(SeminarModalityEntityTable.ORDINAL_COLUMN));
        }

        Long modalityEntityId = null;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarModalityEntityTable.MODALITY_ENTITY_ID_COLUMN))) {
            modalityEntityId = cursor.getLong(cursor.getColumnIndex(SeminarModalityEntityTable.MODALITY_ENTITY_ID_COLUMN));
        }

        // Name, pin and QR code are text and come straight from getString with no NULL test.
        String name = cursor.getString(cursor.getColumnIndex(SeminarModalityEntityTable.NAME_COLUMN));

        String pin = cursor.getString(cursor.getColumnIndex(SeminarModalityEntityTable.PIN_COLUMN));

        String qrCode = cursor.getString(cursor.getColumnIndex(SeminarModalityEntityTable.QR_CODE_COLUMN));

        Long _shortInfoId = null;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarModalityEntityTable.SHORT_INFO_ID_COLUMN))) {
            _shortInfoId = cursor.getLong(cursor.getColumnIndex(SeminarModalityEntityTable.SHORT_INFO_ID_COLUMN));
        }

        // The release date is kept as a long exactly as stored, with no time zone conversion here.
        Long releaseDateUTC = null;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarModalityEntityTable.RELEASE_DATE_U_T_C_COLUMN))) {
            releaseDateUTC = cursor.getLong(cursor.getColumnIndex(SeminarModalityEntityTable.RELEASE_DATE_U_T_C_COLUMN));
        }

        Boolean isMaterialDownloaded = null;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarModalityEntityTable.IS_MATERIAL_DOWNLOADED_COLUMN))) {
            int value = cursor.getInt(cursor.getColumnIndex(SeminarModalityEntityTable.IS_MATERIAL_DOWNLOADED_COLUMN));
            // Only 1 counts as downloaded. For example, a stored 0 or 5 reads as false, and NULL
            // stays null.
            isMaterialDownloaded = value == 1;
        }

        // Arguments are positional, so this order must match the SeminarModalityEntity
        // constructor. Adjacent String or Long parameters would still compile if swapped.
        return new SeminarModalityEntity(
                id,
                ordinal,
                modalityEntityId,
                name,
                pin,
                qrCode,
                _shortInfoId,
                releaseDateUTC,
                isMaterialDownloaded);
    }
}
