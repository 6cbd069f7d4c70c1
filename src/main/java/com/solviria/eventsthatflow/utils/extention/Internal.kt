/*
 * Builds explicit Intents for a class from name-value pairs, choosing for each value the putExtra
 * overload that matches its runtime type. A value of no supported type throws
 * IllegalArgumentException, so no intent is returned with an extra silently left out.
 */
package com.solviria.eventsthatflow.utils.extention

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Builds intents whose extras are given as name-to-value pairs.
 */
object Internal {

    /**
     * Pairs are applied in order, so a name given twice keeps its last value.
     */
    fun <T> createIntent(ctx: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>> = emptyArray()): Intent {
        val intent = Intent(ctx, clazz)
        params.forEach { (name, value) -> putExtra(intent, name, value) }
        return intent
    }

    /**
     * Each value goes in under its own type; a null value is stored as a null Serializable.
     */
    @Suppress("UNCHECKED_CAST")
    private fun putExtra(intent: Intent, name: String, value: Any?) {
        // The first matching branch wins, so order matters: a Bundle goes in as a Bundle rather
        // than as a Parcelable, and arrays are sorted out before the catch-all Serializable
        // branch.
        when (value) {
            null -> intent.putExtra(name, null as Serializable?)
            is Int -> intent.putExtra(name, value)
            is Long -> intent.putExtra(name, value)
            is CharSequence -> intent.putExtra(name, value)
            is String -> intent.putExtra(name, value)
            is Float -> intent.putExtra(name, value)
            is Double -> intent.putExtra(name, value)
            is Char -> intent.putExtra(name, value)
            is Short -> intent.putExtra(name, value)
            is Boolean -> intent.putExtra(name, value)
            is Bundle -> intent.putExtra(name, value)
            is Parcelable -> intent.putExtra(name, value)
            is IntArray -> intent.putExtra(name, value)
            is LongArray -> intent.putExtra(name, value)
            is FloatArray -> intent.putExtra(name, value)
            is DoubleArray -> intent.putExtra(name, value)
            is CharArray -> intent.putExtra(name, value)
            is ShortArray -> intent.putExtra(name, value)
            is BooleanArray -> intent.putExtra(name, value)
            is Array<*> -> when {
                // isArrayOf checks the array's declared element class, not its contents. An
                // Array<Any> holding only Parcelables therefore falls through to the Serializable
                // branch, which works because every array is Serializable.
                value.isArrayOf<Parcelable>() -> intent.putExtra(name, value as Array<out Parcelable>)
                value.isArrayOf<String>() -> intent.putExtra(name, value as Array<out String>)
                value.isArrayOf<CharSequence>() -> intent.putExtra(name, value as Array<out CharSequence>)
                else -> intent.putExtra(name, value as Serializable)
            }
            is Serializable -> intent.putExtra(name, value)
            else -> throw IllegalArgumentException("Intent extra $name has wrong type ${value.javaClass.name}")
        }
    }
}
