/*
 * Builds StorIO's delete query for an EventAskedQuestionWithVoteEntity, targeting the rows whose
 * event instance asked question id equals the entity's.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class EventAskedQuestionWithVoteEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<EventAskedQuestionWithVoteEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(EventAskedQuestionWithVoteEntity object) {
        // The table and column names are written as string literals, so they must match the schema
        // exactly; renaming either in the schema does not carry over to this query.
        return DeleteQuery.builder()
                .table("event_asked_questions_with_vote")
                .where("event_asked_question_with_vote_event_instance_asked_question_id = ?")
                .whereArgs(object.getEventInstanceAskedQuestionID())
                .build();
    }
}
