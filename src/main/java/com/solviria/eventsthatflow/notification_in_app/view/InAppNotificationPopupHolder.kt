/*
 * Shows a notification view holder's view in a non-focusable PopupWindow pinned to the bottom of
 * the activity content, and closes it on a timer, a downward swipe or a tap. The timer and the
 * swipe call onCloseListener, while a tap calls onClickListener. Every close path runs dismiss
 * first, which cancels any pending timer.
 */
package com.solviria.eventsthatflow.notification_in_app.view

import android.app.Activity
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.notification_in_app.view.viewHolder.BaseInAppNotificationViewHolder

class InAppNotificationPopupHolder(
    activity: Activity, notificationViewHolder: BaseInAppNotificationViewHolder,
    private val isAutoClosable: Boolean,
    internal val onCloseListener: () -> Unit,
    internal val onClickListener: () -> Unit,
) {
    private val activityRootView = activity.window.decorView.findViewById<View>(
        android.R.id.content
    ) as ViewGroup
    internal val notificationPopupWindow: PopupWindow
    /**
     * Handler() binds to the looper of the thread that builds the holder, so construction must
     * happen on a thread that has one, normally the main thread.
     */
    private val popupActionHandler = Handler()
    private val popupActionClose = Runnable { dismiss().also { onCloseListener() } }

    init {
        val width = WindowManager.LayoutParams.MATCH_PARENT
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        notificationPopupWindow = PopupWindow(notificationViewHolder.view, width, height)
            .apply {
                this.isFocusable = false
                this.animationStyle = R.style.PopupWindowNotificationAnimation
            }

        val onNotificationInAppTouchListener = object : OnNotificationInAppTouchListener(activity) {
            override fun onSwipeBottom() =
                dismiss().also {
                    super.onSwipeBottom()
                    onCloseListener()
                }

            override fun onClick() =
                dismiss().also {
                    super.onClick()
                    onClickListener()
                }
        }
        notificationPopupWindow.contentView.setOnTouchListener(onNotificationInAppTouchListener)
    }

    fun show() {
        // Posting through the root view delays showing until its message queue runs, and the 10000
        // ms timer starts only after the popup is shown.
        activityRootView.post {
            notificationPopupWindow.showAtLocation(activityRootView, Gravity.BOTTOM, 0, 0)
            if (isAutoClosable) popupActionHandler.postDelayed(
                popupActionClose,
                AUTO_CLOSE_DELAY_MILLIS
            )
        }
    }

    /**
     * Removing the timer before closing stops a swipe or tap close from being followed by a
     * second, timer-driven onCloseListener call.
     */
    fun dismiss(): Unit = popupActionHandler.removeCallbacks(popupActionClose).also {
        notificationPopupWindow.dismiss()
    }

    fun isShown(): Boolean = notificationPopupWindow.isShowing

    private companion object {
        private const val AUTO_CLOSE_DELAY_MILLIS: Long = 10000
    }
}
