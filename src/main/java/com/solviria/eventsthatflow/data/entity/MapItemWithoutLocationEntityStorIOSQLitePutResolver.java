/*
 * Maps a MapItemWithoutLocationEntity onto the home_map_items table for StorIO puts. StorIO's
 * DefaultPutResolver calls these three methods. The update query's WHERE clause picks out an
 * existing row by map ID, which decides between updating that row and inserting a new one.
 * mapToContentValues supplies the column values for either case, using the column names from
 * MapItemWithoutLocationEntityTable.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class MapItemWithoutLocationEntityStorIOSQLitePutResolver extends DefaultPutResolver<MapItemWithoutLocationEntity> {

    /**
     * {@inheritDoc}
     */
    @Override
    public InsertQuery mapToInsertQuery(MapItemWithoutLocationEntity object) {
        // Only the table is named here, because the inserted columns and values come from
        // mapToContentValues.
        return InsertQuery.builder()
                .table(MapItemWithoutLocationEntityTable.NAME)
                .build();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UpdateQuery mapToUpdateQuery(MapItemWithoutLocationEntity object) {
        // Matches on the map ID, the table's INTEGER PRIMARY KEY, so the WHERE clause selects at
        // most one row. The ID is bound through the "?" placeholder rather than concatenated into
        // the SQL.
        return UpdateQuery.builder()
                .table(MapItemWithoutLocationEntityTable.NAME)
                .where(MapItemWithoutLocationEntityTable.MAP_I_D_COLUMN + " = ?")
                .whereArgs(object.getMapID())
                .build();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ContentValues mapToContentValues(MapItemWithoutLocationEntity object) {
        // The capacity of 9 is only an initial size hint and equals the nine columns put below. It
        // should grow with them if a column is added.
        ContentValues contentValues = new ContentValues(9);

        // Every column is written on each put, so an update overwrites all nine columns, not just
        // the changed ones.
        contentValues.put(MapItemWithoutLocationEntityTable.MAP_I_D_COLUMN, object.getMapID());
        contentValues.put(MapItemWithoutLocationEntityTable.NAME_COLUMN, object.getName());
        contentValues.put(MapItemWithoutLocationEntityTable.MENU_HEADER_COLUMN, object.getMenuHeader());
        contentValues.put(MapItemWithoutLocationEntityTable.SUB_HEADER_COLUMN, object.getSubHeader());
        contentValues.put(MapItemWithoutLocationEntityTable.DISPLAY_HEADER_COLUMN, object.getDisplayHeader());
        contentValues.put(MapItemWithoutLocationEntityTable.DESCRIPTION_COLUMN, object.getDescription());
        contentValues.put(MapItemWithoutLocationEntityTable.DESCRIPTION_H_T_M_L_COLUMN, object.getDescriptionHTML());
        contentValues.put(MapItemWithoutLocationEntityTable.IMAGE_PATH_COLUMN, object.getImagePath());
        contentValues.put(MapItemWithoutLocationEntityTable.LEVEL_COLUMN, object.getLevel());

        return contentValues;
    }
}
