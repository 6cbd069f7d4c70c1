/*
 * Declares the contract for loading one job by its id as a single asynchronous result.
 */
package com.solviria.eventsthatflow.data.repository.datasource.job

import com.solviria.eventsthatflow.domain.model.Job
import io.reactivex.Single

interface JobDataSource {
    fun getJob(jobId : Long) : Single<Job>
}
