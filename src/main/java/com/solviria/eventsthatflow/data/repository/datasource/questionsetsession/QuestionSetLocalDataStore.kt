/*
 * Reads and writes rows of the question_set_sessions table through one shared StorIOSQLite
 * instance. Three lookups find a session row either by question set id, reactively or blocking, or
 * by question session id. updateCurrentAssessmentId upserts only the set id and current assessment
 * id columns through a custom resolver. save writes a whole entity using the put mapping the
 * StorIOSQLite instance holds for QuestionSetSessionEntity.
 */
package com.solviria.eventsthatflow.data.repository.datasource.questionsetsession

import android.content.ContentValues

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery
import com.solviria.eventsthatflow.data.entity.QuestionSetSessionEntity

import io.reactivex.Observable

class QuestionSetLocalDataStore(private val storIOSQLite: StorIOSQLite) {

    /**
     * asRxMaybe completes without an item when no row matches. Because RxJava 2 cannot emit null,
     * the nullable type never carries a null: a missing row shows up as completion with no item.
     */
    fun getQuestionSetSession(questionSetId: Long): Observable<QuestionSetSessionEntity?> {
        return storIOSQLite.get()
                .`object`(QuestionSetSessionEntity::class.java)
                .withQuery(
                        Query.builder()
                                .table("question_set_sessions")
                                .where("question_set_session_question_set_id = ?")
                                .whereArgs(questionSetId)
                                .build()
                )
                .prepare()
                .asRxMaybe()
                .toObservable()
                .map { it }
    }

    /**
     * Runs the query on the calling thread and returns null when no row matches.
     */
    fun getQuestionSetSessionBlocking(questionSetId : Long) : QuestionSetSessionEntity?{
        return storIOSQLite.get()
                .`object`(QuestionSetSessionEntity::class.java)
                .withQuery(
                        Query.builder()
                                .table("question_set_sessions")
                                .where("question_set_session_question_set_id = ?")
                                .whereArgs(questionSetId)
                                .build()
                )
                .prepare()
                .executeAsBlocking()
    }

    /**
     * Queries by question session id rather than question set id. The Single carries an Optional,
     * and get() throws when it is empty, so a missing row ends the Observable with an error.
     */
    fun getQuestionSession(questionSessionId: Long): Observable<QuestionSetSessionEntity> {
        return storIOSQLite.get()
                .`object`(QuestionSetSessionEntity::class.java)
                .withQuery(
                        Query.builder()
                                .table("question_set_sessions")
                                .where("question_set_session_question_session_id = ?")
                                .whereArgs(questionSessionId)
                                .build()
                )
                .prepare()
                .asRxSingle()
                .toObservable()
                .map { it.get() }
    }

    /**
     * Updates the row for questionSetId, or inserts a new row with just these two columns when
     * none exists. Other columns then take the table's defaults.
     */
    fun updateCurrentAssessmentId(questionSetId : Long, currentAssessmentId : Long) : Observable<Boolean>{

        val values = ContentValues()

        // The key goes into the values so that mapToUpdateQuery can read it back, and so that an
        // insert also fills the key column.
        values.put("question_set_session_question_set_id",questionSetId)
        values.put("question_set_session_current_assessment_id",currentAssessmentId)

        // Emits true once the put finishes. A failed write arrives as an error, never as false.
        return storIOSQLite
        .put()
                .contentValues(values)
                .withPutResolver(object :DefaultPutResolver<ContentValues>(){
                    override fun mapToInsertQuery(obj: ContentValues): InsertQuery {
                        return InsertQuery.builder()
                                .table("question_set_sessions")
                                .build()
                    }
                    // The values are returned unchanged, so both the update and the insert write
                    // exactly the two columns set above.
                    override fun mapToContentValues(obj: ContentValues): ContentValues {
                        return obj
                    }
                    override fun mapToUpdateQuery(obj: ContentValues): UpdateQuery {

                        // Reads back the id stored at the start of the method to build the WHERE
                        // clause.
                        val questionSetId = obj.getAsLong("question_set_session_question_set_id")

                        return   UpdateQuery.builder()
                                .table("question_set_sessions")
                                .where("question_set_session_question_set_id = ?")
                                .whereArgs(questionSetId)
                                .build()
                    }

                })
                .prepare()
                .asRxSingle()
                .toObservable()
                .map { true }
    }


    /**
     * The emitted PutResult reports whether a row was inserted or updated.
     */
    fun save(entity: QuestionSetSessionEntity): Observable<PutResult> {
        return storIOSQLite
                .put()
                .`object`(entity)
                .prepare()
                .asRxSingle()
                .toObservable()
    }
}
