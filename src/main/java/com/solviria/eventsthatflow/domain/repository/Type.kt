package com.solviria.eventsthatflow.domain.repository

/**
 * Types of data that can be requested of all repositories
 */
sealed class Type {
    /**
     * Data held in on-device storage.
     */
    object Local : Type()
    object Remote : Type()
    /**
     * Data held only in process memory, lost when the process ends.
     */
    object Memory : Type()
}
