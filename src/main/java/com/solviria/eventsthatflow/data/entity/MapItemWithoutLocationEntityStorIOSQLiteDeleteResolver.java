/*
 * Builds the StorIO delete query for a map item without location. It removes the row of the home
 * map items table whose map id matches. The table and column names are written here as string
 * literals, so they must stay in step with the other resolvers by hand.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class MapItemWithoutLocationEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<MapItemWithoutLocationEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(MapItemWithoutLocationEntity object) {
        return DeleteQuery.builder()
                .table("home_map_items")
                .where("home_map_item_map_id = ?")
                .whereArgs(object.getMapID())
                .build();
    }
}
