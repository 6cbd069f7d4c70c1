/*
 * Contract for the list of users who liked a thread, with per-user connection results, progress,
 * error and shimmer loading states.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.SeminarUser

interface ThreadPeopleLikedView : BaseView {
    fun setChatMembers(users: List<SeminarUser>)
    fun userConnected(userId: Long)
    fun userNotConnected(userId: Long)

    fun showProgress(isShow: Boolean)

    fun showError()

    fun startShimmering()
    fun stopShimmering()
}
