/*
 * Moves a handler's content view out of its parent and into the activity window's decor view at
 * full size, and removes it again on dismissal. toFullScreen keeps only a weak reference to the
 * handler and starts an orientation listener that rotates the view. dismiss detaches the view,
 * runs the caller's callback and then the handler's onDismiss, and finally drops the reference and
 * stops the listener. Full-screen state comes from the handler's own isFullScreen flag.
 */
package com.solviria.eventsthatflow.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.OrientationEventListener
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.transition.TransitionManager
import com.solviria.eventsthatflow.utils.L
import java.lang.ref.WeakReference

object FullScreenViewController
{

    private var fullScreenHandler: WeakReference<FullScreenHandler>? = null

    private var orientationEventListener: OrientationEventListener? = null

    enum class Type
    {
        FULL_SCREEN,
        NORMAL
    }

    fun hasFullScreenView(): Boolean
    {
        return fullScreenHandler != null && getCurrentFullScreenState() == Type.FULL_SCREEN
    }

    fun dismiss(function: (() -> Unit)? = null)
    {
        val handler = fullScreenHandler
        // The view is detached only while the handler reports full screen; the state below is
        // cleared either way.
        if (getCurrentFullScreenState() == Type.FULL_SCREEN)
        {
            val contentView = handler?.get()?.contentView
            if (contentView != null && contentView.parent != null)
            {
                (contentView.parent as? ViewGroup)?.let { parent ->
                    parent.removeView(contentView)
                    // Runs after the view has left the decor view and before the handler's
                    // onDismiss.
                    function?.invoke()
                    fullScreenHandler?.get()?.onDismiss()
                }

            }
        }
        fullScreenHandler = null
        orientationEventListener?.disable()
        orientationEventListener = null
    }

    fun toFullScreen(context: Context, handler: FullScreenHandler, success: (() -> Unit)? = null)
    {
        val contentView = handler.contentView ?: return
        if (contentView.parent == null) return

        (contentView.parent as? ViewGroup ?: return).removeView(contentView)
        val decorView = scanForActivity(context)?.window?.decorView as? ViewGroup ?: return

        val layoutParam = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        )

        decorView.addView(contentView, layoutParam)

        fullScreenHandler = WeakReference(handler)

        orientationEventListener = object : OrientationEventListener(context)
        {
            override fun onOrientationChanged(orientation: Int)
            {
                L.e("orientation changed to $orientation")

                TransitionManager.beginDelayedTransition(decorView)
                // The listener's angle in degrees becomes the rotation directly, e.g. 90 turns the
                // view a quarter turn clockwise.
                contentView.rotation = orientation.toFloat()
            }
        }
        orientationEventListener?.enable()
        success?.invoke()
    }

    fun getCurrentFullScreenState(): Type
    {
        if (fullScreenHandler?.get()?.isFullScreen == true)
        {
            return Type.FULL_SCREEN
        }
        else
        {
            return Type.NORMAL
        }
    }

    // Unwraps ContextWrapper layers until an Activity appears; returns null if the chain ends in
    // any other context.
    private fun scanForActivity(context: Context): Activity?
    {
        return when (context)
        {
            is Activity      -> context
            is ContextWrapper -> scanForActivity(context.baseContext)
            else             -> null
        }
    }

}
