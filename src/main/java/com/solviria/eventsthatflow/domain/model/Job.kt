/*
 * Immutable job record: a job function ID, name, responsibilities (empty by default) and optional
 * image paths, description and summary.
 */
package com.solviria.eventsthatflow.domain.model

data class Job(
    val id: Long,
    val jobFunctionID: Long,
    val name: String,
    val jobResponsibilities: List<JobResponsibility> = emptyList(),
    val catalogImagePath: String? = null,
    val description: String? = null,
    val largeImagePath: String? = null,
    val smallImagePath: String? = null,
    val summary: String? = null
)
