/*
 * Maps one seminar ARS instance record from JSON using the capitalised key in each SerializedName,
 * and keeps its dates as raw strings.
 */
package com.solviria.eventsthatflow.data.api.model.intermediate

import com.google.gson.annotations.SerializedName

/**
 * Only closedDate among the dates is nullable, while openedDate and lastSentDate are typed
 * non-null.
 */
data class SeminarARSInstanceModelApi(
    @SerializedName("SeminarARSInstanceID")
    val seminarARSInstanceID: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("EventID")
    val eventID: Long,
    @SerializedName("QuestionSetID")
    val questionSetID: Long,
    @SerializedName("OpenedDate")
    val openedDate: String,
    @SerializedName("LastSentDate")
    val lastSentDate: String,
    @SerializedName("SeminarID")
    val seminarID: Long,
    @SerializedName("ClosedDate")
    val closedDate: String?,
    @SerializedName("ByQuestion")
    val byQuestion: Boolean
)
