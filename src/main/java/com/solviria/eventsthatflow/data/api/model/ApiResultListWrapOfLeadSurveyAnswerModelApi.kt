/*
 * The "Items" list is nullable, so callers must allow for its absence.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ApiResultListWrapOfLeadSurveyAnswerModelApi(

    @SerializedName("Items")
    val items: List<LeadSurveyAnswerModelApi>?
)
