@file:JvmName("ExtrasKeyDelegateKt")

package com.solviria.eventsthatflow.utils.global

/**
 *  Provide Intent extras keys for Companion objects.
 *  Use this only in Activity Companion object.
 *  Usage: private val WHATEVER_KEY by extrasKey()
 */
fun extrasKey(suffix: String? = null): ExtrasKeyDelegate = ExtrasKeyDelegate(suffix)
