/*
 * Builds a series entity from the API model's id and name.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.api.model.ActivitySeriesShortModelApi
import com.solviria.eventsthatflow.data.entity.ActivitySeriesShortEntity

object ActivitySeriesShortMapper {
  fun map(activitySeriesShortModelApi: ActivitySeriesShortModelApi): ActivitySeriesShortEntity {
    return ActivitySeriesShortEntity(activitySeriesShortModelApi.activitySeriesId, activitySeriesShortModelApi.name)
  }
}
