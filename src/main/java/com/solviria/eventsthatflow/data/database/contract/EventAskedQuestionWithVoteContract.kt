/*
 * Gives the schema for the event_asked_questions_with_vote table, which stores each question with
 * its vote fields and the creator's user fields in the same row. The CREATE TABLE string lists all
 * fifteen Column constants and keys rows by the question id. Column names use the prefix
 * event_asked_question_with_vote_, written out in each constant rather than derived from
 * TABLE_NAME, so changing one does not change the other.
 */
package com.solviria.eventsthatflow.data.database.contract

object EventAskedQuestionWithVoteContract {
    const val TABLE_NAME = "event_asked_questions_with_vote"
    const val CREATE_TABLE = "CREATE TABLE " +TABLE_NAME+" ("+
            Column.EVENT_INSTANCE_ASKED_QUESTION_ID + " INTEGER PRIMARY KEY, "+
            Column.EVENT_ID + " INTEGER, "+
            Column.QUESTION_BODY + " TEXT, "+
            Column.CREATED_DATE_TIME + " INTEGER, "+
            Column.VOTED_BY_CURRENT_USER + " INTEGER, "+
            Column.NUMBER_OF_VOTES + " INTEGER, "+
            Column.CREATOR_USER_ID + " INTEGER, "+
            Column.CREATOR_USER_FIRST_NAME + " TEXT, "+
            Column.CREATOR_USER_LAST_NAME + " TEXT, "+
            Column.CREATOR_USER_EMAIL + " TEXT, "+
            Column.CREATOR_USER_ICON_PATH + " TEXT, "+
            Column.CREATOR_USER_POSITION + " TEXT, "+
            Column.CREATOR_USER_COMPANY + " TEXT, "+
            Column.CREATOR_USER_FULL_NAME + " TEXT, "+
            Column.ANONYMOUS_MODE_FOR_QUESTIONS + " INTEGER"+
        ")"

    object Column{
        const val EVENT_INSTANCE_ASKED_QUESTION_ID = "event_asked_question_with_vote_event_instance_asked_question_id"
        const val EVENT_ID = "event_asked_question_with_vote_event_id"
        const val QUESTION_BODY = "event_asked_question_with_vote_question_body"
        const val CREATED_DATE_TIME = "event_asked_question_with_vote_created_date_time"
        const val VOTED_BY_CURRENT_USER = "event_asked_question_with_vote_voted_by_current_user"
        const val NUMBER_OF_VOTES = "event_asked_question_with_vote_number_of_votes"
        const val CREATOR_USER_ID = "event_asked_question_with_vote_creator_user_id"
        const val CREATOR_USER_FIRST_NAME = "event_asked_question_with_vote_creator_user_first_name"
        const val CREATOR_USER_LAST_NAME = "event_asked_question_with_vote_creator_user_last_name"
        const val CREATOR_USER_EMAIL = "event_asked_question_with_vote_creator_user_email"
        const val CREATOR_USER_ICON_PATH = "event_asked_question_with_vote_creator_user_icon_path"
        const val CREATOR_USER_POSITION = "event_asked_question_with_vote_creator_user_position"
        const val CREATOR_USER_COMPANY =
            "event_asked_question_with_vote_creator_user_company"
        const val CREATOR_USER_FULL_NAME =
            "event_asked_question_with_vote_creator_user_full_name"
        const val ANONYMOUS_MODE_FOR_QUESTIONS =
            "event_asked_question_with_vote_anonymous_mode_for_questions"
    }
}
