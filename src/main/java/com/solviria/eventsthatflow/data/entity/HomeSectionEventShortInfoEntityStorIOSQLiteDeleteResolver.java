/*
 * Deletes home_section_events rows by event id. The table and column names are literals and must
 * match the names the get resolver reads and the table's schema.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class HomeSectionEventShortInfoEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<HomeSectionEventShortInfoEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(HomeSectionEventShortInfoEntity object) {
        return DeleteQuery.builder()
                .table("home_section_events")
                .where("home_section_event_event_id = ?")
                .whereArgs(object.getEventID())
                .build();
    }
}
