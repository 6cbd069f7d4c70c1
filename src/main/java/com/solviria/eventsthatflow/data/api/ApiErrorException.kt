package com.solviria.eventsthatflow.data.api

/**
 * A custom RuntimeException thrown when an api call returns an error result.
 */
class ApiErrorException(message: String? = null) : RuntimeException(message)
