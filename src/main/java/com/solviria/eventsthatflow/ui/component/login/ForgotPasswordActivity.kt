/*
 * Lets a user request a password reset for an email address, pre-filled from the value passed to
 * start. onCreate sets up the binding, logo and system-bar insets; onPostCreate fills the email
 * field, wires the reset button and a swipe-right close gesture, and starts the background
 * animation. A reset tap checks connectivity and then hands the trimmed email to the presenter,
 * which reports back through the view methods: progress, errors, a try-again prompt, or success,
 * which closes the screen. The presenter is released in onDestroy.
 */
package com.solviria.eventsthatflow.ui.component.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannedString
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.databinding.ActivityForgotPasswordBinding
import com.solviria.eventsthatflow.ui.component.login.presenter.ForgotPasswordPresenter
import com.solviria.eventsthatflow.ui.component.login.view.ForgotPasswordView
import com.solviria.eventsthatflow.utils.NetworkUtils
import com.solviria.eventsthatflow.utils.OnSwipeTouchListener
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.alertInternetError
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog

class ForgotPasswordActivity : BaseLoginActivity(), ForgotPasswordView {
    
    private lateinit var binding: ActivityForgotPasswordBinding
    /**
     * Created on first access with this activity as its view; if no reset was ever requested, the
     * onDestroy call is what creates it.
     */
    private val presenter: ForgotPasswordPresenter by lazy { ForgotPasswordPresenter(this) }
    
    /**
     * Recomputed on every read from the field's current text, with leading and trailing characters
     * up to the space code (spaces, tabs, newlines and other control characters) removed.
     */
    private val email get() = binding.email.text.toString().trim { it <= ' ' }

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password)
        binding.includeLogo.apply {
            logoText.show(isShow = AppBuildConfig.get().TEXT_LOGIN_LOGO)
            logo.hide(isHide = AppBuildConfig.get().TEXT_LOGIN_LOGO)
        }
        binding.root.applyEdgeToEdge()
        changeStatusBarIconToLight()
        binding.includeLogo.root.applyOnlyPaddingSystemWindows(top = true)
        // The top inset goes to the logo block and the bottom inset to the content as padding,
        // keeping both clear of the system bars in the edge-to-edge layout.
        binding.content.applyOnlyPaddingSystemWindows(bottom = true)
    }
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Pre-fills the field with the email given to start, so the user starts from that value
        // and can edit it.
        binding.email.setText(intent.getStringExtra(EXTRA_EMAIL))
        binding.reset.setOnClickListener { resetPassword() }   
        binding.rootActivityContent.setOnTouchListener(object : OnSwipeTouchListener(this) {
            override fun onSwipeRight() {
                super.onSwipeRight()
                finish()
            }
        })
        startBackgroundAnimation()
    }
    
    override fun onDestroy() {
        // Called before super.onDestroy so the presenter is notified while the activity is still
        // alive.
        presenter.onDestroy()
        super.onDestroy()
    }
    
    // -- View --------------------------------------------------------------------------------------
    override fun showError(message: String) = alert(message = SpannedString.valueOf(message), titleRes = R.string.error)
    override fun showProgress(isShow: Boolean) = binding.progress.show(isShow)
    /**
     * A successful reset simply closes this screen, returning to whatever launched it.
     */
    override fun resetSuccess() = finish()
    override fun showTryAgain(isNoInternet: Boolean, tryAgainAction: (() -> Unit)?) {
        // Only the no-internet dialog gets the retry callback, and a null callback makes its
        // action do nothing; the other branch shows the generic dialog with no retry attached.
        if (isNoInternet) alertInternetError { tryAgainAction?.invoke() } else showTryAgainDialog()
    }
    
    override fun getBackgroundView(): ImageView = binding.bg
    
    // -- Actions -----------------------------------------------------------------------------------
    private fun resetPassword() {
        // Offline taps never reach the presenter; they show the connection-unavailable message
        // through the same error dialog used for presenter errors.
        if (NetworkUtils.isNetworkAvailable(this)) presenter.resetPassword(email) else showError(getString(R.string.connection_unavailable))
    }
    
    companion object {
        /**
         * EXTRA_EMAIL is used both by start to put the value and by onPostCreate to read it, so
         * the key only has to match itself.
         */
        private const val EXTRA =  "com.solviria.eventsthatflow.ui.component.login.ForgotPasswordActivity#"
        private const val EXTRA_EMAIL = "$EXTRA#email"
        
        /**
         * Entry point for this screen; the email passed here is only a starting value the user can
         * edit before resetting.
         */
        fun start(context: Context, email: String) {
            val intent = Intent(context, ForgotPasswordActivity::class.java)
            intent.putExtra(EXTRA_EMAIL, email)
            context.startActivity(intent)
        }
    }
}
