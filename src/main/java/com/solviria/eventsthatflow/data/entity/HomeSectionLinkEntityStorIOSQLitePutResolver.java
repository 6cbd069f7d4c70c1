/*
 * Maps a HomeSectionLinkEntity to the insert query, update query and content values that StorIO's
 * DefaultPutResolver needs to write it into home_section_links. A put is tied to an existing row
 * through the id column. The same ten column values are used for either an update or an insert.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class HomeSectionLinkEntityStorIOSQLitePutResolver extends DefaultPutResolver<HomeSectionLinkEntity> {

    /**
     * {@inheritDoc}
     */
    @Override
    public InsertQuery mapToInsertQuery(HomeSectionLinkEntity object) {
        // Only the table is named; the inserted values are the content values built below.
        return InsertQuery.builder()
                .table(HomeSectionLinkEntityTable.NAME)
                .build();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UpdateQuery mapToUpdateQuery(HomeSectionLinkEntity object) {
        // The where clause uses the same id column as the delete resolver, so put and delete
        // address the same row for a given entity.
        return UpdateQuery.builder()
                .table(HomeSectionLinkEntityTable.NAME)
                .where(HomeSectionLinkEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ContentValues mapToContentValues(HomeSectionLinkEntity object) {
        // Ten slots, one per column written below; the map still grows past that, so the number is
        // only a sizing hint.
        ContentValues contentValues = new ContentValues(10);

        contentValues.put(HomeSectionLinkEntityTable.ID_COLUMN, object.getId());

        contentValues.put(HomeSectionLinkEntityTable.SECTION_ID_COLUMN, object.getSectionId());

        contentValues.put(HomeSectionLinkEntityTable.ORDINAL_COLUMN, object.getOrdinal());

        contentValues.put(HomeSectionLinkEntityTable.LINK_TO_TYPE_COLUMN, object.getLinkToType());

        contentValues.put(HomeSectionLinkEntityTable.NAME_COLUMN, object.getName());

        contentValues.put(HomeSectionLinkEntityTable.FACILITATOR_ID_COLUMN, object.get_facilitatorId());

        contentValues.put(HomeSectionLinkEntityTable.LOCATION_ID_COLUMN, object.get_locationId());

        contentValues.put(HomeSectionLinkEntityTable.USER_ID_COLUMN, object.get_userId());

        contentValues.put(HomeSectionLinkEntityTable.EVENT_ID_COLUMN, object.get_eventId());

        contentValues.put(HomeSectionLinkEntityTable.SPONSOR_ID_COLUMN, object.get_sponsorId());

        return contentValues;
    }
}
