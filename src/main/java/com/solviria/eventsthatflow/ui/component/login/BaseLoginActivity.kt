/*
 * A base for login screens that slides activities in from the right and back out on finish, and
 * switches the status bar icons to their light style. Subclasses supply an ImageView and call
 * startBackgroundAnimation to show images from the login_images array. With two or more images, a
 * Timer picks a different random image every 7 seconds. Each tick is posted to a Handler so the
 * image changes on the main thread, and each change after the first cross-fades from the previous
 * image. onDestroy cancels the timer.
 */
package com.solviria.eventsthatflow.ui.component.login

import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.content.res.TypedArray
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseActivity
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight

import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

abstract class BaseLoginActivity : BaseActivity() {
    
    /** When false, the finishing activity is held in place instead of sliding out to the right. */
    protected var withFinishAnimation = true
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_right_without_fade, R.anim.slide_out_left_without_fade)
        changeStatusBarIconToLight(this)
    }
    
    override fun finish() {
        super.finish()
        if (withFinishAnimation)
            overridePendingTransition(R.anim.slide_in_left_without_fade, R.anim.slide_out_right_without_fade)
        else
            overridePendingTransition(R.anim.slide_in_left_without_fade, R.anim.hold)
    }
    
    /* Login Background Animation Section Start */
    private var currentBackground = 0
    private var timer: Timer? = null
    /**
     * Bound to the looper of the thread that builds the activity, normally the main thread, so
     * Timer ticks run their UI work there. The !! throws if that thread has no looper.
     */
    internal val handler = Handler(Looper.myLooper()!!)
    private val random = Random()
    private val typedArray: TypedArray by lazy { resources.obtainTypedArray(R.array.login_images) }

    protected abstract fun getBackgroundView(): ImageView
    
    protected fun startBackgroundAnimation() {
        
        // With no images the bundled beach drawable is shown, and with one image it is shown as
        // is. In both cases no timer starts, which also keeps getResourceId from retrying forever
        // when no different image exists.
        if (typedArray.length() == 0) {
            setBgDrawable(ContextCompat.getDrawable(this, R.drawable.bg_login_beach))
            return
        } else if (typedArray.length() == 1) {
            setBgDrawable(ContextCompat.getDrawable(this, typedArray.getResourceId(0, R.drawable.bg_login_beach)))
            return
        }
        
        timer = Timer()
        
        val delay = TimeUnit.SECONDS.toMillis(7)
    
        // The first tick fires at once (delay 0), then every 7000 ms, on the Timer's own
        // background thread.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                handler.post {
                    setBackground()
                }
            }
        }, 0, delay)
    }
    
    private fun setBgDrawable(drawable: Drawable?) {
        getBackgroundView().setImageDrawable(drawable)
    }
    
    internal fun setBackground() {
        val resourceId = getResourceId(typedArray)
        
        // A currentBackground of 0 means nothing has been shown yet, so the first image is set
        // directly with no fade.
        if (currentBackground == 0) {
            setBgDrawable(ContextCompat.getDrawable(this, resourceId))
        } else {
            setBgDrawable(getTransitionDrawable(currentBackground, resourceId))
        }
        
        currentBackground = resourceId
    }
    
    // picks a random image that differs from the one currently shown
    private fun getResourceId(array: TypedArray): Int {
        // The pick repeats until it differs from the image shown. For example, with images A and B
        // showing A, drawing A retries until B comes up.
        val resourceId = array.getResourceId(random.nextInt(array.length()), R.drawable.bg_login_beach)
        return if (resourceId == currentBackground)
            getResourceId(array)
        else
            resourceId
    }
    
    private fun getTransitionDrawable(prev: Int, next: Int): TransitionDrawable {
        // Layer 0 is the previous image and layer 1 the next; reverseTransition runs the switch
        // over 1000 ms.
        val transitionDrawable = TransitionDrawable(arrayOf(ContextCompat.getDrawable(this, prev), ContextCompat.getDrawable(this, next)))
        transitionDrawable.reverseTransition(1000)
        return transitionDrawable
    }
    
    override fun onDestroy() {
        // Cancelling stops further ticks, though a post already queued on the handler can still
        // run.
        timer?.cancel()
        super.onDestroy()
    }
    /* Login Background Animation Section End */
}
