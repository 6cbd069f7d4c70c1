/*
 * A Transition.TransitionListener whose five callbacks are all empty, so subclasses override only
 * the callbacks they need.
 */
package com.solviria.eventsthatflow.ui.widget.filterview.search

import androidx.transition.Transition

abstract class SimpleAbstractTransitionListener :
    Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {}
    override fun onTransitionEnd(transition: Transition) {}
    override fun onTransitionCancel(transition: Transition) {}
    override fun onTransitionPause(transition: Transition) {}
    override fun onTransitionResume(transition: Transition) {}
}
