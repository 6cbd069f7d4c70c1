/*
 * Selects the menu item that matches a deep link, then runs that link's action.
 */
package com.solviria.eventsthatflow.ui.main

import com.solviria.eventsthatflow.deeplink.DeepLink
import com.solviria.eventsthatflow.ui.main.navigation.MenuPagerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainDrawerActivity.executeDeepLinkAction(dl: DeepLink, deepLink: DeepLink) {
    // The lookup runs on the IO dispatcher using the string form of deepLink, while the action
    // below uses dl.
    val item = withContext(Dispatchers.IO) {
        presenter.findMenuItem(deepLink.deepLink.toString())
    }

    // If no item is found, only the selection is skipped and the action still runs.
    item?.let { MenuPagerAdapter.selectMenuItem(it.code) }

    doDeepLinkAction(dl.toModel())
}
