// Stand-in for Microblink's BlinkBarcode SDK (not served): its licence can't be verified here, so setting a key always fails, as the SDK does for a key it refuses.
package com.microblink

import android.content.Context

object MicroblinkSDK {

    @JvmStatic
    fun setLicenseKey(licenseKey: String?, context: Context) {
        throw IllegalStateException("The Microblink licence key can't be verified")
    }
}
