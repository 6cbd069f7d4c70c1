/*
 * Runs the app action log synchronization as a JobScheduler job. onCreate builds the disposable
 * container, onStartJob adds the sync subscription to it, and onStopJob passes it to
 * disposeIfNeeded. A successful or failed sync both end the job through jobFinished, with no
 * reschedule requested.
 */
package com.solviria.eventsthatflow.sync_data

import android.app.job.JobParameters
import android.app.job.JobService
import com.solviria.eventsthatflow.data.util.disposeIfNeeded
import com.solviria.eventsthatflow.domain.interactor.analytics.SyncAppActionLogUseCase
import com.solviria.eventsthatflow.utils.L
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject

class AnalyticsDataSyncJob : JobService() {

    private val syncAppActionLogUseCase: SyncAppActionLogUseCase by inject()
    /**
     * Set in onCreate, which the system calls before onStartJob, so it exists when the
     * subscription is added.
     */
    private lateinit var compositeDisposable: CompositeDisposable

    override fun onCreate() {
        super.onCreate()
        L.d("AppAnalytics: Sync job service CREATE")
        compositeDisposable = CompositeDisposable()
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        L.d("AppAnalytics: Sync job service START")
        compositeDisposable.add(syncAppActionLogUseCase.synchronizeActionLog().subscribe({
            L.d("AppAnalytics: Sync job service finish all work with success result: $it")
            jobFinished(params, false)
        }, {
            L.e(it)
            L.d("AppAnalytics: Sync job service work failure with error: ${it.message}")
            jobFinished(params, false)
        }))
        // True tells the scheduler that the work continues asynchronously, so the job stays active
        // until one of the jobFinished calls above runs.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        L.d("AppAnalytics: Sync job service STOP")
        compositeDisposable.disposeIfNeeded()
        // False asks the scheduler not to reschedule a job that is stopped before it finishes.
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        L.d("AppAnalytics: Sync job service DESTROY")
    }

}
