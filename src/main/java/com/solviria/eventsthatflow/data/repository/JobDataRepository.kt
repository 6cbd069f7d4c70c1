/*
 * Loads a job by id from the remote data source and exposes it as an Observable for the
 * JobRepository contract.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.repository.datasource.job.JobRemoteDataSource
import com.solviria.eventsthatflow.domain.model.Job
import com.solviria.eventsthatflow.domain.repository.JobRepository

import io.reactivex.Observable

class JobDataRepository(
    private val dataSources: JobRemoteDataSource
) : JobRepository {
    /**
     * toObservable adapts the data source's reactive type to the Observable this repository
     * returns.
     */
    override fun getJob(jobId: Long): Observable<Job> = dataSources
        .getJob(jobId).toObservable()
}
