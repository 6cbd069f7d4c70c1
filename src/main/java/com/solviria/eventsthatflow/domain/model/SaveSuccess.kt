/*
 * Wraps the nullable id produced by a successful save.
 */
package com.solviria.eventsthatflow.domain.model

data class SaveSuccess(
    val id: Long?
)
