/*
 * Declares the gesture guide screen's operations: it receives optional bitmaps, each paired with
 * an IntArray position, for the menu button, the chat button and the event details, plus a
 * background image path to show blurred.
 */
package com.solviria.eventsthatflow.ui.component.onboarding.view

import android.graphics.Bitmap

import com.solviria.eventsthatflow.base.BaseView

interface OnboardingGuideGesturesView : BaseView {
    fun initWidgets(
        menuButtonPic: Bitmap?,
        menuPicturePos: IntArray?,
        chatButtonPic: Bitmap?,
        chatPicturePos: IntArray?,
        eventDetailsPic: Bitmap?,
        eventDetailsPos: IntArray?
    )
    fun loadBlurredBackground(bgPath: String)
}
