package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import com.solviria.eventsthatflow.domain.model.SeminarWheel
import com.solviria.eventsthatflow.ui.component.eventfeed.view.EventFeedListView
import com.solviria.eventsthatflow.ui.main.navigation.MenuPagerAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The view is read through a provider so the current view is used after the IO call
internal suspend fun EventFeedListPresenter.loadTitleAndSelectMenu(
    view: () -> EventFeedListView?,
    menuDeepLink: String
) {
    // Runs the use case on the IO dispatcher because blockingGet would block the calling thread.
    val menuItem = withContext(Dispatchers.IO) {
        findMenuItemByNavigationDataUseCase.run(menuDeepLink)
            .blockingGet()
            .orNull()
    }

    // A null view, for example one detached during the IO call, skips the title but still selects
    // the menu.
    if (menuItem == null) {
        view()?.setDefaultTitle()
    } else {
        // Assumes every found menu item is a SeminarWheel. Any other type throws a
        // ClassCastException here.
        view()?.setTitle((menuItem as SeminarWheel).name)
        MenuPagerAdapter.selectMenuItem(menuItem.code)
    }
}
