/*
 * Declares the callbacks a paged attendee list needs for progress, showing users, the empty state,
 * and the signals that loading has finished.
 */
package com.solviria.eventsthatflow.ui.component.attendees.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.SeminarUser

interface AttendeesGroupView : BaseView {

    fun showProgress(isShow: Boolean)

    fun setUserList(userList: List<SeminarUser>, withAnimation: Boolean)

    fun setEmpty()

    fun allUsersAreLoaded()

    fun setIsLastPage()
}
