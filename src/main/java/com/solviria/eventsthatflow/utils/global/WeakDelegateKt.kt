@file:JvmName("WeakDelegateKt")

package com.solviria.eventsthatflow.utils.global

import java.lang.ref.WeakReference

/**
 *  access object property weakly
 *  var x by weak<MyObject>()
 *  x = MyObject()
 */
fun <T> weak(obj: T? = null): WeakDelegate<T> {
    // The initial object, if any, is held weakly from the start.
    return WeakDelegate<T>(obj)
}

// Create WeakReference from
// val wref = obj.weakRef()
fun<T> T.weakRef() : WeakReference<T> {
    return WeakReference<T>(this)
}

@JvmName("weakRefOf")
fun <T> weakRef(obj: T): WeakReference<T> = obj.weakRef()
