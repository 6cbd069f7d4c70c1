/*
 * Request body with no constructor arguments: every field starts null and is set after
 * construction, so default Gson settings drop any field left unset.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.AnswerItemApi

class SaveQuestionSessionAnswerArgs {

    @SerializedName("UserID")
    var userId: Long? = null;
    @SerializedName("QuestionID")
    var questionId: Long? = null;
    @SerializedName("QuestionSessionId")
    var questionSessionId: Long? = null;
    @SerializedName("ClientSessionId")
    var clientSessionId: Long? = null;
    /**
     * Serialized as a JSON array of AnswerItemApi objects; an empty list still sends an empty
     * array.
     */
    @SerializedName("Answers")
    var answers: List<AnswerItemApi>? = null;

    @SerializedName("SeminarARSInstanceID")
    var seminarARSInstanceID : Long? = null
}
