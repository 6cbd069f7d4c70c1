/*
 * Shows a full-screen barcode scanner pop-up and returns the first decoded badge text to the
 * caller. onCreate builds the scanner view and registers this activity as its result handler. The
 * camera runs only between onResume and onPause. handleResult puts the text under RESULT_DATA,
 * sets RESULT_OK and finishes.
 */
package com.solviria.eventsthatflow.ui.component.attendees_signin

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.google.zxing.Result
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees_signin.scanner_components.AttendeeScannerView
import com.solviria.eventsthatflow.ui.main.PopUpActivity
import me.dm7.barcodescanner.zxing.ZXingScannerView

class AttendeeBadgeScannerActivity : PopUpActivity(), ZXingScannerView.ResultHandler {

    /**
     * Assigned in onCreate, which Android runs before onResume and onPause use it.
     */
    private lateinit var scannerView: AttendeeScannerView
    /**
     * Lazy so the lookup runs after setContentView; reading it earlier would find no view.
     */
    private val scannerFrame: ViewGroup by lazy { findViewById<ViewGroup>(R.id.frame_scanner) }
    private val cancelBtn: View by lazy { findViewById<View>(R.id.btn_cancel) }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        // Lay the content out behind a transparent status bar
        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = uiOptions
        window.statusBarColor = Color.TRANSPARENT

        setContentView(R.layout.activity_badge_scanner)

        scannerView = AttendeeScannerView(this)
        scannerView.setResultHandler(this)
        scannerFrame.addView(scannerView)

        // Cancel goes through the back-button path and sets no result of its own.
        cancelBtn.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Starting here and stopping in onPause frees the camera whenever the activity leaves the
        // foreground.
        scannerView.startCamera()
    }

    override fun onPause() {
        super.onPause()
        scannerView.stopCamera()
    }

    override fun handleResult(result: Result?) {
        // A null result is ignored and the activity stays open.
        result?.let {
            val intent = Intent()
            intent.putExtra(RESULT_DATA, result.text)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    companion object {
        const val RESULT_DATA = "com.solviria.eventsthatflow.AttendeeBadgeScannerActivity#result_data"

        /**
         * Callers should launch this for a result and read RESULT_DATA from the returned intent.
         */
        fun getIntent(activity: Activity): Intent {
            return Intent(activity, AttendeeBadgeScannerActivity::class.java)
        }
    }

}
