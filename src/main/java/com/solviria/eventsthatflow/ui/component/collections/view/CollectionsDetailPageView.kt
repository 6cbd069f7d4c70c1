/*
 * Declares how one page of collection detail receives its activities, a count and a progress flag.
 */
package com.solviria.eventsthatflow.ui.component.collections.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.ActivityItem

interface CollectionsDetailPageView : BaseView {
    fun setActivities(activities: List<ActivityItem>)
    fun setCount(count: Int)
    fun showProgress(isShow: Boolean)
}
