/*
 * Receives the presenter's results: the profile card data and the ordered list of menu tabs to
 * show.
 */
package com.solviria.eventsthatflow.ui.main.navigation

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.ui.main.MenuTab
import com.solviria.eventsthatflow.ui.main.model.MenuProfileViewModel

interface AppNavigationView : BaseView {

    fun setProfile(profile: MenuProfileViewModel)

    fun onMenuAvailable(menuTabs: List<MenuTab>)
}
