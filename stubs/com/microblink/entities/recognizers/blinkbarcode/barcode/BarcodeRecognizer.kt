// Stand-in for Microblink's BlinkBarcode SDK (not served): the barcode recognizer's settings and its result, which stays empty because nothing is scanned.
package com.microblink.entities.recognizers.blinkbarcode.barcode

import com.microblink.entities.recognizers.Recognizer

class BarcodeRecognizer : Recognizer<BarcodeRecognizer.Result>() {
    /**
     * These flags are only stored and read nowhere; in the SDK they choose which barcode types are
     * read.
     */
    private var scanPdf417 = false
    private var scanQrCode = false

    override val result = Result()

    fun setScanPdf417(scan: Boolean) {
        scanPdf417 = scan
    }

    fun setScanQrCode(scan: Boolean) {
        scanQrCode = scan
    }

    class Result : Recognizer.Result() {
        val stringData: String = ""
    }
}
