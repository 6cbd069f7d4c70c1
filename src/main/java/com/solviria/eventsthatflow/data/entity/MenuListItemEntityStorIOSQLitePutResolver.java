/*
 * Maps a MenuListItemEntity onto the menu_list_items table for StorIO puts. The update query
 * selects the existing row by menu item ID, which decides whether a put updates or inserts.
 * mapToContentValues writes all nine columns named in MenuListItemEntityTable, which are the same
 * columns the get resolver reads back.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class MenuListItemEntityStorIOSQLitePutResolver extends DefaultPutResolver<MenuListItemEntity> {

    /**
     * {@inheritDoc}
     */
    @Override
    public InsertQuery mapToInsertQuery(MenuListItemEntity object) {
        // The insert names only the table, because the column values come from mapToContentValues.
        return InsertQuery.builder()
                .table(MenuListItemEntityTable.NAME)
                .build();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UpdateQuery mapToUpdateQuery(MenuListItemEntity object) {
        // Matches on the primary key, so at most one row is updated. The ID is bound through the
        // "?" placeholder.
        return UpdateQuery.builder()
                .table(MenuListItemEntityTable.NAME)
                .where(MenuListItemEntityTable.MENU_ITEM_I_D_COLUMN + " = ?")
                .whereArgs(object.getMenuItemID())
                .build();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ContentValues mapToContentValues(MenuListItemEntity object) {
        // The capacity of 9 is a size hint equal to the nine columns put below. Every column is
        // written on each put, so an update overwrites all of them.
        ContentValues contentValues = new ContentValues(9);

        contentValues.put(MenuListItemEntityTable.MENU_ITEM_I_D_COLUMN, object.getMenuItemID());
        contentValues.put(MenuListItemEntityTable.NAME_COLUMN, object.getName());
        contentValues.put(MenuListItemEntityTable.DESCRIPTION_COLUMN, object.getDescription());
        contentValues.put(MenuListItemEntityTable.TYPE_COLUMN, object.getType());
        contentValues.put(MenuListItemEntityTable.SUB_TYPE_COLUMN, object.getSubType());
        contentValues.put(MenuListItemEntityTable.DISPLAY_ORDER_COLUMN, object.getDisplayOrder());
        contentValues.put(MenuListItemEntityTable.MENU_DATA_COLUMN, object.getMenuData());
        contentValues.put(MenuListItemEntityTable.IMAGE_PATH_COLUMN, object.getImagePath());
        contentValues.put(MenuListItemEntityTable.CONTENT_LINK_ID_COLUMN, object.getContentLinkId());

        return contentValues;
    }
}
