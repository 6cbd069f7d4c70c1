/*
 * Rebuilds a HomeSectionLinkEntity from the current row of a cursor over home_section_links. Each
 * column is located by its name from HomeSectionLinkEntityTable rather than by position, so a
 * query may select the columns in any order. The cursor is only read here, never moved.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class HomeSectionLinkEntityStorIOSQLiteGetResolver extends DefaultGetResolver<HomeSectionLinkEntity> {

    /**
     * {@inheritDoc}
     */
    @Override
    public HomeSectionLinkEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        Long id;
        // Numeric columns go through isNull first because getLong returns a primitive; the check
        // keeps a NULL column as a null Long instead of turning it into a number.
        if (!cursor.isNull(cursor.getColumnIndex(HomeSectionLinkEntityTable.ID_COLUMN))) {
            id = cursor.getLong(cursor.getColumnIndex(HomeSectionLinkEntityTable.ID_COLUMN));
        } else {
            id = null;
        }
        Long sectionId;
        if (!cursor.isNull(cursor.getColumnIndex(HomeSectionLinkEntityTable.SECTION_ID_COLUMN))) {
            sectionId = cursor.getLong(cursor.getColumnIndex(HomeSectionLinkEntityTable.SECTION_ID_COLUMN));
        } else {
            sectionId = null;
        }
        Integer ordinal;
        if (!cursor.isNull(cursor.getColumnIndex(HomeSectionLinkEntityTable.ORDINAL_COLUMN))) {
            ordinal = cursor.getInt(cursor.getColumnIndex(HomeSectionLinkEntityTable.ORDINAL_COLUMN));
        } else {
            ordinal = null;
        }
        // The link type and name are read without an isNull guard, so for a NULL column they take
        // whatever getString returns for this cursor.
        String linkToType = cursor.getString(cursor.getColumnIndex(HomeSectionLinkEntityTable.LINK_TO_TYPE_COLUMN));
        String name = cursor.getString(cursor.getColumnIndex(HomeSectionLinkEntityTable.NAME_COLUMN));
        Long _facilitatorId;
        if (!cursor.isNull(cursor.getColumnIndex(HomeSectionLinkEntityTable.FACILITATOR_ID_COLUMN))) {
            _facilitatorId = cursor.getLong(cursor.getColumnIndex(HomeSectionLinkEntityTable.FACILITATOR_ID_COLUMN));
        } else {
            _facilitatorId = null;
        }
        Long _locationId;
        if (!cursor.isNull(cursor.getColumnIndex(HomeSectionLinkEntityTable.LOCATION_ID_COLUMN))) {
            _locationId = cursor.getLong(cursor.getColumnIndex(HomeSectionLinkEntityTable.LOCATION_ID_COLUMN));
        } else {
            _locationId = null;
        }
        Long _userId;
        if (!cursor.isNull(cursor.getColumnIndex(HomeSectionLinkEntityTable.USER_ID_COLUMN))) {
            _userId = cursor.getLong(cursor.getColumnIndex(HomeSectionLinkEntityTable.USER_ID_COLUMN));
        } else {
            _userId = null;
        }
        Long _eventId;
        if (!cursor.isNull(cursor.getColumnIndex(HomeSectionLinkEntityTable.EVENT_ID_COLUMN))) {
            _eventId = cursor.getLong(cursor.getColumnIndex(HomeSectionLinkEntityTable.EVENT_ID_COLUMN));
        } else {
            _eventId = null;
        }
        Long _sponsorId;
        if (!cursor.isNull(cursor.getColumnIndex(HomeSectionLinkEntityTable.SPONSOR_ID_COLUMN))) {
            _sponsorId = cursor.getLong(cursor.getColumnIndex(HomeSectionLinkEntityTable.SPONSOR_ID_COLUMN));
        } else {
            _sponsorId = null;
        }

        // Arguments are passed by position. The five nullable ids after name must stay in the
        // constructor's order (facilitator, location, user, event, sponsor). Swapping two Long
        // values would still compile but would file the ids under the wrong columns.
        return new HomeSectionLinkEntity(id, sectionId, ordinal, linkToType, name, _facilitatorId, _locationId, _userId,
                _eventId, _sponsorId);
    }
}
