/*
 * Pairs a Result with the Type telling which source produced it; both fields are mutable.
 */
package com.solviria.eventsthatflow.domain.repository

data class RepositoryResult<R>(var type: Type, var result: Result<R>)
