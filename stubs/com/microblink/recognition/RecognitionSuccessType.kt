// Stand-in for Microblink's BlinkBarcode SDK (not served): how a scan ended.
package com.microblink.recognition

enum class RecognitionSuccessType { UNSUCCESSFUL, SUCCESSFUL }
