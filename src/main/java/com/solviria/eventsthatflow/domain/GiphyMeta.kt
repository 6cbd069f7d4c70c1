/*
 * Carries a response's status details: message, numeric status and response id, all nullable.
 */
package com.solviria.eventsthatflow.domain

data class GiphyMeta(
    val msg: String?,
    val status: Int?,
    val responseId: String?
)
