/*
 * Rebuilds a map item without location from the current row of a StorIO query cursor, reading the
 * home map items columns by literal name. It reads the same id, text fields and level as the full
 * map item, but no corner coordinates.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class MapItemWithoutLocationEntityStorIOSQLiteGetResolver extends DefaultGetResolver<MapItemWithoutLocationEntity> {

    @Override
    public MapItemWithoutLocationEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // The isNull guards on the id and the level keep a NULL as null instead of the 0 that
        // getLong or getInt would return.
        Long mapId =  !cursor.isNull(cursor.getColumnIndex("home_map_item_map_id")) ?
                cursor.getLong(cursor.getColumnIndex("home_map_item_map_id")) : null;
        String name = cursor.getString(cursor.getColumnIndex("home_map_item_name"));
        String menuHeader = cursor.getString(cursor.getColumnIndex("home_map_item_menu_header"));
        String subHeader = cursor.getString(cursor.getColumnIndex("home_map_item_sub_header"));
        String displayHeader = cursor.getString(cursor.getColumnIndex("home_map_item_display_header"));
        String description = cursor.getString(cursor.getColumnIndex("home_map_item_description"));
        String descriptionHtml = cursor.getString(cursor.getColumnIndex("home_map_item_description_html"));
        String imagePath = cursor.getString(cursor.getColumnIndex("home_map_item_image_path"));
        Integer level = !cursor.isNull(cursor.getColumnIndex("home_map_item_level")) ?
                cursor.getInt(cursor.getColumnIndex("home_map_item_level")) : null;
        // Arguments follow the constructor's order: id, the seven text fields, then level.
        return new MapItemWithoutLocationEntity(mapId, name, menuHeader, subHeader, displayHeader,
                description, descriptionHtml, imagePath, level);
    }
}
