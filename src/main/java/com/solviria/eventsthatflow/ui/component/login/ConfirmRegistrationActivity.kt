/*
 * Shows a confirmation screen after sign-up, greeting the user by first name and naming the email
 * the invite went to, both read from a Registration passed in by start. onCreate sets up the
 * binding, edge-to-edge insets and the entering slide animation, and reads the Registration.
 * onPostCreate, which runs after it, fills the texts, wires the sign-in button and a swipe-right
 * gesture on the background, then starts the background animation. Leaving through finish plays
 * the reverse slide, while sign-in rebuilds a task of the start and login screens.
 */
package com.solviria.eventsthatflow.ui.component.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannedString
import android.widget.ImageView
import androidx.core.app.TaskStackBuilder
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.databinding.ActivityConfirmRegistrationBinding
import com.solviria.eventsthatflow.ui.component.login.model.Registration
import com.solviria.eventsthatflow.ui.component.login.presenter.ConfirmRegistrationPresenter
import com.solviria.eventsthatflow.ui.component.login.view.ConfirmRegistrationView
import com.solviria.eventsthatflow.utils.OnSwipeTouchListener
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyMarginSystemWindows
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.show

class ConfirmRegistrationActivity : BaseLoginActivity(), ConfirmRegistrationView {
    lateinit var presenter: ConfirmRegistrationPresenter
    override fun emailWasVerify() {
    }
    
    private lateinit var binding: ActivityConfirmRegistrationBinding
    private var registration: Registration? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_registration)
        // Null if the activity was launched without this extra, in which case the registration!!
        // reads in onPostCreate throw; start always supplies it.
        registration = intent.getParcelableExtra(EXTRA_REGISTRATION)
        
        binding.apply {
            root.applyEdgeToEdge()
            changeStatusBarIconToLight()
            // The logo block takes the top system-bar inset as padding and the sign-in button
            // takes the bottom inset as margin, so neither sits under the bars in the edge-to-edge
            // layout.
            includeLogo.root.applyOnlyPaddingSystemWindows(top = true)
            signIn.applyOnlyMarginSystemWindows(bottom = true)
        }
        // Slide-in from the right on entry; finish plays the mirrored pair so leaving slides back
        // out to the right.
        overridePendingTransition(R.anim.slide_in_right_without_fade, R.anim.slide_out_left_without_fade)
    }
    
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        binding.includeLogo.apply {
            // TEXT_LOGIN_LOGO goes to isShow for the text logo and to isHide for the image logo,
            // so the one flag switches the two in opposite directions.
            logoText.show(isShow = AppBuildConfig.get().TEXT_LOGIN_LOGO)
            logo.hide(isHide = AppBuildConfig.get().TEXT_LOGIN_LOGO)
        }
        
        // A right swipe anywhere on the background image closes the screen through finish, so it
        // also gets the exit animation.
        getBackgroundView().setOnTouchListener(object : OnSwipeTouchListener(this) {
            override fun onSwipeRight() {
                super.onSwipeRight()
                finish()
            }
        })
        
        // Both strings are format resources; the first name and the email are substituted into
        // them.
        binding.welcome.text = getString(R.string.confirm_registration_welcome, registration!!.firstName)
        binding.sendMessage.text = getString(R.string.confirm_registration_invite_member, registration!!.email)
        binding.signIn.setOnClickListener { goToLoginScreen() }
        
        startBackgroundAnimation()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_left_without_fade, R.anim.slide_out_right_without_fade)
    }
    
    override fun registerSuccess() {
    
    }
    
    override fun showErrorMessage(message: String) {
        alert(message = SpannedString.valueOf(message), titleRes = R.string.error)
    }
    
    override fun showProgress(isShow: Boolean) {
        binding.progress.show(isShow)
    }
    
    override fun getBackgroundView(): ImageView = binding.bg

    private fun goToLoginScreen() {
        // TaskStackBuilder starts the first intent in a new, cleared task, so the current screens
        // are dropped and going back from the login screen returns to the start screen rather than
        // here.
        TaskStackBuilder.create(this)
                .addNextIntent(Intent(this, StartActivity::class.java))
                .addNextIntent(Intent(this, LoginActivity::class.java))
                .startActivities()
    }
    
    companion object {
        private const val EXTRA = "com.solviria.eventsthatflow.ui.component.login.ConfirmRegistrationActivity"
        private const val EXTRA_REGISTRATION = "$EXTRA#registration"
        
        /**
         * Entry point for this screen; the registration is stored under EXTRA_REGISTRATION, the
         * key onCreate reads back with getParcelableExtra.
         */
        fun start(context: Context, registration: Registration) {
            val intent = Intent(context, ConfirmRegistrationActivity::class.java)
            intent.putExtra(EXTRA_REGISTRATION, registration)
            context.startActivity(intent)
        }
    }
}
