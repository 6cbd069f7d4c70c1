/*
 * Holds bitmaps and positions for the menu, chat and event-details elements, plus a background
 * path, all assigned from outside. start() reads them once, so they must be set before it is
 * called.
 */
package com.solviria.eventsthatflow.ui.component.onboarding.presenter

import android.content.Context
import android.graphics.Bitmap

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.ui.component.onboarding.view.OnboardingGuideGesturesView

class OnboardingGestureGuidePresenter(view: OnboardingGuideGesturesView, val context: Context) : BasePresenter<OnboardingGuideGesturesView>(view) {

    var menuButtonPic: Bitmap? = null
    var menuPicturePos: IntArray? = null

    var chatButtonPic: Bitmap? = null
    var chatPicturePos: IntArray? = null

    var eventDetailsPic: Bitmap? = null
    var eventDetailsPos: IntArray? = null

    var backgroundPath: String? = null

    fun start() {
        view?.initWidgets(menuButtonPic, menuPicturePos, chatButtonPic, chatPicturePos,
                eventDetailsPic, eventDetailsPos)
        blurBackground()
    }

    private fun blurBackground() {
        // When backgroundPath is null, no blurred background is requested.
        backgroundPath?.let {
            view?.loadBlurredBackground(it)
        }
    }


}
