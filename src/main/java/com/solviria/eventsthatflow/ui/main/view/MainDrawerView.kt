/*
 * Declares what a main drawer screen implements beyond BaseView: messages, loading state, opening
 * and closing screens by Uri, upgrade intents, online status, onboarding and company mode.
 */
package com.solviria.eventsthatflow.ui.main.view

import android.content.Intent
import android.net.Uri

import com.solviria.eventsthatflow.base.BaseView

interface MainDrawerView: BaseView {

    fun showMessage(message: String)
    fun showLoading()
    fun hideLoading()
    fun openScreen(uri: Uri, name: String?)
    fun closeScreen()
    fun openUpgradeAppLink(upgradeIntent: Intent)
    fun toggleOnlineView(isOnline: Boolean)
    fun startOnboardingDisclaimer()
    fun onAppModeChange(isCompanyMode: Boolean)
}
