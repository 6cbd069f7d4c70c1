/*
 * Reads one feed_text_data row from the cursor StorIO has positioned, and builds a
 * FeedTextDataEntity from its four columns by name.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class FeedTextDataEntityStorIOSQLiteGetResolver extends DefaultGetResolver<FeedTextDataEntity> {

    @Override
    public FeedTextDataEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        final long feedThreadId = cursor.getLong(cursor.getColumnIndex(FeedTextDataEntityTable.FEED_THREAD_ID_COLUMN));
        final String key = cursor.getString(cursor.getColumnIndex(FeedTextDataEntityTable.KEY_COLUMN));
        final String value = cursor.getString(cursor.getColumnIndex(FeedTextDataEntityTable.VALUE_COLUMN));
        // Only a stored 1 becomes true. A 0 or any other integer becomes false, e.g. a stored 2
        // reads back as false.
        final boolean isCompanyFeed =  cursor.getInt(cursor.getColumnIndex(FeedTextDataEntityTable.IS_COMPANY_FEED_COLUMN))==1?true:false;

        return new FeedTextDataEntity(feedThreadId,key,value,isCompanyFeed);
    }
}
