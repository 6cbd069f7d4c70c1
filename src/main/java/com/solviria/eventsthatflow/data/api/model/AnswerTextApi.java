/*
 * Gson model that wraps one answer string under the key AnswerText, set through the constructor.
 */
package com.solviria.eventsthatflow.data.api.model;

import com.google.gson.annotations.SerializedName;

public class AnswerTextApi {
    @SerializedName("AnswerText")
    public String answerText;

    public AnswerTextApi(String answerText) {
        this.answerText = answerText;
    }
}
