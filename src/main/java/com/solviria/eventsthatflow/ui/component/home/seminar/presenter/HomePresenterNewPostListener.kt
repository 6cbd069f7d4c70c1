/*
 * Passes each new live feed post straight to HomeWidgetPriorityProxy.showLiveFeedPost.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import com.solviria.eventsthatflow.firebase.LastPost

internal object HomePresenterNewPostListener : (LastPost) -> Unit {
    override fun invoke(lastPost: LastPost) = HomeWidgetPriorityProxy.showLiveFeedPost(lastPost)
}
