/*
 * Keeps a local SQLite copy of an event's asked questions and the current user's votes, using
 * StorIO. Reads filter the event_asked_questions_with_vote table by event id. Saving replaces an
 * event's rows by deleting them before putting the new objects. Voting and unvoting patch stored
 * rows in place with a raw UPDATE. Every write runs synchronously on the calling thread.
 */
package com.solviria.eventsthatflow.data.repository.datasource.askquestion

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.EventAskedQuestionWithVoteEntity
import com.solviria.eventsthatflow.data.entity.EventAskedQuestionWithVoteEntityStorIOSQLiteGetResolver
import io.reactivex.Observable

class AskQuestionLocalDataSource(private val storIOSQLite: StorIOSQLite) {


    /**
     * Runs the query once via asRxSingle, so the Observable emits a single list (empty when the
     * event has no rows) and completes; it does not re-emit on later table changes.
     */
    fun getEventAskedQuestions(eventId: Long): Observable<List<EventAskedQuestionWithVoteEntity>> {
        return storIOSQLite.get()
            .listOfObjects(EventAskedQuestionWithVoteEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("event_asked_questions_with_vote")
                    .where("event_asked_question_with_vote_event_id = ?")
                    .whereArgs(eventId)
                    .build()
            )
            .withGetResolver(EventAskedQuestionWithVoteEntityStorIOSQLiteGetResolver())
            .prepare()
            .asRxSingle().toObservable()
    }

    fun saveEventAskedQuestions(eventId: Long, events: List<EventAskedQuestionWithVoteEntity>) {
        // Deletes first so questions of this event that are absent from the new list don't remain;
        // the put then writes the objects as given and does not tie them to eventId itself.
        deleteEventAskedQuestions(eventId)
        storIOSQLite.put()
            .objects(events)
            .prepare()
            .executeAsBlocking()
    }

    fun deleteEventAskedQuestions(eventId: Long) {
        storIOSQLite.delete()
            .byQuery(
                DeleteQuery.builder()
                    .table("event_asked_questions_with_vote")
                    .where("event_asked_question_with_vote_event_id = ?")
                    .whereArgs(eventId)
                    .build()
            )
            .prepare()
            .executeAsBlocking()
    }


    fun saveVotesForAskedQuestions(eventAskedQuestionIDs: List<Long>) {
        // IDs are inlined into the IN clause, e.g. [3, 7] becomes "3, 7" and then "IN (3, 7)";
        // only the voted flag is passed as a bound argument.
        val questionIdList = eventAskedQuestionIDs.joinToString(", ")
        val updateQuery =
            "UPDATE event_asked_questions_with_vote " +
                    "SET event_asked_question_with_vote_voted_by_current_user = ?, " +
                        "event_asked_question_with_vote_number_of_votes = (event_asked_question_with_vote_number_of_votes + 1) " +
                    "WHERE event_asked_question_with_vote_event_instance_asked_question_id IN (" + questionIdList + ")"

        // Binds true to the flag and adds one to each matching row's count on every call, whatever
        // that row's flag was before.
        storIOSQLite.executeSQL()
            .withQuery(
                RawQuery.builder()
                    .query(updateQuery)
                    .args(true)
                    .build()
            )
            .prepare()
            .executeAsBlocking()
    }

    fun removeVotesForAskedQuestions(eventAskedQuestionIDs: List<Long>) {
        // Uses the same ID list as saveVotesForAskedQuestions, but binds false and subtracts one,
        // e.g. a count of 5 becomes 4.
        val questionIdList = eventAskedQuestionIDs.joinToString(", ")
        val updateQuery =
            "UPDATE event_asked_questions_with_vote " +
                    "SET event_asked_question_with_vote_voted_by_current_user = ?, " +
                    "event_asked_question_with_vote_number_of_votes = (event_asked_question_with_vote_number_of_votes - 1) " +
                    "WHERE event_asked_question_with_vote_event_instance_asked_question_id IN (" + questionIdList + ")"

        storIOSQLite.executeSQL()
            .withQuery(
                RawQuery.builder()
                    .query(updateQuery)
                    .args(false)
                    .build()
            )
            .prepare()
            .executeAsBlocking()
    }
}
