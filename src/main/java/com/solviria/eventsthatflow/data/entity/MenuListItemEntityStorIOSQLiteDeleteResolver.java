/*
 * Builds the StorIO delete query that removes the menu_list_items row whose menu item ID column
 * equals the entity's menu item ID. No other field affects which row is deleted.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class MenuListItemEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<MenuListItemEntity> {

    /**
     * {@inheritDoc}
     */
    @Override
    public DeleteQuery mapToDeleteQuery(MenuListItemEntity object) {
        return DeleteQuery.builder()
                .table(MenuListItemEntityTable.NAME)
                .where(MenuListItemEntityTable.MENU_ITEM_I_D_COLUMN + " = ?")
                .whereArgs(object.getMenuItemID())
                .build();
    }
}
