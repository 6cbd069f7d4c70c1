/*
 * Turns one row of the event_asked_questions_with_vote table, as positioned in a StorIO cursor,
 * into an EventAskedQuestionWithVoteEntity. StorIO calls mapFromCursor once per row. The method
 * looks each column up by name and passes the values to the entity constructor by position, so the
 * argument order here must follow that constructor. The column names must match those written by
 * the put resolver and created by the table class.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class EventAskedQuestionWithVoteEntityStorIOSQLiteGetResolver extends DefaultGetResolver<EventAskedQuestionWithVoteEntity> {

    @Override
    public EventAskedQuestionWithVoteEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Long, Integer and Boolean values are checked with isNull first, so a NULL cell becomes
        // null rather than a number. String columns need no check because getString returns null
        // for a NULL cell. Booleans are stored as INTEGER and read as value == 1, so 1 gives true
        // and 0 or any other number gives false. The question id is read with no null check
        // because the table declares it INTEGER PRIMARY KEY. Every name must be in the query's
        // projection, since getColumnIndex returns -1 for an absent name and reading index -1
        // throws.
        return new EventAskedQuestionWithVoteEntity(
            /* long eventInstanceAskedQuestionID          */ cursor.getLong(cursor.getColumnIndex("event_asked_question_with_vote_event_instance_asked_question_id")),
            /* Long eventID                               */ (cursor.isNull(cursor.getColumnIndex("event_asked_question_with_vote_event_id")) ? null : cursor.getLong(cursor.getColumnIndex("event_asked_question_with_vote_event_id"))),
            /* String questionBody                        */ cursor.getString(cursor.getColumnIndex("event_asked_question_with_vote_question_body")),
            /* Long createdDateTime                       */ (cursor.isNull(cursor.getColumnIndex("event_asked_question_with_vote_created_date_time")) ? null : cursor.getLong(cursor.getColumnIndex("event_asked_question_with_vote_created_date_time"))),
            /* Boolean votedByCurrentUser                 */ (cursor.isNull(cursor.getColumnIndex("event_asked_question_with_vote_voted_by_current_user")) ? null : cursor.getInt(cursor.getColumnIndex("event_asked_question_with_vote_voted_by_current_user")) == 1),
            /* Integer _numberOfVotes                     */ (cursor.isNull(cursor.getColumnIndex("event_asked_question_with_vote_number_of_votes")) ? null : cursor.getInt(cursor.getColumnIndex("event_asked_question_with_vote_number_of_votes"))),
            /* Long _userId                               */ (cursor.isNull(cursor.getColumnIndex("event_asked_question_with_vote_creator_user_id")) ? null : cursor.getLong(cursor.getColumnIndex("event_asked_question_with_vote_creator_user_id"))),
            /* String _firstName                          */ cursor.getString(cursor.getColumnIndex("event_asked_question_with_vote_creator_user_first_name")),
            /* String _lastName                           */ cursor.getString(cursor.getColumnIndex("event_asked_question_with_vote_creator_user_last_name")),
            /* String _email                              */ cursor.getString(cursor.getColumnIndex("event_asked_question_with_vote_creator_user_email")),
            /* String _iconPath                           */ cursor.getString(cursor.getColumnIndex("event_asked_question_with_vote_creator_user_icon_path")),
            /* String _position                           */ cursor.getString(cursor.getColumnIndex("event_asked_question_with_vote_creator_user_position")),
            /* String _company                            */ cursor.getString(cursor.getColumnIndex("event_asked_question_with_vote_creator_user_company")),
            /* String _fullName                           */ cursor.getString(cursor.getColumnIndex("event_asked_question_with_vote_creator_user_full_name")),
            /* Boolean anonymousModeForQuestions          */ (cursor.isNull(cursor.getColumnIndex("event_asked_question_with_vote_anonymous_mode_for_questions")) ? null : cursor.getInt(cursor.getColumnIndex("event_asked_question_with_vote_anonymous_mode_for_questions")) == 1)
        );
    }
}
