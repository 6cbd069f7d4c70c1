/*
 * Compares the device's running SDK level with a given API level; isAtLeast includes equality,
 * while isGreaterThan and isLowerThan are strict.
 */
package com.solviria.eventsthatflow.utils.helper

import android.os.Build

object ApiLevelHelper {

    fun isAtLeast(apiLevel : Int) : Boolean {
        return Build.VERSION.SDK_INT >= apiLevel
    }

    fun isLowerThan(apiLevel : Int) : Boolean {
        return Build.VERSION.SDK_INT < apiLevel
    }

    fun isGreaterThan(apiLevel : Int) : Boolean {
	return Build.VERSION.SDK_INT > apiLevel
    }
}
