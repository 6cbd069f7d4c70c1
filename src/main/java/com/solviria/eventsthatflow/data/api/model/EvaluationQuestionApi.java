/*
 * Gson model of one evaluation question: its long ID and its text.
 */
package com.solviria.eventsthatflow.data.api.model;

import com.google.gson.annotations.SerializedName;

public class EvaluationQuestionApi {
    @SerializedName("QuestionID")
    public long id;
    @SerializedName("QuestionText")
    public String text;
}
