/*
 * Extends MainNavigator with empty bodies for the listed navigation methods. A class implementing
 * it only has to override the calls it reacts to, plus any MainNavigator members not covered here.
 * Every overridden method does nothing, so calls to them change no screen and return nothing. This
 * suits contexts that need a MainNavigator reference but no real navigation.
 */
package com.solviria.eventsthatflow.ui.component.conversation

import android.net.Uri
import android.view.View
import com.solviria.eventsthatflow.deeplink.DeepLink
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.main.MainNavigator

interface FakeMainNavigator : MainNavigator {

    override fun changeSeminarTo(seminarId: Long) {

    }

    /**
     * The three executeDeepLink overloads, for a DeepLink, a String and a Uri, all ignore their
     * input.
     */
    override fun executeDeepLink(deepLink: DeepLink, name: String?) {

    }

    override fun executeDeepLink(deepLink: String, name: String?) {

    }

    override fun executeDeepLink(deepLink: Uri, name: String?) {

    }

    override fun openConversation(name: String, key: String, openAsSection: Boolean) {

    }

    override fun openModality(openModality: String, entityId: Long, eventId: Long?, entityTitle: String, color: Int, activityId: Long?, progress: Double?) {

    }

    override fun openFullScreenImage(imagePath: String?, view: View?) {

    }

    override fun openNotification() {

    }

    override fun openScreens(fragments: List<MainNavigationFragment>) {

    }

    override fun openSection(fragment: MainNavigationFragment, animationType: MainNavigator.NavAnimationType, selectMenuItem: Boolean) {

    }

    override fun reinit() {

    }

    override fun openChatDrawer(withAnimation: Boolean) {

    }

    override fun openMenuDrawer(withAnimation: Boolean) {

    }
}
