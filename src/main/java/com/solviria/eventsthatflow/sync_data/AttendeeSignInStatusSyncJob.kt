/*
 * Runs the attendee sign-in status queue sync as a platform job. onCreate creates the disposable
 * container, onStartJob subscribes to the use case and ends the job in both callbacks, and
 * onDestroy disposes any subscription still running.
 */
package com.solviria.eventsthatflow.sync_data

import android.app.job.JobParameters
import android.app.job.JobService

import com.solviria.eventsthatflow.domain.interactor.SyncAttendeesSignInStatusQueueUseCase
import com.solviria.eventsthatflow.utils.L

import io.reactivex.disposables.CompositeDisposable

import org.koin.android.ext.android.inject

class AttendeeSignInStatusSyncJob : JobService() {

    private lateinit var compositeDisposable: CompositeDisposable
    private val syncAttendeesSignInStatusQueueUseCase: SyncAttendeesSignInStatusQueueUseCase by inject()

    override fun onCreate() {
        super.onCreate()
        compositeDisposable = CompositeDisposable()
    }

    /**
     * Returning true keeps the job open until jobFinished is called. Passing false there ends it
     * without a reschedule, so a failed sync is not retried by this job.
     */
    override fun onStartJob(jobParams: JobParameters): Boolean {

        compositeDisposable.add(syncAttendeesSignInStatusQueueUseCase
            .react(
                SyncAttendeesSignInStatusQueueUseCase.Params()
            )
            .subscribe({ jobFinished(jobParams, false) }, {
                L.e(it)
                jobFinished(jobParams, false)
            })
        )

        return true
    }

    /**
     * False means a job the system stops early is not rescheduled.
     */
    override fun onStopJob(jobParams: JobParameters): Boolean {
        return false
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
