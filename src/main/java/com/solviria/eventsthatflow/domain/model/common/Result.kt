package com.solviria.eventsthatflow.domain.model.common

/**
 * The outcome of a call that can succeed with data or come back with a problem to show.
 */
data class Result<T>(
    val data: T?,
    val error: Throwable?
)
