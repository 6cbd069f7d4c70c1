/*
 * Callbacks the people presenter drives: progress toggling, the sorted user list, the empty state
 * and errors.
 */
package com.solviria.eventsthatflow.ui.common.people

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.SeminarUser

interface ViewPeopleView : BaseView {

    fun showProgress(isShow: Boolean)

    fun setChatMembers(users: List<SeminarUser>)

    fun showEmptyView()

    fun showError()
}
