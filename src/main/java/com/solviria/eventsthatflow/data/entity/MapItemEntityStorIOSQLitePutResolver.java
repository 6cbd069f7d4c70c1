/*
 * Supplies what StorIO's default put needs to save a map item: the table for inserts, an update
 * query keyed on the map id, and values for all seventeen columns. A map item whose id already
 * exists overwrites that row; otherwise a new row is inserted.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class MapItemEntityStorIOSQLitePutResolver extends DefaultPutResolver<MapItemEntity> {

    @Override
    public InsertQuery mapToInsertQuery(MapItemEntity object) {
        return InsertQuery.builder()
                .table(MapItemEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(MapItemEntity object) {
        // Matches on the integer primary key, the same column the delete resolver uses.
        return UpdateQuery.builder()
                .table(MapItemEntityTable.NAME)
                .where(MapItemEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(MapItemEntity object) {
        // Capacity 17 matches the seventeen puts below.
        ContentValues contentValues = new ContentValues(17);
        // The id is written explicitly. Because the column is INTEGER PRIMARY KEY, inserting a
        // null id lets SQLite assign the next rowid.
        contentValues.put(MapItemEntityTable.ID_COLUMN, object.getId());
        contentValues.put(MapItemEntityTable.NAME_COLUMN, object.getName());
        contentValues.put(MapItemEntityTable.MENU_HEADER_COLUMN, object.getMenuHeader());
        contentValues.put(MapItemEntityTable.SUB_HEADER_COLUMN, object.getSubHeader());
        contentValues.put(MapItemEntityTable.DISPLAY_HEADER_COLUMN, object.getDisplayHeader());
        contentValues.put(MapItemEntityTable.DESCRIPTION_COLUMN, object.getDescription());
        contentValues.put(MapItemEntityTable.DESCRIPTION_H_T_M_L_COLUMN, object.getDescriptionHTML());
        contentValues.put(MapItemEntityTable.IMAGE_PATH_COLUMN, object.getImagePath());
        // Corner coordinates go in as Float into REAL columns, in the same clockwise order the get
        // resolver reads them.
        contentValues.put(MapItemEntityTable.TOP_LEFT_LAT_COLUMN, object.getTopLeftLat());
        contentValues.put(MapItemEntityTable.TOP_LEFT_LNG_COLUMN, object.getTopLeftLng());
        contentValues.put(MapItemEntityTable.TOP_RIGHT_LAT_COLUMN, object.getTopRightLat());
        contentValues.put(MapItemEntityTable.TOP_RIGHT_LNG_COLUMN, object.getTopRightLng());
        contentValues.put(MapItemEntityTable.BOTTOM_RIGHT_LAT_COLUMN, object.getBottomRightLat());
        contentValues.put(MapItemEntityTable.BOTTOM_RIGHT_LNG_COLUMN, object.getBottomRightLng());
        contentValues.put(MapItemEntityTable.BOTTOM_LEFT_LAT_COLUMN, object.getBottomLeftLat());
        contentValues.put(MapItemEntityTable.BOTTOM_LEFT_LNG_COLUMN, object.getBottomLeftLng());
        contentValues.put(MapItemEntityTable.LEVEL_COLUMN, object.getLevel());
        return contentValues;
    }
}
