/*
 * Schedules one-off platform jobs for three sync services, each under its own fixed job id. Each
 * job needs only some network connection. Each method gets the system JobScheduler, builds a
 * JobInfo naming the target service, and schedules it. The scheduler then starts that service once
 * the network condition holds.
 */
package com.solviria.eventsthatflow.sync_data

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context

object SyncDataJobsManager {
    fun startSyncJobForAttendeeSignIn(context: Context) {
        val scheduler = context.getSystemService(
            Context.JOB_SCHEDULER_SERVICE
        ) as JobScheduler
        // Scheduling again with id 20 replaces a pending job with that id, so repeated calls do
        // not stack up duplicate jobs.
        val jobInfo = JobInfo.Builder(
            20,
            ComponentName(context, AttendeeSignInStatusSyncJob::class.java)
        )
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .build()

        scheduler.schedule(jobInfo)
    }

    /**
     * Sync analytics data to server.
     *
     * @param context [Context]
     */
    fun startSyncJobForAnalyticsData(context: Context) {
        val scheduler = context.getSystemService(
            Context.JOB_SCHEDULER_SERVICE
        ) as JobScheduler
        // Ids 20, 30 and 40 must stay distinct; a shared id would let one schedule replace another
        // sync's job.
        val jobInfo = JobInfo.Builder(
            30,
            ComponentName(context, AnalyticsDataSyncJob::class.java)
        )
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .build()

        scheduler.schedule(jobInfo)
    }

    /**
     * Specify to [AssessmentSyncJob] to manage about [Assessment] Queue Sync.
     *
     * @param context [Context]
     */
    fun startSyncJobForAssessment(context: Context) {
        val scheduler = context.getSystemService(
            Context.JOB_SCHEDULER_SERVICE
        ) as JobScheduler
        val jobInfo = JobInfo.Builder(
            40,
            ComponentName(context, AssessmentSyncJob::class.java)
        )
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .build()

        scheduler.schedule(jobInfo)
    }

}
