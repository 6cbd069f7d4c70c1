/*
 * Combines the put, get and delete resolvers for EventAskedQuestionWithVoteEntity into one StorIO
 * type mapping, so registering it lets a StorIOSQLite instance store, read and delete that entity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class EventAskedQuestionWithVoteEntitySQLiteTypeMapping extends SQLiteTypeMapping<EventAskedQuestionWithVoteEntity> {
    public EventAskedQuestionWithVoteEntitySQLiteTypeMapping() {
        super(new EventAskedQuestionWithVoteEntityStorIOSQLitePutResolver(),
                new EventAskedQuestionWithVoteEntityStorIOSQLiteGetResolver(),
                new EventAskedQuestionWithVoteEntityStorIOSQLiteDeleteResolver());
    }
}
