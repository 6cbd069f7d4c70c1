/*
 * Runs a camera barcode scanner for lead capture and collects each scanned badge as a swipeable
 * card beneath the camera. The ZXing view hands each decoded result to the presenter, which calls
 * back through the LeadBarcodeScannerView methods to add or select a card, rearrange the layout,
 * resume scanning or navigate away. The scanner view and pager adapter are built in onPostCreate,
 * so the camera start in onResume depends on that step having run first. Each way out of the
 * screen sets RESULT_OK.
 */
package com.solviria.eventsthatflow.ui.component.leadbarcodescanner

import android.app.Activity
import android.content.Intent
import android.database.DataSetObserver
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.ViewPager
import com.google.zxing.Result
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.leadbarcodescanner.adapter.LeadCardPageAdapter
import com.solviria.eventsthatflow.ui.component.leadbarcodescanner.presenter.LeadBarcodeScannerPresenter
import com.solviria.eventsthatflow.ui.component.leadbarcodescanner.scanner_components.LeadScannerView
import com.solviria.eventsthatflow.ui.component.leadbarcodescanner.view.LeadBarcodeScannerView
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.ui.main.PopUpActivity
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.dm7.barcodescanner.zxing.ZXingScannerView
import me.relex.circleindicator.CircleIndicator

