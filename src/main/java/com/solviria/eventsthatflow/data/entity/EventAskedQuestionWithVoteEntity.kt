/*
 * Maps one row of the StorIO SQLite table for event questions with their votes, keyed by
 * eventInstanceAskedQuestionID. StorIO fills the object through the annotated constructor, using
 * the column names on the property getters. The init block then folds the flattened creator
 * columns into a nested UserEntity.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "event_asked_questions_with_vote")
data class EventAskedQuestionWithVoteEntity @StorIOSQLiteCreator constructor(
        @get:StorIOSQLiteColumn(name = "event_asked_question_with_vote_event_instance_asked_question_id", key = true)
        var eventInstanceAskedQuestionID: Long,
        @get:StorIOSQLiteColumn(name = "event_asked_question_with_vote_event_id")
        var eventID: Long?,
        @get:StorIOSQLiteColumn(name = "event_asked_question_with_vote_question_body")
        var questionBody : String?,
        @get:StorIOSQLiteColumn(name = "event_asked_question_with_vote_created_date_time")
        var createdDateTime : Long?,
        @get:StorIOSQLiteColumn(name = "event_asked_question_with_vote_voted_by_current_user")
        var votedByCurrentUser: Boolean?,
        @get:StorIOSQLiteColumn(name = "event_asked_question_with_vote_number_of_votes")
        var numberOfVotes : Int?,
        @get:StorIOSQLiteColumn(name = "event_asked_question_with_vote_creator_user_id")
        var _userId: Long?,
        @get:StorIOSQLiteColumn(name = "event_asked_question_with_vote_creator_user_first_name")
        var _firstName: String?,
        @get:StorIOSQLiteColumn(name = "event_asked_question_with_vote_creator_user_last_name")
        var _lastName: String?,
        @get:StorIOSQLiteColumn(name = "event_asked_question_with_vote_creator_user_email")
        var _email: String?,
        @get:StorIOSQLiteColumn(name = "event_asked_question_with_vote_creator_user_icon_path")
        var _iconPath: String?,
        @get:StorIOSQLiteColumn(name = "event_asked_question_with_vote_creator_user_position")
        var _position: String?,
        @get:StorIOSQLiteColumn(name = "event_asked_question_with_vote_creator_user_company")
        var _company: String?,
        @get:StorIOSQLiteColumn(name = "event_asked_question_with_vote_creator_user_full_name")
        var _fullName: String?,
        @get:StorIOSQLiteColumn(name = "event_asked_question_with_vote_anonymous_mode_for_questions")
        var anonymousModeForQuestions: Boolean?
    ) {

    // This is not a column or a constructor property. It is therefore left out of the data class
    // equals, hashCode and copy. It is also not refreshed when the underscore fields are
    // reassigned later.
    var user: UserEntity? = null
        private set

    init {
        // The creator is built only when _userId is non-null. A row with a null id but a first
        // name still leaves user null.
        if (_userId != null) {
            // The eight creator values are passed in column order. These are the values given to
            // the constructor at creation.
            user = UserEntity(_userId, _firstName, _lastName, _email, _iconPath, _position, _company, _fullName)
        }
    }

}
