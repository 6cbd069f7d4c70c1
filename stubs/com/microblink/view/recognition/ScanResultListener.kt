// Stand-in for Microblink's BlinkBarcode SDK (not served): told when a scan is done (the stand-in view never finishes one).
package com.microblink.view.recognition

import com.microblink.recognition.RecognitionSuccessType

interface ScanResultListener {
    fun onScanningDone(type: RecognitionSuccessType)
}
