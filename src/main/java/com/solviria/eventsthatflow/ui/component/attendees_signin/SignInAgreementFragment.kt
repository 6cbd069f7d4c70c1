/*
 * Shows an attendee's name, position, company and avatar above a terms text, and keeps the sign
 * button disabled until the terms are scrolled to the bottom or fit without scrolling. A
 * presenter, built lazily from the fragment arguments, drives the screen through the view
 * callbacks: user data, terms HTML, progress, the opt switch, opening the signature screen and
 * finishing with a result. Switch changes and button clicks go back to that presenter, as does the
 * signed user id from a successful signature result. Create the fragment through newInstance,
 * since the presenter reads all three arguments.
 */
package com.solviria.eventsthatflow.ui.component.attendees_signin

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.AttendeeCheckInConfig
import com.solviria.eventsthatflow.domain.model.AttendeeUser
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.attendees_signin.presenter.SignInAgreementPresenter
import com.solviria.eventsthatflow.ui.component.attendees_signin.view.SignInAgreementView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.ui.widget.ScrollViewWithReachedBottomListener
import com.solviria.eventsthatflow.ui.widget.SwitchWithText
import com.solviria.eventsthatflow.utils.DensityUtils
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.show

class SignInAgreementFragment : MainNavigationFragment(), SignInAgreementView {

    private lateinit var nameView: TextView
    private lateinit var positionView: TextView
    private lateinit var companyView: TextView
    private lateinit var avatarImage: ImageView
    private lateinit var termConditionView: TextView
    private lateinit var signDisclaimerButton: TextView
    private lateinit var scrollContainer: ScrollViewWithReachedBottomListener
    private lateinit var progress: View
    private lateinit var switcher: SwitchWithText
    private lateinit var toolbar: AppToolbar
    private lateinit var appBar: AppBarLayout

    /**
     * Lazy, so the arguments are first read at presenter.init() in onViewCreated; the listeners
     * set before that only capture the reference. If either parcelable is missing, the !! throws,
     * while a missing room reservation id reads as 0.
     */
    private val presenter by lazy {
        SignInAgreementPresenter(this,
                arguments?.getParcelable(EXTRA_ATTENDEE)!!,
                arguments!!.getParcelable(EXTRA_CHECK_CONFIG)!!,
                arguments!!.getLong(EXTRA_ROOM_RESERVATION_USER_ID))
    }

