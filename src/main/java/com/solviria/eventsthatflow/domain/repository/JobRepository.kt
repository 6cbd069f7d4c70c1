/*
 * Domain contract that streams a single Job looked up by its id.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.Job

import io.reactivex.Observable

interface JobRepository {
    fun getJob(jobId: Long): Observable<Job>
}
