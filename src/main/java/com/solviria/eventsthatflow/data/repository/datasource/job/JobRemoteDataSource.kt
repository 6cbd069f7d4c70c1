/*
 * Fetches a job from the development plan API and converts the response payload into the domain
 * job model.
 */
package com.solviria.eventsthatflow.data.repository.datasource.job

import com.solviria.eventsthatflow.data.api.mapper.JobApiMapper
import com.solviria.eventsthatflow.data.api.service.DevelopmentPlanApiService
import com.solviria.eventsthatflow.domain.model.Job
import io.reactivex.Single

class JobRemoteDataSource(private val apiService: DevelopmentPlanApiService) : JobDataSource{
    override fun getJob(jobId: Long): Single<Job> = apiService.getJob(jobId).map {
        // A null returnValue throws inside map, so the Single ends with an error instead of
        // emitting a job.
        JobApiMapper.toDomain(it.returnValue!!)
    }
}
