/*
 * Maps one seminar presentation record from JSON, carrying seminar and event ids and names, open
 * and close dates as raw strings, and two presentation URLs.
 */
package com.solviria.eventsthatflow.data.api.model.intermediate

import com.google.gson.annotations.SerializedName

/**
 * Both dates are nullable, while both URLs and the supportAskQuestion flag are typed non-null.
 */
data class SeminarPresentationModelApi(
    @SerializedName("SeminarPresentationID")
    val seminarPresentationID: Long,
    @SerializedName("SeminarID")
    val seminarID: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("EventID")
    val eventID: Long,
    @SerializedName("EventName")
    val eventName: String,
    @SerializedName("OpenedDate")
    val openedDate: String?,
    @SerializedName("ClosedDate")
    val closedDate: String?,
    @SerializedName("PresentationUrl")
    val presentationUrl: String,
    @SerializedName("PresentationZipUrl")
    val presentationZipUrl: String,
    @SerializedName("SupportAskQuestion")
    val supportAskQuestion: Boolean
)
