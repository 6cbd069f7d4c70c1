/*
 * Reads a result's "Items" array into statisticsList, which starts as an empty list.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ApiResultListWrapOfQuestionStatisticsModel {
    @SerializedName("Items")
    var statisticsList: List<QuestionStatisticsModelApi> = emptyList()
}