class LeadBarcodeScannerActivity : PopUpActivity(), LeadBarcodeScannerView, ZXingScannerView.ResultHandler,
  LeadCardFragment.ActionListener {

  /**
   * Built in onPostCreate, which runs before onResume, so the camera calls in onResume and onPause
   * find it set.
   */
  private lateinit var scannerView: ZXingScannerView

  private val scannerViewContainer: ViewGroup by lazy { findViewById<ViewGroup>(R.id.scanner_container) }

  private val contentContainer: ConstraintLayout by lazy {
    findViewById<ConstraintLayout>(R.id.container)
  }
  private val cancelBtn: ImageButton by lazy { findViewById<ImageButton>(R.id.button_cancel) }
  private val cardViewPager: ViewPager by lazy { findViewById<ViewPager>(R.id.view_pager) }
  private val viewPagerCircularIndicator: CircleIndicator by lazy {
    findViewById<CircleIndicator>(R.id.view_pager_circular_indicator)
  }
  private val viewAllBtn: View by lazy { findViewById<View>(R.id.btn_view_leads) }
  private val closeBtn: View by lazy { findViewById<View>(R.id.btn_close) }
  private val scanText: TextView by lazy { findViewById<TextView>(R.id.text_scanner_text) }
  private val presenter: LeadBarcodeScannerPresenter by lazy { LeadBarcodeScannerPresenter(this) }
  private lateinit var leadCardPagerAdapter: LeadCardPageAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Draws the layout behind the status bar, which is made transparent next, so the camera fills
    // the screen.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    window.statusBarColor = Color.TRANSPARENT
    setContentView(R.layout.activity_lead_barcode_scanner)
    // One shared lambda, so the close and cancel buttons both leave through onBackPressed and set
    // the same result.
    val function: (View) -> Unit = { onBackPressed() }
    closeBtn.setOnSingleClickListener(function)
    cancelBtn.setOnSingleClickListener(function)
  }

  override fun onResume() {
    super.onResume()
    scannerView.startCamera()
  }

  override fun onPause() {
    super.onPause()
    scannerView.stopCamera()
  }

  override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)
    viewAllBtn.setOnSingleClickListener { presenter.onViewAllLeadsButtonClicked() }
    // Uses the same appearance key that goToLeadsListActivity opens, so the button matches the
    // leads section colour.
    viewAllBtn.background.setTint(AppearanceHandler.getAppearance("LEAD_IPHONE").mainColor)

    scannerView = LeadScannerView(this)
    scannerView.setResultHandler(this)
    scannerViewContainer.addView(scannerView)

    leadCardPagerAdapter = LeadCardPageAdapter(supportFragmentManager)
    cardViewPager.adapter = leadCardPagerAdapter
    // With clipToPadding off and 32dp side padding, the edges of the neighbouring cards stay
    // visible, 16dp apart.
    cardViewPager.clipToPadding = false
    cardViewPager.pageMargin = 16.dip
    cardViewPager.setPadding(32.dip, 0, 32.dip, 0)
    viewPagerCircularIndicator.setViewPager(cardViewPager)

    // The indicator's own observer keeps its dots in step with the adapter, and the second
    // observer hides the indicator until there are at least two cards.
    leadCardPagerAdapter.registerDataSetObserver(viewPagerCircularIndicator.dataSetObserver)
    leadCardPagerAdapter.registerDataSetObserver(object : DataSetObserver() {
      override fun onChanged() {
        super.onChanged()
        viewPagerCircularIndicator.show(leadCardPagerAdapter.count > 1)
      }
    })
  }

  /**
   * Sets RESULT_OK before finishing, so callers get the same result however the screen is left.
   */
  override fun onBackPressed() {
    setResult(Activity.RESULT_OK)
    super.onBackPressed()
  }

  companion object {

    fun start(activity: Activity) {
      activity.startActivity(getIntent(activity))
    }

    fun getIntent(activity: Activity) = Intent(activity, LeadBarcodeScannerActivity::class.java)
  }

  override fun onVerificationError(item: String, error: Throwable) {
    alert(
      messageRes = R.string.verification_error,
      titleRes = R.string.alert
    )
  }

  override fun onVerificationSuccess() {
    setResult(Activity.RESULT_OK)
    finish()
  }

  override fun closeScanner() {
    setResult(Activity.RESULT_OK)
    super.onBackPressed()
  }

  /**
   * A null result shows an error, and scanning resumes only after the alert's action runs.
   */
  override fun handleResult(scanningResult: Result?) {
    if (scanningResult != null) {
      presenter.processScanningResult(scanningResult)
    } else {
      alert(
        messageRes = R.string.scanning_error_please_try_again,
        titleRes = R.string.error,
        action = { resumeScanning() }
      )
    }
  }

  /**
   * Shrinks the camera viewport to 164dp and pins it 15dp under the cancel button, animating the
   * change so the card pager has room below it.
   */
  override fun moveToSecondScreenScene() {
    val constraint = ConstraintSet()
    constraint.clone(contentContainer)
    constraint.constrainHeight(R.id.scanner_view_port, 164.dip)
    constraint.setVerticalBias(R.id.scanner_view_port, 0f)
    constraint.connect(R.id.scanner_view_port, ConstraintSet.TOP, cancelBtn.id, ConstraintSet.BOTTOM, 15.dip)
    TransitionManager.beginDelayedTransition(contentContainer)
    constraint.applyTo(contentContainer)
    viewAllBtn.show()
    cardViewPager.show()
    scanText.gone()
    closeBtn.show()
  }

  /**
   * Reverses moveToSecondScreenScene: the viewport goes back to 270dp, vertically centred, and the
   * card controls are hidden again.
   */
  fun moveToFirstScreen(){
    val constraint = ConstraintSet()
    constraint.clone(contentContainer)
    constraint.constrainHeight(R.id.scanner_view_port, 270.dip)
    constraint.setVerticalBias(R.id.scanner_view_port, 0.5f)
    constraint.connect(R.id.scanner_view_port, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
    TransitionManager.beginDelayedTransition(contentContainer)
    constraint.applyTo(contentContainer)
    viewAllBtn.gone()
    cardViewPager.gone()
    viewPagerCircularIndicator.gone()
    scanText.show()
    closeBtn.gone()
  }

  /**
   * A position of -1 means no card holds this text. Example with cards at 0 to 2 and card 2 shown:
   * text already on card 0 swipes to card 0; text already on card 2 shows the already-scanned
   * alert; new text is appended as card 3 and the pager moves there.
   */
  override fun createLeadCard(text: String) {
    leadCardPagerAdapter.getCardPositionOf(text).let {
      if (it != -1)
        if (it != cardViewPager.currentItem) {
          cardViewPager.setCurrentItem(it, true)
          return@let
        } else {
          alert(
            messageRes = R.string.the_badge_is_already_scanned,
            titleRes = R.string.error
          )
        }
      else {
        leadCardPagerAdapter.setNewItem(text)
        cardViewPager.setCurrentItem(leadCardPagerAdapter.count - 1, true)
      }
    }
  }

  /**
   * Waits 1.5 seconds before passing this activity back as the result handler, so the same badge
   * is not decoded again right away.
   */
  override fun resumeScanning() {
    launch {
      delay(1500L)
      scannerView.resumeCameraPreview(this@LeadBarcodeScannerActivity)
    }
  }

  override fun goToLeadsListActivity() {
    MainDrawerActivity.openSection(this, "LEAD_IPHONE")
  }

  /**
   * Hands the scanned text to MainDrawerActivity as an ACTION_VIEW URI and closes the scanner.
   */
  override fun openHomeScreen(text: String) {
    val intent = Intent(this, MainDrawerActivity::class.java)
    intent.action = Intent.ACTION_VIEW
    intent.data = Uri.parse(text)
    startActivity(intent)
    finish()
  }

}
