/*
 * Callbacks SelectGroupPresenter drives: a loading toggle, then either the team list or the empty
 * state.
 */
package com.solviria.eventsthatflow.ui.component.notification.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.AttendeeTeam

interface SelectGroupView : BaseView {
    fun setTeams(teams: List<AttendeeTeam>)
    fun showLoading(isShow: Boolean)
    fun showEmpty()
}
