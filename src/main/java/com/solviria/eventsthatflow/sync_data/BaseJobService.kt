/*
 * Abstract JobService base whose onCreate only defers to its superclass.
 */
package com.solviria.eventsthatflow.sync_data

import android.app.job.JobService

abstract class BaseJobService : JobService() {

    override fun onCreate() {
        super.onCreate()
    }
}
