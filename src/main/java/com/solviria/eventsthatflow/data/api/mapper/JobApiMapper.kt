package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.JobApi
import com.solviria.eventsthatflow.data.api.model.JobResponsibilityApi
import com.solviria.eventsthatflow.domain.model.Job
import com.solviria.eventsthatflow.domain.model.JobResponsibility

object JobApiMapper {
    /**
     * Each responsibility is converted through the JobResponsibilityApi overload, keeping list
     * order; jobResponsibilities must be non-null.
     */
    fun toDomain(jobApi: JobApi) = Job(
            id = jobApi.id,
            jobFunctionID = jobApi.jobFunctionID,
            name = jobApi.name,
            jobResponsibilities = jobApi.jobResponsibilities.map { toDomain(it) },
            catalogImagePath = jobApi.catalogImagePath,
            description = jobApi.description,
            largeImagePath = jobApi.largeImagePath,
            smallImagePath = jobApi.smallImagePath,
            summary = jobApi.summary
    )

    /**
     * displayOrder becomes order; the list is not sorted by it here.
     */
    fun toDomain(jobResponsibilityApi: JobResponsibilityApi) = JobResponsibility(
            id = jobResponsibilityApi.id,
            name = jobResponsibilityApi.name,
            description = jobResponsibilityApi.description,
            imagePath = jobResponsibilityApi.imagePath,
            order = jobResponsibilityApi.displayOrder

    )
}
