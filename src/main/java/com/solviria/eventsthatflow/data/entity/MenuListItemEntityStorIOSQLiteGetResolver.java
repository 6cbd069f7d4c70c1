/*
 * Rebuilds a MenuListItemEntity from the current row of a cursor over the menu_list_items table,
 * looking up each column by name through MenuListItemEntityTable. Numeric columns are checked with
 * isNull first so that SQL NULL stays null. All nine values are then passed positionally to the
 * entity constructor.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class MenuListItemEntityStorIOSQLiteGetResolver extends DefaultGetResolver<MenuListItemEntity> {

    /**
     * {@inheritDoc}
     */
    @Override
    public MenuListItemEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // The null check turns a NULL ID column into a null Long rather than a read number.
        Long menuItemID = null;
        if (!cursor.isNull(cursor.getColumnIndex(MenuListItemEntityTable.MENU_ITEM_I_D_COLUMN))) {
            menuItemID = cursor.getLong(cursor.getColumnIndex(MenuListItemEntityTable.MENU_ITEM_I_D_COLUMN));
        }

        String name = cursor.getString(cursor.getColumnIndex(MenuListItemEntityTable.NAME_COLUMN));

        String description = cursor.getString(cursor.getColumnIndex(MenuListItemEntityTable.DESCRIPTION_COLUMN));

        String type = cursor.getString(cursor.getColumnIndex(MenuListItemEntityTable.TYPE_COLUMN));

        String subType = cursor.getString(cursor.getColumnIndex(MenuListItemEntityTable.SUB_TYPE_COLUMN));

        // The display order uses Integer and getInt, unlike the ID columns, which use Long. A NULL
        // display order therefore stays null.
        Integer displayOrder = null;
        if (!cursor.isNull(cursor.getColumnIndex(MenuListItemEntityTable.DISPLAY_ORDER_COLUMN))) {
            displayOrder = cursor.getInt(cursor.getColumnIndex(MenuListItemEntityTable.DISPLAY_ORDER_COLUMN));
        }

        String menuData = cursor.getString(cursor.getColumnIndex(MenuListItemEntityTable.MENU_DATA_COLUMN));

        String imagePath = cursor.getString(cursor.getColumnIndex(MenuListItemEntityTable.IMAGE_PATH_COLUMN));

        Long contentLinkId = null;
        if (!cursor.isNull(cursor.getColumnIndex(MenuListItemEntityTable.CONTENT_LINK_ID_COLUMN))) {
            contentLinkId = cursor.getLong(cursor.getColumnIndex(MenuListItemEntityTable.CONTENT_LINK_ID_COLUMN));
        }

        // Positional arguments must follow the constructor's order. Several adjacent parameters
        // are Strings, so a swap would still compile.
        return new MenuListItemEntity(menuItemID, name, description, type, subType, displayOrder, menuData, imagePath, contentLinkId);
    }
}