    /**
     * assignViews must run before setThem and the toolbar calls, because both touch lateinit
     * fields that are unset until then.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_sign_in_agreement, container, false)
        assignViews(view)
        setThem()
        toolbar.setTitle(R.string.attendee_sign_in_title)
        toolbar.setCancelButton(R.string.cancel) { onBackPressed() }
        return view
    }

    private fun assignViews(view: View) {
        nameView = view.findViewById(R.id.text_view_name)
        positionView = view.findViewById(R.id.text_view_position)
        companyView = view.findViewById(R.id.text_view_company)
        avatarImage = view.findViewById(R.id.image_avatar)
        termConditionView = view.findViewById(R.id.text_term_and_condition)
        signDisclaimerButton = view.findViewById(R.id.button_sign_disclaimer)
        scrollContainer = view.findViewById(R.id.scroll_container)
        progress = view.findViewById(R.id.progress)
        switcher = view.findViewById(R.id.switcher)
        toolbar = view.findViewById(R.id.toolbar)
        appBar = view.findViewById(R.id.app_bar)
    }

    /**
     * Applies appearance.mainColor to the app bar background and the switch.
     */
    private fun setThem() {
        appBar.setBackgroundColor(appearance.mainColor)
        switcher.setMainColor(appearance.mainColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The switch reports whether it sits on the left, and the presenter receives the inverse,
        // so the left position means false.
        switcher.setSwitchStateChangedListener { isSwitchOnLeft -> presenter.onOptInOutSwitchStateChanged(!isSwitchOnLeft) }

        // Scrolling the terms to the bottom is what enables the sign button.
        scrollContainer.setReachBottomListener { enableSignDisclaimerButton() }
        // Content that fits without scrolling never reaches the bottom, so enable the button right away
        scrollContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // This listener is never removed, so it runs on every layout pass and can enable
                // the button again each time. For example, a container 800 px high with a child
                // ending at 600 enables it at once. A child ending at 1200 waits for the scroll
                // listener.
                val textViewscrollViewHeight = scrollContainer.height
                val textViewChild = scrollContainer.getChildAt(0)

                if (textViewscrollViewHeight >= textViewChild.bottom) {
                    enableSignDisclaimerButton()
                }
            }
        })
        signDisclaimerButton.setOnClickListener { presenter.disclaimerButtonClicked() }
        presenter.init()
    }


    /**
     * Only a RESULT_OK reply to the signature request that carries an extras bundle reaches the
     * presenter. If the id key is absent, getLong returns 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            if (data != null && requestCode == REQUEST_CODE_SIGNATURE) {
                val bundle = data.extras
                if (bundle != null) {
                    val userId = bundle.getLong("com.solviria.eventsthatflow.EXTRA_SIGN_IN_USER_ID")
                    presenter.signatureResult(userId)
                }
            }

        }
    }

    /**
     * Releases the presenter before the fragment's own teardown.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun setUpUserData(attendeeUser: AttendeeUser) {
        nameView.text = attendeeUser.fullName
        // A null position or company hides its row instead of leaving the layout's default text.
        if (attendeeUser.position != null) {
            positionView.text = attendeeUser.position
        } else {
            positionView.gone()
        }
        if (attendeeUser.company != null) {
            companyView.text = attendeeUser.company
        } else {
            companyView.gone()
        }

        val avatarSize = DensityUtils.dpToPx(avatarImage.resources, 2f)
        // The same drawable, built from the names and the main color, is the placeholder while
        // iconPath loads and the fallback if loading fails.
        val drawable = DefaultAvatarDrawable.create(avatarSize,
                DensityUtils.spToPx(avatarImage.resources, 18f),
                appearance.mainColor,
                attendeeUser.firstName, attendeeUser.lastName)
        GlideApp.with(avatarImage.context)
                .load(attendeeUser.iconPath)
                .placeholder(drawable)
                .error(drawable)
                .into(avatarImage)
    }

    override fun setUpTermAndCondition(text: String) {
        // Both branches parse the terms as HTML. FROM_HTML_MODE_LEGACY on API 24 and later matches
        // the single-argument form used on older versions.
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            termConditionView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            termConditionView.text = Html.fromHtml(text)
        }
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.hide()
    }

    /**
     * Puts the id under the same key that onActivityResult reads, so the caller of this screen
     * receives it the same way.
     */
    override fun finishActivityWithSuccessResult(signedUserId: Long) {
        val intent = Intent()
        intent.putExtra("com.solviria.eventsthatflow.EXTRA_SIGN_IN_USER_ID", signedUserId)
        setResult(Activity.RESULT_OK, intent)
        closeFragment()
    }

    /**
     * Opens the signature fragment under REQUEST_CODE_SIGNATURE, the code that onActivityResult
     * checks before it passes the id on.
     */
    override fun goToSignatureActivity(attendeeUser: AttendeeUser, roomReservationUserId: Long, optInOutState: Int?) {
        openScreen(SignInSignatureFragment.newInstance(
                attendeeUser,
                roomReservationUserId,
                optInOutState
        ), REQUEST_CODE_SIGNATURE)
    }

    /**
     * Makes the switch visible and then toggles it once, so it starts from the flipped position.
     */
    override fun showOptSwitcher() {
        switcher.show()
        switcher.switchTheSwitch()
    }

    override fun getNavDrawerItem(): String = "BOOK_ROOM_IPHONE"


    /**
     * Does nothing while the fragment is detached, because loading the enabled background needs
     * the activity as a context.
     */
    private fun enableSignDisclaimerButton() {
        val activity = this.activity ?: return
        signDisclaimerButton.isEnabled = true
        signDisclaimerButton.background = ContextCompat.getDrawable(
                activity, R.drawable.bg_button_sign_in_agreement_enable)
        // Tints the enabled background with the main color, so it matches the app bar and the
        // switch.
        signDisclaimerButton.backgroundTintList = ColorStateList.valueOf(appearance.mainColor)
    }

    /**
     * Argument keys share a package prefix so they don't collide with other extras in the bundle.
     */
    companion object {
        private const val KEY_PREFIX = "com.solviria.eventsthatflow.ui.component.attendees_signin"
        const val EXTRA_ATTENDEE = KEY_PREFIX + "#attendee_extra"
        const val EXTRA_CHECK_CONFIG = KEY_PREFIX + "#check_config_extra"
        const val EXTRA_ROOM_RESERVATION_USER_ID = KEY_PREFIX + "#room_reservation_user_id_extra"

        private const val REQUEST_CODE_SIGNATURE = 27

        /**
         * Packs the attendee, the check-in config and the room reservation user id into the
         * arguments that the lazy presenter later reads.
         */
        @JvmStatic
        fun newInstance(attendeeUser: AttendeeUser,
                        attendeeCheckInConfig: AttendeeCheckInConfig,
                        roomReservationUserId: Long): SignInAgreementFragment {
            val fragment = SignInAgreementFragment()
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_ATTENDEE, attendeeUser)
            bundle.putParcelable(EXTRA_CHECK_CONFIG, attendeeCheckInConfig)
            bundle.putLong(EXTRA_ROOM_RESERVATION_USER_ID, roomReservationUserId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
