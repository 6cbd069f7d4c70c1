/*
 * Runs a check-in screen that scans attendee codes and shows the resulting badges in a swipeable
 * pager. It must be started with the intent from getIntent; onCreate validates those extras, sets
 * up the pager and hands the reservation id to the presenter. The presenter then drives the screen
 * through the view callbacks: attaching the scanner, updating or scrolling badges, showing errors
 * and finishing with a result. Scan callbacks from ScannerFragment go straight to the presenter,
 * except while the user-not-found alert is open. setupScannerInstance has to run before
 * updateCheckInBadges first reveals the pager, because that path uses the lateinit scanner
 * fragment.
 */
package com.solviria.eventsthatflow.ui.component.appointment_checkin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityAppointmentAttendeeCheckinBinding
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.ui.main.PopUpActivity
import com.solviria.eventsthatflow.ui.scanner.ScannerDataProcessor
import com.solviria.eventsthatflow.ui.scanner.ScannerFragment
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog

class AppointmentAttendeeCheckInActivity : PopUpActivity(), AppointmentAttendeeCheckInView, ScannerDataProcessor {
    private lateinit var binding: ActivityAppointmentAttendeeCheckinBinding
    private lateinit var scannerFragmentInstance: ScannerFragment
    private lateinit var badgesAttendeeAdapter: AttendeeBadgesAdapter
    private val presenter by lazy { AppointmentAttendeeCheckInPresenter(this) }
    /**
     * While true, scanningResult drops incoming scans. showError sets it, and the alert's action
     * clears it.
     */
    private var isUserNotFoundAlertShown: Boolean = false

    companion object {
        private const val EXTRA_KEY_CHECK_IN_TYPE = "AppointmentAttendeeCheckInActivity#CHECK_IN_TYPE"
        private const val EXTRA_KEY_RESERVATION_ID = "AppointmentAttendeeCheckInActivity#RESERVATION_ID"
        private const val EXTRA_RESULT_DATA = "AppointmentAttendeeCheckInActivity#RESULT_DATA"

        /**
         * Builds the only intent shape onCreate accepts: the enum's name as a string extra and the
         * id as a long extra.
         */
        fun getIntent(
            context: Context,
            attendeeCheckInType: AttendeeCheckInType,
            roomReservationUserId: Long
        ) = Intent(context, AppointmentAttendeeCheckInActivity::class.java).apply {
            putExtra(EXTRA_KEY_CHECK_IN_TYPE, attendeeCheckInType.name)
            putExtra(EXTRA_KEY_RESERVATION_ID, roomReservationUserId)
        }

        /**
         * Returns null when the intent is null or carries no result string, for example after
         * setFinishSuccess, which sets no data.
         */
        fun getScanningResultData(intent: Intent?): String? = intent?.getStringExtra(EXTRA_RESULT_DATA)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
        window.statusBarColor = Color.TRANSPARENT

        binding = DataBindingUtil.setContentView(this, R.layout.activity_appointment_attendee_checkin)
        // A missing type extra reaches the elvis throw, and an unknown name makes valueOf throw,
        // so both fail fast.
        intent.getStringExtra(EXTRA_KEY_CHECK_IN_TYPE)
            ?.let { AttendeeCheckInType.valueOf(it) }
            ?.run {
                // -1 is the "absent" default here, so a real id of -1 is also rejected.
                val attendeeReservationUserId = intent.getLongExtra(EXTRA_KEY_RESERVATION_ID, -1L)
                require(attendeeReservationUserId != -1L) {
                    "This activity intent must by created by call [AppointmentAttendeeCheckInActivity.getIntent()] function!!"
                }

                badgesAttendeeAdapter = AttendeeBadgesAdapter()
                binding.viewPager.adapter = badgesAttendeeAdapter
                val attendeeItemMarginDp = 14.dip + 30.dip

                val pageTransformer = getPageTransformer(attendeeItemMarginDp)
                binding.viewPager.apply {
                    // Keeps one page on each side laid out so the neighbouring badges stay visible
                    // next to the current one.
                    offscreenPageLimit = 1
                    setPageTransformer(pageTransformer)
                    addItemDecoration(HorizontalMarginItemDecoration(30.dip))
                }
                presenter.init(this, attendeeReservationUserId)

            } ?: throw IllegalArgumentException("This activity intent must by created by call [AppointmentAttendeeCheckInActivity.getIntent()] function!!")
    }

