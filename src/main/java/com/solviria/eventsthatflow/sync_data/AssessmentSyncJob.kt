/*
 * Sends queued answers and session submissions from the local assessment_question_sync table to
 * the question API as a JobScheduler job. onStartJob reads every queued row on the io scheduler.
 * createQueue sends the rows one after another, and createResponse deletes each row through
 * createDelete only after its response arrives. On completion or on error the job calls
 * jobFinished and does not ask to be rescheduled.
 */
package com.solviria.eventsthatflow.sync_data

import android.app.job.JobParameters
import android.app.job.JobService
import com.google.gson.Gson
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.api.request.SaveQuestionSessionAnswerArgs
import com.solviria.eventsthatflow.data.api.request.SubmitQuestionSessionQuestionsArgs
import com.solviria.eventsthatflow.data.api.service.QuestionApiService
import com.solviria.eventsthatflow.data.entity.AssessmentQuestionSyncEntity
import com.solviria.eventsthatflow.data.util.disposeIfNeeded
import com.solviria.eventsthatflow.utils.L
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

class AssessmentSyncJob : JobService() {

    companion object {
        var logTag: String = "AssessmentSyncJob"
    }

    private val questionApiService: QuestionApiService by inject()
    private val storIOSQLite: StorIOSQLite by inject()
    private val gson: Gson by inject()
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        L.d(logTag, "Sync job service CREATE")
    }

    override fun onStartJob(job: JobParameters?): Boolean {
        L.d(logTag, "Sync job service START")

        // An empty table is filtered out and emits nothing, so no request is made. This job calls
        // jobFinished when the queue completes or fails.
        val disposable = storIOSQLite.get()
                .listOfObjects(AssessmentQuestionSyncEntity::class.java)
                .withQuery(Query.builder().table("assessment_question_sync").build())
                .prepare()
                .asRxSingle()
                .toObservable()
                .filter { it.isNotEmpty() }
                .concatMap { createQueue(it) }
                .subscribeOn(Schedulers.io())
                .subscribe({

                }, {
                    // An error from any request or delete ends the whole queue, so the failing row
                    // and every row after it stay in the table.
                    L.e(it)
                    jobFinished(job, false)
                }, { jobFinished(job, false) })

        compositeDisposable += disposable

        // True keeps the job active while the queue runs; the error and completion callbacks above
        // end it.
        return true
    }

    override fun onStopJob(job: JobParameters?): Boolean {
        L.d(logTag, "Sync job service STOP")
        compositeDisposable.disposeIfNeeded()
        // False means the job is not rescheduled, and any rows not yet sent remain in the table.
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        L.d(logTag, "Sync job service DESTROY")
    }

    private fun createQueue(list: List<AssessmentQuestionSyncEntity>): Observable<DeleteResult> {
        // concat subscribes to each row's chain only after the previous chain completes. For rows
        // A, B and C, B's request starts only after A has been sent and deleted.
        return Observable.concat(list.map { createResponse(it) })
                .doOnSubscribe { L.d(logTag, "Start sync assessment queue.") }
                .doOnTerminate { L.d(logTag, "Terminate sync assessment queue.") }
                .doOnDispose { L.d(logTag, "Dispose sync assessment queue.") }
                .doOnComplete { L.d(logTag, "End sync assessment queue.") }


    }

    private fun createResponse(entity: AssessmentQuestionSyncEntity): Observable<DeleteResult> {
        // A question id of -1 marks a whole-session submission instead of a single answer
        val response = if (entity.questionId == -1L) {
            // sessionId is forced non-null here, so a submission row without one fails while the
            // queue is being built and ends the job through the error callback.
            questionApiService.submitQuestionSessionQuestions(SubmitQuestionSessionQuestionsArgs(entity.sessionId!!))
        } else {
            // The json column holds the answer request body, which is parsed back into the request
            // arguments.
            val questionData = gson.fromJson(entity.json, SaveQuestionSessionAnswerArgs::class.java)
            questionApiService.saveQuestionSessionAnswer(questionData)
        }
        // The delete runs only once the request emits, so a failed request leaves its row queued.
        return response.toObservable()
                .concatMap { createDelete(entity) }
                .doOnNext { L.d(logTag, "Assessment question sync entity has been successfully sent and deleted from storage. SessionId: ${entity.sessionId} questionId ${entity.questionId}") }


    }

    private fun createDelete(entity: AssessmentQuestionSyncEntity): Observable<DeleteResult> {
        // Deletes this entity's row and emits its single DeleteResult.
        return storIOSQLite.delete().`object`(entity).prepare().asRxSingle().toObservable()
    }
}
