/*
 * Sealed outcome type: Success holds mutable data, Fail holds a Throwable and, as Result<Nothing>,
 * fits any Result<T>.
 */
package com.solviria.eventsthatflow.domain.repository

sealed class Result<out T> {
  data class Success<T>(var data: T) : Result<T>()
  data class Fail(val exception: Throwable) : Result<Nothing>()
}
