/*
 * Unannotated, so Gson keys match the property names; both default to null.
 */
package com.solviria.eventsthatflow.data.api.request

data class SubmitQuestionSessionQuestionsArgs(
    val questionSessionId: Long? = null,
    val seminarARSInstanceID: Long? = null
)
