/*
 * Gives StorIO the queries and column values it needs to save an EventAskedQuestionWithVoteEntity
 * into event_asked_questions_with_vote. DefaultPutResolver uses the update query's where clause to
 * look for an existing row with the same question id. It updates that row when one is found and
 * otherwise runs the insert query with the same content values. The column names must match those
 * the get resolver reads and the table class creates.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class EventAskedQuestionWithVoteEntityStorIOSQLitePutResolver extends DefaultPutResolver<EventAskedQuestionWithVoteEntity> {

    /**
     * Only the table is named here; the inserted columns, including the explicit primary key
     * value, come from mapToContentValues.
     */
    @Override
    public InsertQuery mapToInsertQuery(EventAskedQuestionWithVoteEntity eventAskedQuestionWithVoteEntity) {
        return InsertQuery.builder()
            .table("event_asked_questions_with_vote")
            .build();
    }

    /**
     * Rows are matched on the question id alone, which is the table's INTEGER PRIMARY KEY, so
     * saving an entity whose id is already stored overwrites that row instead of adding a
     * duplicate.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(EventAskedQuestionWithVoteEntity eventAskedQuestionWithVoteEntity) {
        return UpdateQuery.builder()
            .table("event_asked_questions_with_vote")
            .where("event_asked_question_with_vote_event_instance_asked_question_id = ?")
            .whereArgs(eventAskedQuestionWithVoteEntity.getEventInstanceAskedQuestionID())
            .build();
    }

    @Override
    public ContentValues mapToContentValues(EventAskedQuestionWithVoteEntity eventAskedQuestionWithVoteEntity) {
        // The capacity of 15 equals the number of columns put below; a new column added here must
        // also be added to the table definition and the get resolver. Null wrapper values are
        // stored as NULL. SQLite binds Boolean values as 1 or 0, which the get resolver reads back
        // through its == 1 test.
        ContentValues contentValues = new ContentValues(15);

        contentValues.put("event_asked_question_with_vote_event_instance_asked_question_id",    /* long eventInstanceAskedQuestionID */ eventAskedQuestionWithVoteEntity.getEventInstanceAskedQuestionID());
        contentValues.put("event_asked_question_with_vote_event_id",                            /* Long eventID */ eventAskedQuestionWithVoteEntity.getEventID());
        contentValues.put("event_asked_question_with_vote_question_body",                       /* String questionBody */ eventAskedQuestionWithVoteEntity.getQuestionBody());
        contentValues.put("event_asked_question_with_vote_created_date_time",                   /* Long createdDateTime */ eventAskedQuestionWithVoteEntity.getCreatedDateTime());
        contentValues.put("event_asked_question_with_vote_voted_by_current_user",               /* Boolean votedByCurrentUser */ eventAskedQuestionWithVoteEntity.getVotedByCurrentUser());
        contentValues.put("event_asked_question_with_vote_number_of_votes",                     /* Integer _numberOfVotes */ eventAskedQuestionWithVoteEntity.getNumberOfVotes());
        contentValues.put("event_asked_question_with_vote_creator_user_id",                     /* Long _userId */ eventAskedQuestionWithVoteEntity.get_userId());
        contentValues.put("event_asked_question_with_vote_creator_user_first_name",             /* String _firstName */ eventAskedQuestionWithVoteEntity.get_firstName());
        contentValues.put("event_asked_question_with_vote_creator_user_last_name",              /* String _lastName */ eventAskedQuestionWithVoteEntity.get_lastName());
        contentValues.put("event_asked_question_with_vote_creator_user_email",                  /* String _email */ eventAskedQuestionWithVoteEntity.get_email());
        contentValues.put("event_asked_question_with_vote_creator_user_icon_path",              /* String _iconPath */ eventAskedQuestionWithVoteEntity.get_iconPath());
        contentValues.put("event_asked_question_with_vote_creator_user_position",               /* String _position */ eventAskedQuestionWithVoteEntity.get_position());
        contentValues.put("event_asked_question_with_vote_creator_user_company",                /* String _company */ eventAskedQuestionWithVoteEntity.get_company());
        contentValues.put("event_asked_question_with_vote_creator_user_full_name",              /* String _fullName */ eventAskedQuestionWithVoteEntity.get_fullName());
        contentValues.put("event_asked_question_with_vote_anonymous_mode_for_questions",        /* Boolean anonymousModeForQuestions */ eventAskedQuestionWithVoteEntity.getAnonymousModeForQuestions());

        return contentValues;
    }
}
