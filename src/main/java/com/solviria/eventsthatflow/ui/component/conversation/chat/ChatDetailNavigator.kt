/*
 * Navigation actions that chat detail screens request, such as opening profiles, materials,
 * videos, sessions, likes and deep links. Images and locations carry a shared element view for
 * transitions.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.view.View
import android.widget.ImageView

interface ChatDetailNavigator {

    fun showPresentationNotAllowAlert()

    fun openLikesList(userIds: List<Long>)

    fun executeDeepLink(deepLink: String)

    fun openProfile(userId: Long)

    fun openMaterial(id: Long)

    fun openVideo(fileName: String)

    fun showImage(fileName: String, sharedElement: ImageView)

    fun showLocation(latitude: Double, longitude: Double, sharedElement: View)

    fun openSession(id: Long)
}
