/*
 * Holds a question session's state as immutable data; every field may be null.
 */
package com.solviria.eventsthatflow.domain.model

data class QuestionSession (
    val id: Long?,
    val attempts: Int?,
    val sessionTimeLeftSeconds: Long?,
    val signaturePresent: Boolean?,
    val assessmentStartingScreen: String?,
    val assessmentStartingScreenMessage: String?
)
