package com.solviria.eventsthatflow.resources

import android.content.res.Resources

/**
 * Gives non-UI code the app's resources, in the language the user chose.
 */
interface ResProvider {
    fun getRes(): Resources
    fun getPackageName(): String
    fun getIdentifiesDrawableByName(name: String): Int
}
