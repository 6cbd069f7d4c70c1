/*
 * Runs a full-screen camera scanner for lead badges and shows each distinct scanned text as a card
 * in a swipeable pager with dot indicators. The scanner view is built in onPostCreate, and its
 * camera runs only between onResume and onPause. Each decoded text goes to the presenter, which is
 * built with this activity as its LeadCheckInView. The view overrides moveToSecondScene,
 * createLeadCard and resumeScanning are the side the presenter can drive. Cards are matched by
 * their scanned text, so a repeat scan either pages to the existing card or raises an "already
 * scanned" alert.
 */
package com.solviria.eventsthatflow.ui.component.leadbarcodescanner

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.SpannedString
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.ViewPager

import com.google.zxing.Result
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.leadbarcodescanner.adapter.LeadCheckInCardPageAdapter
import com.solviria.eventsthatflow.ui.component.leadbarcodescanner.presenter.LeadCheckInPresenter
import com.solviria.eventsthatflow.ui.component.leadbarcodescanner.scanner_components.LeadScannerView
import com.solviria.eventsthatflow.ui.component.leadbarcodescanner.view.LeadCheckInView
import com.solviria.eventsthatflow.ui.main.PopUpActivity
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.gone

import me.dm7.barcodescanner.zxing.ZXingScannerView
import me.relex.circleindicator.CircleIndicator

class LeadCheckInActivity : PopUpActivity(), ZXingScannerView.ResultHandler, LeadCheckInView {

    /**
     * Assigned in onPostCreate, which runs before onResume, so startCamera never sees it
     * uninitialised.
     */
    private lateinit var scannerView: ZXingScannerView

    private lateinit var leadCardPagerAdapter: LeadCheckInCardPageAdapter

    /**
     * These lazy lookups only work after setContentView in onCreate; their first access is in
     * onPostCreate.
     */
    private val scannerViewContainer: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.scanner_container)
    }

    private val contentContainer: ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.container)
    }

    private val cancelBtn: ImageButton by lazy {
        findViewById<ImageButton>(R.id.button_cancel)
    }

    private val cardViewPager: ViewPager by lazy {
        findViewById<ViewPager>(R.id.view_pager)
    }

    private val viewPagerCircularIndicator: CircleIndicator by lazy {
        findViewById<CircleIndicator>(R.id.view_pager_circular_indicator)
    }

    private val scannerText: View by lazy {
        findViewById<View>(R.id.text_scanner_text)
    }

    /**
     * Created on first access, which is either the first scan result or onDestroy.
     */
    private val presenter: LeadCheckInPresenter by lazy {
        LeadCheckInPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the layout draw behind the status bar, which is made transparent.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        setContentView(R.layout.activity_lead_check_in_appointment)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The scanner is created in code and added to the container from the layout.
        scannerView = LeadScannerView(this)
        scannerView.setResultHandler(this)

        scannerViewContainer.addView(scannerView)

        cancelBtn.setOnClickListener { onBackPressed() }

        leadCardPagerAdapter = LeadCheckInCardPageAdapter(supportFragmentManager)
        cardViewPager.adapter = leadCardPagerAdapter
        // Together with 32 dp side padding and a 16 dp page margin, neighbouring cards show at the
        // edges of the current one.
        cardViewPager.clipToPadding = false
        cardViewPager.pageMargin = 16.dip
        cardViewPager.setPadding(32.dip, 0, 32.dip, 0)

        viewPagerCircularIndicator.setViewPager(cardViewPager)
        // Keeps the dot count in step when setNewItem adds a card.
        leadCardPagerAdapter.registerDataSetObserver(viewPagerCircularIndicator.dataSetObserver)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        scannerView.startCamera()
    }

    override fun onPause() {
        super.onPause()
        scannerView.stopCamera()
    }

    override fun handleResult(result: Result?) {

        // Covers both a null result and a result without text; scanning resumes only once the
        // alert is dismissed.
        if (result?.text == null) {
            val title = SpannedString.valueOf("Scanning error!")

            alert(title, null,
                    null, R.string.alert, null, null, null, null, null, null, { resumeScanning() })
            return
        }

        val scannedQRCodeResult = result.text
        presenter.processScannedData(scannedQRCodeResult)
    }

    override fun moveToSecondScene() {

        val constraintSet = ConstraintSet()
        constraintSet.clone(contentContainer)
        // The scanner viewport becomes twice as wide as tall and sits 15% from the top;
        // beginDelayedTransition animates the change.
        constraintSet.setDimensionRatio(R.id.scanner_view_port, "2:1")
        constraintSet.setVerticalBias(R.id.scanner_view_port, 0.15f)

        TransitionManager.beginDelayedTransition(contentContainer)
        constraintSet.applyTo(contentContainer)

        scannerText.gone()
    }

    override fun resumeScanning() {
        // The ZXingScannerView stops its preview after delivering a result, so every path after a
        // scan must call this to read the next badge.
        scannerView.resumeCameraPreview(this)
    }

    override fun createLeadCard(scannedResult: String) {
        // -1 means no card holds this text yet.
        val indexFoundCard = this.leadCardPagerAdapter.getCardPositionOf(scannedResult)
        if (indexFoundCard != -1) {
            if (indexFoundCard != this.cardViewPager.currentItem) {
                // The card exists but is not shown: page to it and resume scanning 1000 ms later.
                Handler().postDelayed({ resumeScanning() }, 1000)
                this.cardViewPager.setCurrentItem(indexFoundCard, true)
            } else {
                // The badge matches the card already on screen, so the user is told instead.
                val title = SpannedString.valueOf("The badge is already scanned")
                alert(title, null,
                        null, R.string.alert, null, null, null, null, null, null, { resumeScanning() })
            }
        } else {
            Handler().postDelayed({ resumeScanning() }, 1000)
            // The new card is appended, so it sits at count - 1; with two cards already, it
            // becomes index 2 and the pager moves there.
            this.leadCardPagerAdapter.setNewItem(scannedResult)
            this.cardViewPager.setCurrentItem(leadCardPagerAdapter.count - 1, true)
        }
    }

    companion object {
        /**
         * Opens the scanner screen from any activity, with no extras.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, LeadCheckInActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
