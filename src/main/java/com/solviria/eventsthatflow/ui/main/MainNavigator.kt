/*
 * Declares the main screen's navigation operations: pushing MainNavigationFragment screens or
 * sections, opening the menu and chat drawers, following deep links given as DeepLink, String or
 * Uri, and opening conversations, images, notifications and modalities.
 */
package com.solviria.eventsthatflow.ui.main

import android.net.Uri
import android.view.View
import com.solviria.eventsthatflow.deeplink.DeepLink
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler

interface MainNavigator {

    enum class NavAnimationType {
        SLIDE, FADE, NONE
    }

    fun openScreens(fragments: List<MainNavigationFragment>)
    fun openScreen(fragment: MainNavigationFragment, animationType: NavAnimationType = NavAnimationType.SLIDE)
    /**
     * Sections fade in by default, unlike openScreen's slide, and menu item selection is opt-in.
     */
    fun openSection(fragment: MainNavigationFragment, animationType: NavAnimationType = NavAnimationType.FADE, selectMenuItem: Boolean = false)
    fun openMenuDrawer(withAnimation: Boolean = true)
    fun openChatDrawer(withAnimation: Boolean = true)
    fun changeSeminarTo(seminarId: Long)
    fun executeDeepLink(deepLink: DeepLink, name: String? = "")
    fun executeDeepLink(deepLink: String, name: String? = "")
    fun executeDeepLink(deepLink: Uri, name: String? = "")
    fun openNotification()
    fun reinit()
    fun openFullScreenImage(imagePath: String?, view: View?)
    fun openConversation(name: String, key: String, openAsSection: Boolean = false)
    /**
     * The color default is computed on every call that omits it, reading mainColor of the
     * MATERIALS_IPHONE appearance.
     */
    fun openModality(
        openModality: String,
        entityId: Long,
        eventId: Long? = null,
        entityTitle: String = "",
        color: Int = AppearanceHandler.getAppearance("MATERIALS_IPHONE").mainColor,
        activityId: Long? = null,
        progress: Double? = null
    )
}
