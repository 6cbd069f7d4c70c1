/*
 * Gson model saying whether a certify-completion entry is present, along with its text.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class CertifyCompletionModelApi(
  @SerializedName("CertifyCompletionPresent") val certifyCompletionPresent: Boolean?,
  @SerializedName("CertifyCompletion") val certifyCompletion: String?
)
