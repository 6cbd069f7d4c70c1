/*
 * Describes one question session as Gson reads it from JSON, with each property bound to a
 * capitalized key by @SerializedName; only the session ID is non-nullable, so any absent key
 * leaves its field null.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class QuestionSessionModelApi(
    @SerializedName("QuestionSessionID") val questionSessionId: Long,
    @SerializedName("Attempts") val attempts: Int?,
    @SerializedName("SessionTimeLeftSeconds") val sessionTimeLeftSeconds: Long?,
    @SerializedName("IsSignaturePresent") val isSignaturePresent: Boolean?,
    @SerializedName("AssessmentStartingScreen") val assessmentStartingScreen: String?,
    @SerializedName("AssessmentStartingScreenMessage") val assessmentStartingScreenMessage: String?
)
