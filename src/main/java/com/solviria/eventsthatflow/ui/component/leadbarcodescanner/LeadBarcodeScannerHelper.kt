/*
 * Chooses and launches the barcode scanner activity that matches the code scanning library set in
 * the cached seminar. Both entry points give up quietly when that setting cannot be read:
 * getIntent returns null and startActivity starts nothing.
 */
package com.solviria.eventsthatflow.ui.component.leadbarcodescanner

import android.app.Activity
import android.content.Intent

import com.solviria.eventsthatflow.domain.model.CodeScanningFrontendLibrary
import com.solviria.eventsthatflow.ui.component.leadbarcodescanner.pdf_417.LeadBarcodePdf417ScannerActivity
import com.solviria.eventsthatflow.user.UserSessionHelper
import com.solviria.eventsthatflow.utils.L

object LeadBarcodeScannerHelper {

    // License key handed to the PDF417 scanner library
    private const val PDF417_LICENSE_KEY = "YOUR_PDF417_LICENSE_KEY"

    /**
     * Starts nothing when getIntent yields null.
     */
    fun startActivity(activity: Activity) {
        val intent = getIntent(activity)

        intent?.let {
            activity.startActivity(it)
        }
    }

    fun getIntent(activity: Activity): Intent? {
        // A null seminar cache makes the !! throw. That exception, like any other, is logged and
        // getIntent returns null.
        val intent = when (try {
            UserSessionHelper.getSeminarCache()!!.codeScanningFrontendLibrary
        } catch (e: Exception) {
            L.e(e)
            return null
        }) {
            CodeScanningFrontendLibrary.REGULAR -> LeadBarcodeScannerActivity.getIntent(activity)
            CodeScanningFrontendLibrary.PDF417 -> LeadBarcodePdf417ScannerActivity.getIntent(activity, PDF417_LICENSE_KEY)
        }

        return intent
    }

}
