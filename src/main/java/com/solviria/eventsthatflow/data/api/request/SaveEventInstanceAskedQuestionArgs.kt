/*
 * Gson request body whose fields are all nullable; with default Gson settings, null fields are
 * left out of the JSON.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

class SaveEventInstanceAskedQuestionArgs (
    @SerializedName("EventInstanceID")
    var eventInstanceId: Long?,

    @SerializedName("QuestionBody")
    var questionBody: String?,

    @SerializedName("SeminarPresentationID")
    var seminarPresentationID: Long? = null
)
