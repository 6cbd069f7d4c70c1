/*
 * Shows an attendee's name, position, company and avatar above an ink pad where the user can draw
 * or clear a signature. On submit, the drawn bitmap goes to a presenter. The presenter is built
 * lazily from the arguments that newInstance writes. It drives the screen back through
 * setUpUserData, showProgress, hideProgress and finishActivityWithSuccessResult. onCreateView
 * binds the views and puts the host window into full screen, which onDestroyView undoes.
 * onViewCreated passes the optional opt-in/out value to the presenter before calling init, so the
 * value is in place when init runs.
 */
package com.solviria.eventsthatflow.ui.component.attendees_signin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.simplify.ink.InkView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.AttendeeUser
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.attendees_signin.presenter.SignInSignaturePresenter
import com.solviria.eventsthatflow.ui.component.attendees_signin.view.SignInSignatureView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.DensityUtils
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

class SignInSignatureFragment : MainNavigationFragment(), SignInSignatureView {

    /**
     * Built on first use, normally in onViewCreated. The arguments must hold a non-null attendee
     * parcelable, or the !! throws at that point. A missing reservation id reads as 0 from
     * getLong.
     */
    private val presenter: SignInSignaturePresenter by lazy {
        SignInSignaturePresenter(
                this,
                arguments!!.getParcelable(EXTRA_ATTENDEE)!!,
                arguments!!.getLong(EXTRA_ROOM_RESERVATION_USER_ID)
        )
    }

    /**
     * All of these are assigned in onCreateView, so touching one before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainContainer: ViewGroup
    private lateinit var progress: View
    private lateinit var nameView: TextView
    private lateinit var positionView: TextView
    private lateinit var companyView: TextView
    private lateinit var avatarImage: ImageView
    private lateinit var signatureView: InkView
    private lateinit var undoButton: TextView
    private lateinit var toolbar: AppToolbar
    private lateinit var appBar: AppBarLayout

    override fun getNavDrawerItem(): String {
        return "BOOK_ROOM_IPHONE"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.activity_sign_in_signature, container, false)
        mainContainer = view.findViewById(R.id.main_content)
        progress = view.findViewById(R.id.progress)
        nameView = view.findViewById(R.id.text_view_name)
        positionView = view.findViewById(R.id.text_view_position)
        companyView = view.findViewById(R.id.text_view_company)
        avatarImage = view.findViewById(R.id.image_avatar)
        signatureView = view.findViewById(R.id.view_signature)
        undoButton = view.findViewById(R.id.button_undo)
        toolbar = view.findViewById(R.id.toolbar)
        appBar = view.findViewById(R.id.app_bar)
        // Pairs with the flag reset in onDestroyView. The layout request lets the container
        // re-measure under the new window flags.
        toggleFullScreen(true, mainContainer)
        toolbar.setTitle(R.string.attendee_signature_title)
        toolbar.setCancelButton(R.string.cancel) { onBackPressed() }
        // Reads whatever ink is on the pad at click time, including an empty pad after undo, and
        // leaves its handling to the presenter.
        toolbar.setOkButton(R.string.submit) {
            val signatureBitmap = signatureView.bitmap
            presenter.submitButtonClicked(signatureBitmap)
        }
        appBar.setBackgroundColor(DefaultAppearance.Color.appointmentSectionColor)
        undoButton.setOnClickListener { signatureView.clear() }
        setThem()
        return view
    }

    /**
     * Runs after the default section color is set in onCreateView, so the app bar ends up in
     * appearance.mainColor. The undo label uses the same color.
     */
    private fun setThem() {
        appBar.setBackgroundColor(appearance.mainColor)
        undoButton.setTextColor(appearance.mainColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key check means a fragment created with a null optInOutState leaves the presenter's
        // value untouched. When the key is present, the stored Int is read, so the -1 fallback is
        // not reached.
        if (arguments?.containsKey(EXTRA_OPT_IN_OUT) == true) {
            presenter.optInOutState = arguments?.getInt(EXTRA_OPT_IN_OUT, -1)
        }
        presenter.init(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Leave the full-screen mode entered in onCreateView
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun setUpUserData(attendeeUser: AttendeeUser) {
        nameView.text = attendeeUser.fullName
        // A null position or company hides its view instead of showing empty text. Nothing in this
        // screen shows it again.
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

        // Converts a 2 dp border and 18 sp initials text to pixels. For example, at density 2.0
        // the border is 4 px, and at scaled density 2.0 the text is 36 px.
        val borderWidth = DensityUtils.dpToPx(avatarImage.resources, 2f)
        val fontSize = DensityUtils.spToPx(avatarImage.resources, 18f)

        val avatarDrawable = DefaultAvatarDrawable.create(
                borderWidth,
                fontSize,
                ContextCompat.getColor(avatarImage.context, R.color.pine_two),
                attendeeUser.firstName, attendeeUser.lastName)
        // The generated initials drawable serves as both placeholder and error image. As a result,
        // the avatar shows initials while loading and when iconPath is null or fails to load.
        GlideApp.with(avatarImage.context)
                .load(attendeeUser.iconPath)
                .placeholder(avatarDrawable)
                .error(avatarDrawable)
                .into(avatarImage)
    }

    override fun hideProgress() {
        progress.gone()
    }

    override fun showProgress() {
        progress.show()
    }

    /**
     * Puts userId in a result Intent under the sign-in user id key, reports RESULT_OK through
     * setResult, and then closes the fragment.
     */
    override fun finishActivityWithSuccessResult(userId: Long) {
        val result = Intent().apply {
            putExtra("com.solviria.eventsthatflow.EXTRA_SIGN_IN_USER_ID", userId)
        }
        setResult(Activity.RESULT_OK, result)
        closeFragment()
    }

    /**
     * True adds FLAG_FULLSCREEN and clears FLAG_FORCE_NOT_FULLSCREEN, and false does the reverse.
     * With no activity attached, the window is left alone, but the layout request still runs.
     */
    private fun toggleFullScreen(isFullScreen: Boolean, containerView: View) {
        if (isFullScreen) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        } else {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        containerView.requestLayout()
    }

    companion object {

        /**
         * Each key is KEY_PREFIX followed by a '#' suffix, so the keys stay distinct within one
         * arguments Bundle.
         */
        const val EXTRA_ROOM_RESERVATION_USER_ID =
                "${SignInSignatureFragment.KEY_PREFIX}#room_reservation_user_id_extra"
        const val EXTRA_ATTENDEE = "${SignInSignatureFragment.KEY_PREFIX}#attendee_extra"
        private const val KEY_PREFIX =
                "com.solviria.eventsthatflow.ui.component.attendees_signin"
        private const val EXTRA_OPT_IN_OUT =
                "${SignInSignatureFragment.KEY_PREFIX}#EXTRA_OPT_IN_OUT"

        /**
         * A null optInOutState leaves EXTRA_OPT_IN_OUT out of the Bundle entirely. That absence is
         * what onViewCreated checks with containsKey.
         */
        fun newInstance(attendeeUser: AttendeeUser, roomReservationUserId: Long, optInOutState: Int? = null): SignInSignatureFragment {
            val fragment = SignInSignatureFragment()
            val arguments = Bundle().apply {
                putParcelable(SignInSignatureFragment.EXTRA_ATTENDEE, attendeeUser)
                putLong(SignInSignatureFragment.EXTRA_ROOM_RESERVATION_USER_ID, roomReservationUserId)
                optInOutState?.let { putInt(EXTRA_OPT_IN_OUT, it) }
            }
            fragment.arguments = arguments
            return fragment
        }
    }
}
