/*
 * Gson model of one activity's certification result, with its certified flag and certification
 * file URL.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class CertifyCompletionStatusModelApi(
  @SerializedName("ActivityID") val activityId: Long,
  @SerializedName("IsCertified") val isCertified: Boolean,
  @SerializedName("CertificationFileUrl") val certificationFileUrl: String
)
