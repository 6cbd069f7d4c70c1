/*
 * Unchecked exception thrown by getDataOrError, carrying a failed result's exception as its cause.
 */
package com.solviria.eventsthatflow.domain.repository

class RepositoryResultException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
