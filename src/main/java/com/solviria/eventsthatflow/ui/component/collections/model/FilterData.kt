/*
 * Holds three mutable lists of activities, type strings and topic tags, each empty until a caller
 * assigns it.
 */
package com.solviria.eventsthatflow.ui.component.collections.model

import com.solviria.eventsthatflow.data.api.model.TagCloud
import com.solviria.eventsthatflow.domain.model.ActivityItem

class FilterData {
  var activities: List<ActivityItem> = emptyList()
  var types: List<String> = emptyList()
  var topics: List<TagCloud> = emptyList()
}
