/*
 * Wraps the dashboard API mapper as an RxJava Function so a Single of the API model can map
 * straight to the domain model.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.mapper.EventInstanceAskQuestionDashboardModelApiMapper
import com.solviria.eventsthatflow.data.api.model.EventInstanceAskQuestionDashboardModelApi
import com.solviria.eventsthatflow.domain.model.EventInstanceAskQuestionDashboardModel
import io.reactivex.functions.Function

internal object EventInstanceAskQuestionDashboardMapper :
    Function<EventInstanceAskQuestionDashboardModelApi, EventInstanceAskQuestionDashboardModel> {
    /**
     * Converts a single dashboard object, not a list, by delegating to mapToDomain.
     */
    override fun apply(it: EventInstanceAskQuestionDashboardModelApi): EventInstanceAskQuestionDashboardModel =
        EventInstanceAskQuestionDashboardModelApiMapper.mapToDomain(it)

}
