/*
 * Leaves start, end and repeat empty, so a subclass can override only onAnimationEnd, for example,
 * and still be a complete listener.
 */
package com.solviria.eventsthatflow.components.animation;

import android.view.animation.Animation;

/**
 * An AnimationListener that does nothing, so that callers override only the callback they need.
 */
public abstract class SimpleAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
