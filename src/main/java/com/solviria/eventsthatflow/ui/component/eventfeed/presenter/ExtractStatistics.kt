/*
 * A shared RxJava Function that unwraps the statistics wrapper from an ApiResult; a null
 * returnValue throws NullPointerException within the stream.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.model.ApiResultListWrapOfQuestionStatisticsModel
import io.reactivex.functions.Function

internal val ExtractStatistics = Function<ApiResult<ApiResultListWrapOfQuestionStatisticsModel>, ApiResultListWrapOfQuestionStatisticsModel> {
    it.returnValue!!
}
