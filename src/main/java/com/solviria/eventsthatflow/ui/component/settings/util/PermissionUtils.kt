/*
 * Reports whether one of a small, fixed set of runtime permissions has been granted to the app.
 */
package com.solviria.eventsthatflow.ui.component.settings.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

object PermissionUtils {

    /**
     * The permission string picks a branch, and that branch compares ContextCompat's self-check
     * against PERMISSION_GRANTED. Only coarse location, camera, external storage writing, audio
     * recording and contact writing are recognised.
     */
    fun checkForPermission(context: Context, code: String): Boolean {
        return when (code){
            Manifest.permission.ACCESS_COARSE_LOCATION -> {
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            }
            Manifest.permission.CAMERA -> {
                ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            }
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            }
            Manifest.permission.RECORD_AUDIO -> {
                ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
            }
            Manifest.permission.WRITE_CONTACTS -> {
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED
            }
            else -> {
                // Any other permission string gives false even if the app holds it, so supporting
                // a new permission needs its own branch here.
                false
            }
        }
    }
}
