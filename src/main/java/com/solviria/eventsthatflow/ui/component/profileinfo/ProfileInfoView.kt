/*
 * Declares the callbacks a profile information screen implements, so a presenter can push label
 * rows, toggle content, empty and progress states, and hand contact or social profile taps back to
 * the screen.
 */
package com.solviria.eventsthatflow.ui.component.profileinfo

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.LabelItem

interface ProfileInfoView : BaseView {
    fun setProfileInfoFields(fields: List<LabelItem>)
    fun showContent()
    fun hideContent()
    fun showEmptyView()
    fun hideEmptyView()
    fun showOptionsMenu()
    fun showMenuDialog()
    fun goToProfileEdit()
    fun onPhoneClicked(phoneNumber: String)
    fun onEmailClicked(emailAddress: String)
    fun openUrlInBrowser(link: String)
    fun onLinkedInClicked(profileAddress: String)
    fun onTwitterClicked(profileAddress: String)
    fun onInstagramClicked(profileAddress: String)
    fun onUserClick(userId: Long)
    /**
     * A single flag drives both showing and hiding the progress indicator.
     */
    fun showProgress(show: Boolean)
    fun showError(error: String)
}
