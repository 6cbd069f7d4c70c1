/*
 * Request body pairing a language code with a seminar ID.
 */
package com.solviria.eventsthatflow.data.api.request

import androidx.annotation.Keep

@Keep
data class UserSetLanguageModel(
        val code: String,
        val seminarId: Long
)
