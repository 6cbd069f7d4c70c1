/*
 * Wraps one value with a handled flag, so the first popContent returns the value and every later
 * call returns null.
 */
package com.solviria.eventsthatflow.base.viewmodel

/**
 * A one-shot value for LiveData: [popContent] hands it out once, then gives null, so an observer
 * that subscribes again does not handle the same event twice.
 */
class LiveDataEvent<T>(private val content: T) {

    private var handled = false

    fun popContent(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
