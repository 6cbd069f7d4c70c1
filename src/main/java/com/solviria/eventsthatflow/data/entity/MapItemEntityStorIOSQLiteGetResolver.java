/*
 * Rebuilds a map item entity from the current row of a StorIO query cursor by reading all
 * seventeen map item columns by name. Text columns are read directly. The id, the eight corner
 * coordinates and the level are each checked with isNull first, so a NULL becomes null rather than
 * zero. The corners are four latitude and longitude pairs, read in the order top left, top right,
 * bottom right, bottom left.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class MapItemEntityStorIOSQLiteGetResolver extends DefaultGetResolver<MapItemEntity> {

    @Override
    public MapItemEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // getLong on a NULL would return 0, so the check keeps a missing id distinct from an id of
        // 0.
        Long mapId =  !cursor.isNull(cursor.getColumnIndex(MapItemEntityTable.ID_COLUMN)) ? cursor.getLong(cursor.getColumnIndex(MapItemEntityTable.ID_COLUMN)) : null;
        String name = cursor.getString(cursor.getColumnIndex(MapItemEntityTable.NAME_COLUMN));
        String menuHeader = cursor.getString(cursor.getColumnIndex(MapItemEntityTable.MENU_HEADER_COLUMN));
        String subHeader = cursor.getString(cursor.getColumnIndex(MapItemEntityTable.SUB_HEADER_COLUMN));
        String displayHeader = cursor.getString(cursor.getColumnIndex(MapItemEntityTable.DISPLAY_HEADER_COLUMN));
        String description = cursor.getString(cursor.getColumnIndex(MapItemEntityTable.DESCRIPTION_COLUMN));
        // The HTML description is read from its own column, separate from the plain description
        // above.
        String descriptionHtml = cursor.getString(cursor.getColumnIndex(MapItemEntityTable.DESCRIPTION_H_T_M_L_COLUMN));
        String imagePath = cursor.getString(cursor.getColumnIndex(MapItemEntityTable.IMAGE_PATH_COLUMN));

        // Each corner value is fetched as a float. A REAL stored from a Float narrows back to that
        // same float.
        Float topLeftLat = !cursor.isNull(cursor.getColumnIndex(MapItemEntityTable.TOP_LEFT_LAT_COLUMN)) ?
                cursor.getFloat(cursor.getColumnIndex(MapItemEntityTable.TOP_LEFT_LAT_COLUMN)) : null;
        Float topLeftLng = !cursor.isNull(cursor.getColumnIndex(MapItemEntityTable.TOP_LEFT_LNG_COLUMN)) ?
                cursor.getFloat(cursor.getColumnIndex(MapItemEntityTable.TOP_LEFT_LNG_COLUMN)) : null;
        Float topRightLat = !cursor.isNull(cursor.getColumnIndex(MapItemEntityTable.TOP_RIGHT_LAT_COLUMN)) ?
                cursor.getFloat(cursor.getColumnIndex(MapItemEntityTable.TOP_RIGHT_LAT_COLUMN)) : null;
        Float topRightLng = !cursor.isNull(cursor.getColumnIndex(MapItemEntityTable.TOP_RIGHT_LNG_COLUMN)) ?
                cursor.getFloat(cursor.getColumnIndex(MapItemEntityTable.TOP_RIGHT_LNG_COLUMN)) : null;
        Float bottomRightLat = !cursor.isNull(cursor.getColumnIndex(MapItemEntityTable.BOTTOM_RIGHT_LAT_COLUMN)) ?
                cursor.getFloat(cursor.getColumnIndex(MapItemEntityTable.BOTTOM_RIGHT_LAT_COLUMN)) : null;
        Float bottomRightLng = !cursor.isNull(cursor.getColumnIndex(MapItemEntityTable.BOTTOM_RIGHT_LNG_COLUMN)) ?
                cursor.getFloat(cursor.getColumnIndex(MapItemEntityTable.BOTTOM_RIGHT_LNG_COLUMN)) : null;
        Float bottomLeftLat = !cursor.isNull(cursor.getColumnIndex(MapItemEntityTable.BOTTOM_LEFT_LAT_COLUMN)) ?
                cursor.getFloat(cursor.getColumnIndex(MapItemEntityTable.BOTTOM_LEFT_LAT_COLUMN)) : null;
        Float bottomLeftLng = !cursor.isNull(cursor.getColumnIndex(MapItemEntityTable.BOTTOM_LEFT_LNG_COLUMN)) ?
                cursor.getFloat(cursor.getColumnIndex(MapItemEntityTable.BOTTOM_LEFT_LNG_COLUMN)) : null;
        // The level is an INTEGER column read as int; as with the other numeric columns, NULL maps
        // to null.
        Integer level = !cursor.isNull(cursor.getColumnIndex(MapItemEntityTable.LEVEL_COLUMN)) ?
                cursor.getInt(cursor.getColumnIndex(MapItemEntityTable.LEVEL_COLUMN)) : null;
        // The corners are passed clockwise from top left, matching the table's pairs. Swapping two
        // arguments would compile without error and silently mix up coordinates, because they are
        // all Float.
        return new MapItemEntity(mapId, name, menuHeader, subHeader, displayHeader, description, descriptionHtml,
                imagePath, topLeftLat, topLeftLng, topRightLat, topRightLng, bottomRightLat, bottomRightLng, bottomLeftLat, bottomLeftLng,
                level);
    }
}
