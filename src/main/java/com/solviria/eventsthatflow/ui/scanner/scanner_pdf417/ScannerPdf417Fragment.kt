/*
 * Hosts a Microblink RecognizerRunnerView inside a bare FrameLayout and passes barcode text up to
 * the parent fragment. onAttach binds the parent as ScannerDataProcessor. onCreateView sets the
 * licence, builds the recognizer and the view, and wires the scan and camera listeners. The
 * remaining lifecycle callbacks forward start, resume, pause, stop, destroy and configuration
 * changes to the view. The recognizer is shared between setup and the scan callback, which reads
 * its result after pausing scanning.
 */
package com.solviria.eventsthatflow.ui.scanner.scanner_pdf417

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.microblink.MicroblinkSDK
import com.microblink.entities.recognizers.Recognizer
import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.entities.recognizers.blinkbarcode.barcode.BarcodeRecognizer
import com.microblink.recognition.RecognitionSuccessType
import com.microblink.view.CameraEventsListener
import com.microblink.view.recognition.RecognizerRunnerView
import com.microblink.view.recognition.ScanResultListener
import com.solviria.eventsthatflow.ui.scanner.ScannerDataProcessor
import com.solviria.eventsthatflow.utils.L

/**
 * The PDF417 (Microblink) scanner that ScannerFragment hosts, set up like
 * LeadBarcodePdf417ScannerActivity. A licence key the SDK refuses is reported to the parent as a
 * scanning error and no recognizer is started; otherwise each valid PDF417 or QR text goes to the
 * parent ScannerDataProcessor and scanning resumes.
 */
class ScannerPdf417Fragment : Fragment() {

    /**
     * Set in onAttach; every callback below reports to it.
     */
    private lateinit var resultListener: ScannerDataProcessor
    /**
     * Null until onCreateView builds it, again after onDestroyView, and throughout when the
     * licence step fails, so every lifecycle call goes through a null-safe call.
     */
    private var recognizerRunnerView: RecognizerRunnerView? = null
    /**
     * Built only after the licence step succeeds; the scan callback reads its result, and that
     * callback exists only when this was set.
     */
    private lateinit var recognizer: BarcodeRecognizer

    companion object {
        /**
         * Argument key under which getInstance stores the licence string.
         */
        private const val EXTRA_LICENSE_KEY = "ScannerPdf417Fragment#EXTRA_LICENSE_KEY"

        /**
         * Passing the licence through the arguments Bundle lets it survive the system recreating
         * the fragment.
         */
        fun getInstance(licenseKey: String) = ScannerPdf417Fragment().apply {
            arguments = bundleOf(EXTRA_LICENSE_KEY to licenseKey)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // parentFragment is null when this fragment sits directly in an activity; the safe cast
        // then yields null too and attaching throws.
        resultListener = parentFragment as? ScannerDataProcessor
            ?: throw NotImplementedError("ScannerDataProcessor interface is not implemented by parent fragment!")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A plain frame is returned even when setup fails, so the fragment always has a view.
        val root = FrameLayout(requireContext())
        try {
            // A missing argument passes null here; whatever setLicenseKey throws lands in the
            // catch below.
            MicroblinkSDK.setLicenseKey(arguments?.getString(EXTRA_LICENSE_KEY), requireContext())
        } catch (e: Exception) {
            //handle wrong or missing license key
            L.e(e)
            // The exception itself goes to the parent, unlike the invalid-result path below, which
            // calls scanningError with no argument.
            resultListener.scanningError(e)
            // Returning the empty frame leaves recognizerRunnerView null and recognizer unset, so
            // the lifecycle callbacks below never touch a camera.
            return root
        }

        // One recognizer reads both PDF417 and QR codes.
        recognizer = BarcodeRecognizer()
        recognizer.setScanPdf417(true)
        recognizer.setScanQrCode(true)

        // The listeners and recognizer bundle are all configured on the view before create() at
        // the end of this block.
        recognizerRunnerView = RecognizerRunnerView(requireContext()).apply {
            setScanResultListener(object : ScanResultListener {
                override fun onScanningDone(type: RecognitionSuccessType) {
                    // Scanning is paused before the result is read and resumed only at the end of
                    // the UI-thread block, after the parent has been told.
                    pauseScanning()
                    val result: BarcodeRecognizer.Result = recognizer.result
                    // When activity is null the whole block, resumeScanning included, is skipped
                    // and scanning stays paused.
                    activity?.runOnUiThread {
                        // Only a Valid state counts as a scan; any other state is reported through
                        // scanningError() with no cause.
                        if (result.resultState == Recognizer.Result.State.Valid) {
                            resultListener.scanningResult(result.stringData)
                        } else {
                            resultListener.scanningError()
                        }
                        // Scanning restarts after every result, valid or not, so the camera keeps
                        // reading codes.
                        resumeScanning(true)
                    }
                }
            })
            // Only camera errors reach the parent; focus and preview events are ignored.
            setCameraEventsListener(object : CameraEventsListener {
                // A denied camera permission produces no callback to the parent.
                override fun onCameraPermissionDenied() { }
                override fun onError(error: Throwable) { resultListener.scanningError(error) }
                override fun onAutofocusFailed() { }
                override fun onAutofocusStarted(areas: Array<Rect>?) { }
                override fun onAutofocusStopped(areas: Array<Rect>?) { }
                override fun onCameraPreviewStarted() { }
                override fun onCameraPreviewStopped() { }
            })
            // The bundle holds just this recognizer, whose result the scan callback reads.
            setRecognizerBundle(RecognizerBundle(recognizer))
            create()
        }
        root.addView(recognizerRunnerView)
        return root
    }

    /**
     * Each lifecycle step is mirrored on the view; the null-safe calls make them no-ops when setup
     * stopped at the licence.
     */
    override fun onStart() {
        super.onStart()
        recognizerRunnerView?.start()
    }

    override fun onResume() {
        super.onResume()
        recognizerRunnerView?.resume()
    }

    override fun onPause() {
        super.onPause()
        recognizerRunnerView?.pause()
    }

    override fun onStop() {
        super.onStop()
        recognizerRunnerView?.stop()
    }

    override fun onDestroyView() {
        // The view is destroyed before super and the reference dropped, so the next onCreateView
        // builds a fresh view and the fragment keeps no old camera view.
        recognizerRunnerView?.destroy()
        recognizerRunnerView = null
        super.onDestroyView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This runs only when the host activity handles configuration changes itself instead of
        // being recreated.
        recognizerRunnerView?.changeConfiguration(newConfig)
    }
}
