package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import com.solviria.eventsthatflow.data.api.model.ApiResultListWrapOfQuestionStatisticsModel

import io.reactivex.functions.Consumer

/**
 * Keeps nothing from the response. It throws when the statistics list or the first answer list is
 * empty, or when the first answer id is null.
 */
object StatisticsSuccessConsumer : Consumer<ApiResultListWrapOfQuestionStatisticsModel> {
    override fun accept(response: ApiResultListWrapOfQuestionStatisticsModel) {
        // Fails when the first answer of the first statistic has no id
        response.statisticsList[0].userAnsewer[0].answerId!!
    }

}
