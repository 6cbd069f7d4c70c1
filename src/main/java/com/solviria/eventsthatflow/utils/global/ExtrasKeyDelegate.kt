/*
 * Builds Intent extras keys as the enclosing class's canonical name, "#", then suffix or property
 * name; FOO in MainActivity's companion gives "<package>.MainActivity#FOO".
 */
package com.solviria.eventsthatflow.utils.global

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ExtrasKeyDelegate(private val suffix: String?) : ReadOnlyProperty<Any, String> {
    override fun getValue(thisRef: Any, property: KProperty<*>): String {
 		return "${thisRef.javaClass.declaringClass?.canonicalName
                ?: throw IllegalStateException("This delegate is designed inclusively for companion objects")
        }#${suffix ?: property.name}"
    }

}
