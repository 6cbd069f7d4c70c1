/*
 * Gson request body that sets or clears the top flag of a feed thread, defaulting to no thread id
 * and false.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

class SeminarActivityFeedMarkAsTopModel(
    @SerializedName("ThreadID")
    var threadId: Long? = null,
    @SerializedName("IsTop")
    var isTop: Boolean = false
)
