/*
 * Combines the put, get and delete resolvers for ThreadAttachmentModelEntity into one StorIO type
 * mapping, which is how StorIO learns to store, read and remove attachments.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class ThreadAttachmentModelEntitySQLiteTypeMapping extends SQLiteTypeMapping<ThreadAttachmentModelEntity> {

    public ThreadAttachmentModelEntitySQLiteTypeMapping() {
        super(new ThreadAttachmentModelEntityStorIOSQLitePutResolver(),
                new ThreadAttachmentModelEntityStorIOSQLiteGetResolver(),
                new ThreadAttachmentModelEntityStorIOSQLiteDeleteResolver());
    }
}
