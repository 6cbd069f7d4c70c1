/*
 * Property delegate that holds its value only through a WeakReference, so reads return null once
 * the object is garbage-collected; assigning null drops the reference entirely.
 */
package com.solviria.eventsthatflow.utils.global

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class WeakDelegate<T>(obj : T? = null) : ReadWriteProperty<Any?, T?>{

    private var wref = if( obj != null ) WeakReference<T>(obj) else null

    override fun getValue(thisRef: Any?, property: KProperty<*>) : T? {
        return wref?.get()
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        wref = if( value != null ) WeakReference<T>(value) else null
    }

}
