/*
 * Supplies the statements and column values that the library's default put uses to save a
 * SeminarARSInstanceEntity into SEMINAR_ARS. The put first checks for a row with the entity's
 * instance ID. If none exists it inserts the nine values; otherwise it updates that row with them.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class SeminarARSInstanceEntityStorIOSQLitePutResolver extends DefaultPutResolver<SeminarARSInstanceEntity> {
    @Override
    public InsertQuery mapToInsertQuery(SeminarARSInstanceEntity object) {
        return InsertQuery.builder()
                .table(SeminarARSInstanceEntityTable.NAME)
                .build();
    }

    /**
     * Keyed on the primary key column alone, so a put with an instance ID that already exists
     * overwrites every other column of that row.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(SeminarARSInstanceEntity object) {
        return UpdateQuery.builder()
                .table(SeminarARSInstanceEntityTable.NAME)
                .where(SeminarARSInstanceEntityTable.SEMINAR_A_R_S_INSTANCE_I_D_COLUMN + " = ?")
                .whereArgs(object.getSeminarARSInstanceID())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(SeminarARSInstanceEntity object) {
        // The values cover all nine columns, so an update also writes NULL for any field the
        // entity leaves null.
        final ContentValues contentValues = new ContentValues(9);

        contentValues.put(SeminarARSInstanceEntityTable.SEMINAR_A_R_S_INSTANCE_I_D_COLUMN, object.getSeminarARSInstanceID());
        contentValues.put(SeminarARSInstanceEntityTable.NAME_COLUMN, object.getName());
        contentValues.put(SeminarARSInstanceEntityTable.EVENT_I_D_COLUMN, object.getEventID());
        contentValues.put(SeminarARSInstanceEntityTable.QUESTION_SET_I_D_COLUMN, object.getQuestionSetID());
        contentValues.put(SeminarARSInstanceEntityTable.OPENED_DATE_COLUMN, object.getOpenedDate());
        contentValues.put(SeminarARSInstanceEntityTable.LAST_SENT_DATE_COLUMN, object.getLastSentDate());
        contentValues.put(SeminarARSInstanceEntityTable.SEMINAR_I_D_COLUMN, object.getSeminarID());
        contentValues.put(SeminarARSInstanceEntityTable.CLOSED_DATE_COLUMN, object.getClosedDate());
        // The Boolean flag is stored as 1 or 0, which the get resolver turns back into true or
        // false.
        contentValues.put(SeminarARSInstanceEntityTable.BY_QUESTION_COLUMN, object.getByQuestion());
        return contentValues;
    }
}
