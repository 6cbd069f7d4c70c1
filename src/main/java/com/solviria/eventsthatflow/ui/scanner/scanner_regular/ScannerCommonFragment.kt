/*
 * Shows a ZXing camera view and hands each decoded text to the parent fragment, which must
 * implement ScannerDataProcessor. The camera runs only between onResume and onPause. On every
 * resume this fragment registers itself as the view's result handler, and after each result it
 * asks the view to resume its preview with itself as the handler again.
 */
package com.solviria.eventsthatflow.ui.scanner.scanner_regular

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.zxing.Result
import com.solviria.eventsthatflow.ui.scanner.ScannerDataProcessor
import com.solviria.eventsthatflow.ui.scanner.scanner_regular.scanner_components.ScannerCommonView

import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * The regular (ZXing) scanner that ScannerFragment hosts. Every scanned text goes to the parent
 * ScannerDataProcessor, and the preview resumes so the next badge can be scanned.
 */
class ScannerCommonFragment : Fragment(), ZXingScannerView.ResultHandler {

    private lateinit var resultListener: ScannerDataProcessor
    /**
     * Created in onCreateView; the resume, pause and result callbacks assume it exists.
     */
    private lateinit var scannerView: ScannerCommonView

    companion object {
        fun getInstance() = ScannerCommonFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without a ScannerDataProcessor parent, including when the fragment sits directly in an
        // activity, attaching throws.
        resultListener = parentFragment as? ScannerDataProcessor
            ?: throw NotImplementedError("ScannerDataProcessor interface is not implemented by parent fragment!")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        scannerView = ScannerCommonView(requireContext())
        return scannerView
    }

    override fun onResume() {
        super.onResume()
        scannerView.setResultHandler(this)
        scannerView.startCamera()
    }

    override fun onPause() {
        super.onPause()
        scannerView.stopCamera()
    }

    override fun handleResult(scanningResult: Result?) {
        if (scanningResult != null) {
            resultListener.scanningResult(scanningResult.text)
        } else {
            // A null result is reported as an error with no cause.
            resultListener.scanningError()
        }
        // The preview resumes after every result, null or not, so scanning continues.
        scannerView.resumeCameraPreview(this)
    }
}
