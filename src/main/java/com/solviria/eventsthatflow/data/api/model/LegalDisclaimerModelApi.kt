/*
 * Gson model of a company's legal disclaimer; all fields are nullable, so both the flag and the
 * text may be absent.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class LegalDisclaimerModelApi(
    @SerializedName("CompanyID")
    val companyID: Long?,

    @SerializedName("LegalDisclaimerPresent")
    val legalDisclaimerPresent: Boolean?,

    @SerializedName("LegalDisclaimer")
    val legalDisclaimer: String?
)
