/*
 * Resizes a ViewPager to fit the page handed to measureCurrentView by animating its layoutParams
 * height from the current value to that page's measured height over 100 ms. measureCurrentView
 * stores the page and requests layout. onMeasure then measures the page with unbounded height,
 * starts an Animation whose frames write an interpolated height and call requestLayout, and
 * remeasures itself within the target height. The mAnimStarted flag makes measure passes return
 * early while an animation runs.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ScrollView

import androidx.viewpager.widget.ViewPager

class WrappingViewPager : ViewPager {
  private var mCurrentView: View? = null
  private var mAnimStarted = false

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  // Animates the pager height towards the measured height of the current page
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    // This branch is also reached on every animation frame, because each frame calls
    // requestLayout; returning here keeps those passes from restarting the animation.
    if (mCurrentView == null || mAnimStarted) {
      return
    }

    var height: Int

    mCurrentView!!.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
    // A ScrollView page counts for a quarter of its measured height, so 800 px becomes 200 px.
    height = if (mCurrentView is ScrollView) {
      Math.max(0, mCurrentView!!.measuredHeight) / 4
    } else {
      Math.max(0, mCurrentView!!.measuredHeight)
    }

    val heightMeasureSpecCustom = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
    val oldHeight = layoutParams.height
    // The difference is negative when the new page is shorter, so the pager shrinks; for example,
    // old 300 and new 500 give a diff of 200 and a height of 400 at interpolatedTime 0.5.
    val diff = height - oldHeight

    val animation = object : Animation() {
      override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        if (interpolatedTime >= 1) {
          layoutParams.height = height
        } else {
          val stepHeight = (diff * interpolatedTime).toInt()
          layoutParams.height = oldHeight + stepHeight
        }
        requestLayout()
      }

      override fun willChangeBounds(): Boolean {
        return true
      }
    }

    animation.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation) {
        mAnimStarted = true
      }

      override fun onAnimationEnd(animation: Animation) {
        mAnimStarted = false
      }

      override fun onAnimationRepeat(animation: Animation) {}
    })

    animation.duration = 100
    startAnimation(animation)
    mAnimStarted = true

    super.onMeasure(widthMeasureSpec, heightMeasureSpecCustom)
  }

  fun measureCurrentView(currentView: View) {
    mCurrentView = currentView
    requestLayout()
  }
}