    // Pulls neighbouring badges towards the current one, shrinking and fading them with distance
    private fun getPageTransformer(attendeeItemMarginDp: Int): ViewPager2.PageTransformer {

        return ViewPager2.PageTransformer { page, position ->
            page.translationX = -attendeeItemMarginDp * position
            // At position 0 the page keeps full height; at ±1 it is 0.75 of full height.
            page.scaleY = 1 - (0.25f * kotlin.math.abs(position))
            // At position ±1 the alpha is 0.5 + 0 = 0.5.
            page.alpha = 0.5f + (1 - kotlin.math.abs(position))
        }
    }


    override fun setupScannerInstance(seminar: Seminar) {
        scannerFragmentInstance = ScannerFragment.Builder()
            .setScanFormat(seminar.codeScanningFrontendLibrary)
            .setPdf417ScannerLicenseKey(seminar.scanningLibraryKey ?: "")
            .build()

        // Posting delays the fragment transaction until the current message has finished.
        binding.root.post {
            supportFragmentManager.beginTransaction()
                .replace(R.id.scanner_container, scannerFragmentInstance)
                .commit()
        }
    }

    override fun tryAgainDialog() {
        showTryAgainDialog()
    }

    override fun showError() {
        // The flag is set before the alert is shown so that scans arriving from now on are
        // ignored.
        if (!isUserNotFoundAlertShown) {
            isUserNotFoundAlertShown = true
        }

        if (!isFinishing) {
            // The action clears the flag, so scanning resumes only after the user confirms the
            // alert.
            alert(
                titleRes = R.string.appointment_check_in_user_not_found,
                messageRes = R.string.error,
                action = {
                    isUserNotFoundAlertShown = false
                },
                isCancelable = false
            )
        }
    }

    override fun updateCheckInBadges(attendeeCheckInProcessQueue: List<CheckInProcessModel>) {
        // An empty queue leaves the pager's visibility as it is, but it is still passed to the
        // adapter below.
        if (attendeeCheckInProcessQueue.isNotEmpty()) {
            // On the first non-empty update the scanner frame moves to the top and the pager's
            // appearance is animated.
            if (binding.viewPager.isGone) {
                scannerFragmentInstance.moveScannerRectViewToTop()
                TransitionManager.beginDelayedTransition(binding.rootContainer)
                binding.viewPager.show()
            }
        }

        badgesAttendeeAdapter.submitItems(attendeeCheckInProcessQueue)
        // Every update jumps back to the first badge with a smooth scroll.
        binding.viewPager.setCurrentItem(0, true)
    }

    override fun scrollBadgesTo(badgePosition: Int) {
        binding.viewPager.setCurrentItem(badgePosition, true)
    }

    /**
     * A repeat scan only brings that attendee's existing badge into view.
     */
    override fun userIsAlreadyScanned(badgePosition: Int) {
        scrollBadgesTo(badgePosition)
    }

    /**
     * Callers read resultData back through getScanningResultData.
     */
    override fun finishWithScanningResult(resultData: String) {
        Intent().apply { putExtra(EXTRA_RESULT_DATA, resultData) }
            .let { setResult(Activity.RESULT_OK, it) }

        finish()
    }

    /**
     * Marks the result as OK without closing the screen, so scanning can continue.
     */
    override fun setFinishSuccess() {
        setResult(Activity.RESULT_OK)
    }

    /* Scanner processor impl */
    override fun scanningResult(stringData: String) {
        // Scans that arrive while the alert is open are discarded, not queued.
        if (!isUserNotFoundAlertShown) {
            presenter.onScanResult(stringData)
        }
    }

    override fun scanningError(error: Throwable?) {
        presenter.onScanError(error)
    }

    /**
     * Closing the scanner closes the whole check-in screen.
     */
    override fun scanningClose() {
        finish()
    }
}
