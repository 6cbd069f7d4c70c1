/*
 * Checks whether Google Play services can be used on the device. When they cannot but the user can
 * resolve the problem, Google's error dialog is shown over the given activity.
 */
package com.solviria.eventsthatflow.utils

import android.app.Activity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object PlayServiceUtils {

    /**
     * This request code is handed to the error dialog for the resolution it starts for a result.
     */
    private const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000

    /**
     * True when Google Play services can be used; otherwise the user is shown the dialog that
     * fixes it, where there is one.
     */
    @JvmStatic
    fun isGooglePlayServicesAvailable(activity: Activity): Boolean {
        val apiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = apiAvailability.isGooglePlayServicesAvailable(activity)
        if (resultCode == ConnectionResult.SUCCESS) return true
        if (apiAvailability.isUserResolvableError(resultCode)) {
            // getErrorDialog may return null, in which case nothing is shown; the method returns
            // false either way.
            apiAvailability.getErrorDialog(activity, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST)?.show()
        }
        return false
    }
}
