/*
 * Runs a full-screen camera scanner for PDF417 and QR codes with the Microblink SDK and shows each
 * decoded value in a LeadCardFragment. onCreate sets the license from the intent extra and wraps a
 * BarcodeRecognizer in a RecognizerBundle. It wires that bundle into a RecognizerRunnerView, which
 * is attached in onPostCreate and driven by the forwarded lifecycle callbacks. A finished scan
 * pauses scanning and passes the string to processLeadData on the UI thread, which rejects a
 * repeat, opens a deep link, or swaps in a new lead card. Alerts and fragment callbacks restart
 * scanning through resumeScanning, and currentLeadCardFragment and isFirstScan carry state between
 * these paths.
 */
package com.solviria.eventsthatflow.ui.component.leadbarcodescanner.pdf_417

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf

import com.microblink.MicroblinkSDK
import com.microblink.entities.recognizers.Recognizer
import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.entities.recognizers.blinkbarcode.barcode.BarcodeRecognizer
import com.microblink.recognition.RecognitionSuccessType
import com.microblink.view.CameraEventsListener
import com.microblink.view.recognition.RecognizerRunnerView
import com.microblink.view.recognition.ScanResultListener
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.leadbarcodescanner.LeadCardFragment
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.ui.main.PopUpActivity
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.show

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LeadBarcodePdf417ScannerActivity : PopUpActivity(),
    LeadCardFragment.ActionListener {

    /**
     * The card now on screen, or null while the layout is in its full scanner state. Its arguments
     * hold the last scanned string, which processLeadData compares against to spot repeats.
     */
    private var currentLeadCardFragment: LeadCardFragment? = null

    private val viewAllBtn by lazy { findViewById<View>(R.id.btn_view_leads) }
    private val closeBtn by lazy{findViewById<View>(R.id.btn_close)}
    private val scanText by lazy{findViewById<TextView>(R.id.text_scanner_text)}

    private lateinit var scannerContainerView: FrameLayout
    private lateinit var contentContainerView: ConstraintLayout
    private lateinit var buttonCancel: ImageButton

    private lateinit var recognizerRunnerView: RecognizerRunnerView
    private lateinit var recognizer: BarcodeRecognizer
    private lateinit var recognizerBundle: RecognizerBundle
    private lateinit var scanResultListener: ScanResultListener
    private lateinit var cameraEventsListener: CameraEventsListener

    /**
     * Deep-link detection applies only until the first scan that is not a deep link. After that,
     * even deep-link strings are shown as lead cards.
     */
    private var isFirstScan = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // The key comes from the extra put in by getIntent. If the SDK rejects it, the
            // exception is logged and finish() is called.
            MicroblinkSDK.setLicenseKey(intent.getStringExtra(EXTRA_LICENSE_KEY), this)
        } catch (e: Exception) {
            //handle wrong or missing license key
            L.e(e)
            finish()
        }
        val decorView = window.decorView
        // Stable, fullscreen layout flags together with the transparent status bar let the scanner
        // draw behind the status bar.
        val uiOptions: Int = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = uiOptions
        window.statusBarColor = Color.TRANSPARENT

        setContentView(R.layout.activity_lead_barcode_pdf417_scanner)

        scannerContainerView = findViewById(R.id.scanner_container)
        contentContainerView = findViewById(R.id.container)
        buttonCancel = findViewById(R.id.button_cancel)

        // Create core recognition objects
        recognizer = BarcodeRecognizer()
        // Both PDF417 and QR codes are enabled, so either symbology reaches onScanningDone.
        recognizer.setScanPdf417(true)
        recognizer.setScanQrCode(true)
        recognizerBundle = RecognizerBundle(recognizer)

        // Initialize result listener
        scanResultListener = object : ScanResultListener {
            // Scanning is paused first so no further results arrive while an alert or card is
            // shown. Every path out of this callback later calls resumeScanning. UI work is posted
            // with runOnUiThread rather than assuming the callback's thread.
            override fun onScanningDone(type: RecognitionSuccessType) {
                recognizerRunnerView.pauseScanning()
                val result: BarcodeRecognizer.Result = recognizer.result
                // Any state other than Valid ends in the error alert, and dismissing that alert
                // resumes scanning.
                if (result.resultState == Recognizer.Result.State.Valid) {
                    runOnUiThread {
                        processLeadData(result.stringData)
                    }
                } else {
                    runOnUiThread {
                        showScanningErrorAlert()
                    }
                }
            }
        }

        // Initialize camera view callbacks
        cameraEventsListener = object : CameraEventsListener {
            // Every camera event, including denied permission and errors, is ignored here.
            override fun onCameraPermissionDenied() { }
            override fun onError(error: Throwable) { }
            override fun onAutofocusFailed() { }
            override fun onAutofocusStarted(areas: Array<Rect>?) { }
            override fun onAutofocusStopped(areas: Array<Rect>?) { }
            override fun onCameraPreviewStarted() { }
            override fun onCameraPreviewStopped() { }
        }

        // Initialize RecognizerRunnerView
        recognizerRunnerView = RecognizerRunnerView(this)
        // The listeners and the recognizer bundle are set before create(), so the view is built
        // with them in place.
        recognizerRunnerView.apply {
            setScanResultListener(scanResultListener)
            setCameraEventsListener(cameraEventsListener)
            setRecognizerBundle(recognizerBundle)
            create()
        }

        closeBtn.setOnSingleClickListener { finish() }
        buttonCancel.setOnSingleClickListener { finish() }

        // The tint uses the same "LEAD_IPHONE" appearance key as the section the button opens.
        viewAllBtn.background.setTint(AppearanceHandler.getAppearance("LEAD_IPHONE").mainColor)

        viewAllBtn.setOnSingleClickListener {
            MainDrawerActivity.openSection(this, "LEAD_IPHONE")
        }

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The view is attached here, after onCreate has created it, and its lifecycle calls follow
        // below.
        scannerContainerView.addView(recognizerRunnerView)
    }

    // ---------------------------------------------------------------------------------
    //
    // Make sure you forward all lifecycle methods to RecognizerRunnerView
    //
    // ---------------------------------------------------------------------------------
    override fun onStart() {
        // Each lifecycle call is forwarded to the runner view after super, so the camera follows
        // the activity's state.
        super.onStart()
        recognizerRunnerView.start()
    }

    override fun onStop() {
        super.onStop()
        recognizerRunnerView.stop()
    }

    override fun onResume() {
        super.onResume()
        recognizerRunnerView.resume()
    }

    override fun onPause() {
        super.onPause()
        recognizerRunnerView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        recognizerRunnerView.destroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        recognizerRunnerView.changeConfiguration(newConfig)
    }

    // ---------------------------------------------------------------------------------
    //
    // Interface for LeadCardFragment
    //
    // ---------------------------------------------------------------------------------
    override fun onVerificationError(item: String, error: Throwable) {
        // commitAllowingStateLoss lets the card be removed even if the activity's state has
        // already been saved.
        currentLeadCardFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        currentLeadCardFragment = null

        alert(null, R.string.verification_error, null, R.string.alert,
            null, null, null, null, null, null, { resumeScanning() })
        // RESULT_CANCELED stays in force unless a later verification success or closeScanner sets
        // RESULT_OK.
        setResult(Activity.RESULT_CANCELED)
        // After removal the layout goes back to the full scanner state, and with
        // currentLeadCardFragment cleared the next scan restores the content state.
        moveToFirstScreen()
    }

    /**
     * The card stays on screen, so scanning the same badge again triggers the repeat warning in
     * processLeadData.
     */
    override fun onVerificationSuccess() {
        resumeScanning()
        setResult(Activity.RESULT_OK)
    }

    override fun closeScanner() {
        setResult(Activity.RESULT_OK)
        finish()
    }


    // ---------------------------------------------------------------------------------
    //
    // Scanning results handling methods
    //
    // ---------------------------------------------------------------------------------
    fun processLeadData(data: String) {

        // This key must match the one used when the fragment is built below. For example, scanning
        // badge A while A's card is showing gives the warning and resumes scanning, while badge B
        // passes.
        val oldScannedData = currentLeadCardFragment?.arguments?.getString("com.solviria.eventsthatflow.ui.component.leadbarcodescanner#scanned_data")

        if (data == oldScannedData) {
            showContentNotChangedErrorAlert()
            return
        }

        // The layout changes only when no card exists, that is, on the first card or after
        // onVerificationError cleared it.
        if (currentLeadCardFragment == null) {
            goToContentScreenState()
        }

        if(isFirstScan){
            // The prefix is the deep_link_endpoint string followed by "://". A match opens the
            // app's home screen and finishes this activity instead of showing a card.
            if(data.startsWith(getString(R.string.deep_link_endpoint)+"://")){
                openHomeScreen(data)
                return
            }
            isFirstScan = false
        }

        val fragment = LeadCardFragment().apply {
            arguments = bundleOf(
                "com.solviria.eventsthatflow.ui.component.leadbarcodescanner#scanned_data" to data
            )
        }
        currentLeadCardFragment = fragment
        // replace keeps at most one card in frame_leadCard.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_leadCard, fragment)
            .commit()
    }

    /**
     * The scanned string is handed to MainDrawerActivity as an ACTION_VIEW intent's data URI, then
     * this scanner closes.
     */
    private fun openHomeScreen(dl: String) {
        val intent = Intent(this,MainDrawerActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(dl)
        startActivity(intent)
        this.finish()
    }

    /**
     * This method is called when scanning ends with an error. You most likely want to
     * let user try to scan again.
     */
    fun showScanningErrorAlert() {
        // The alert's final callback resumes scanning once the user dismisses it.
        alert(null, R.string.scanning_error_please_try_again, null, R.string.error,
            null, null, null, null, null, null, { resumeScanning() })
    }

    /**
     * Shows a verification error alert, then lets the user scan again.
     */
    private fun showServerValidationErrorAlert() {
        alert(null, R.string.verification_error, null, R.string.alert,
            null, null, null, null, null, null, { resumeScanning() })
    }

    /**
     * launch starts a coroutine with the activity as receiver. The two-second delay therefore
     * waits without blocking the UI thread before the runner view continues.
     */
    private fun resumeScanning() = launch {
        delay(2000)
        // ask recognizer runner view to continue scanning after 2 seconds
        recognizerRunnerView.resumeScanning(true)
    }

    /**
     * Shown when a scan repeats the data already on the card, and dismissing it resumes scanning.
     */
    private fun showContentNotChangedErrorAlert() {
        alert(null, R.string.the_badge_is_already_scanned, null, R.string.warning,
            null, null, null, null, null, null, { resumeScanning() })
    }

    private fun goToContentScreenState(){

        // Cloning the current constraints keeps every other view's constraints and changes only
        // the viewport. Its ratio becomes 2:1.3, which is shorter than the 2:2 of
        // moveToFirstScreen, its bias becomes 0, and its top is pinned 15dp below the cancel
        // button.
        val constraintSet = ConstraintSet()
        constraintSet.clone(contentContainerView)
        constraintSet.setDimensionRatio(
            R.id.scanner_view_port, "2:1.3"
        )

        constraintSet.setVerticalBias(
            R.id.scanner_view_port, 0f
        )

        constraintSet.connect(
            R.id.scanner_view_port, ConstraintSet.TOP,
            buttonCancel.id, ConstraintSet.BOTTOM, getDip(15)
        )

        // beginDelayedTransition must be called before applyTo so the constraint change animates
        // instead of jumping.
        TransitionManager.beginDelayedTransition(contentContainerView)
        constraintSet.applyTo(contentContainerView)

        viewAllBtn.show()
        closeBtn.show()
        scanText.gone()
    }

    /**
     * Reverses goToContentScreenState: a square 2:2 viewport, centred with bias 0.5 and its top
     * tied to the parent. The view-all and close buttons are hidden and the scan hint is shown.
     */
    private fun moveToFirstScreen(){
        val constraintSet = ConstraintSet()
        constraintSet.clone(contentContainerView)
        constraintSet.setDimensionRatio(
            R.id.scanner_view_port, "2:2"
        )

        constraintSet.setVerticalBias(
            R.id.scanner_view_port, 0.5f
        )

        constraintSet.connect(R.id.scanner_view_port, ConstraintSet.TOP,
            ConstraintSet.PARENT_ID, ConstraintSet.TOP)

        TransitionManager.beginDelayedTransition(contentContainerView)

        constraintSet.applyTo(contentContainerView)

        viewAllBtn.gone()
        closeBtn.gone()

        scanText.show()
    }

    companion object {

        /**
         * EXTRA_LICENSE_KEY is private, so callers supply the license only through start or
         * getIntent.
         */
        fun start(activity: Activity, licenseKey: String){
            activity.startActivity(getIntent(activity, licenseKey))
        }

        private const val EXTRA_LICENSE_KEY = "com.solviria.eventsthatflow.ui.component.leadbarcodescanner.pdf_417.LeadBarcodePdf417ScannerActivity#license_key"

        fun getIntent(activity: Activity, licenseKey: String) = Intent(activity, LeadBarcodePdf417ScannerActivity::class.java)
            .putExtra(EXTRA_LICENSE_KEY,licenseKey)

    }
}
