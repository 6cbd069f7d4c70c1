/*
 * Start screen of the login flow: it inflates the layout, fits it to edge-to-edge drawing, and
 * then wires two buttons and a policy link from build settings. AppBuildConfig.get() decides
 * whether the screen offers SSO plus an external login, or account creation plus a normal login,
 * and what flag the policy link gets. The buttons are wired in onPostCreate, which Android calls
 * after onCreate, so binding is already set by then.
 */
package com.solviria.eventsthatflow.ui.component.login

import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.databinding.ActivityStartBinding
import com.solviria.eventsthatflow.utils.extention.Internal
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyMarginSystemWindows
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.browse
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.show

class StartActivity : BaseLoginActivity() {
    /**
     * Set in onCreate; reading it earlier, including through getBackgroundView, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityStartBinding

    override fun getBackgroundView(): ImageView {
        return binding.bg
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_start
        )
        // The two calls get opposite flags from TEXT_LOGIN_LOGO, so the text logo and the image
        // logo always get different values.
        binding.includeLogo.logoText.show(AppBuildConfig.get().TEXT_LOGIN_LOGO)
        binding.includeLogo.logo.show(!AppBuildConfig.get().TEXT_LOGIN_LOGO)

        binding.root.applyEdgeToEdge()
        this.changeStatusBarIconToLight()

        binding.viewPolicy.applyOnlyMarginSystemWindows(bottom = true)
        binding.includeLogo.root.applyOnlyPaddingSystemWindows(top = true)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // With SSO enabled, signUp is labelled log in and opens SSOLoginActivity, and logIn
        // becomes the external login that opens LoginActivity; otherwise signUp opens
        // RegistrationActivity and logIn opens LoginActivity.
        if (AppBuildConfig.get().ENABLE_SSO_LOGIN) {
            binding.signUp.setText(R.string.log_in)
            binding.signUp.setOnClickListener { startActivity(Internal.createIntent(this, SSOLoginActivity::class.java)) }

            binding.logIn.setText(R.string.external_log_in)
            binding.logIn.setOnClickListener { startActivity(Internal.createIntent(this, LoginActivity::class.java)) }
        } else {
            binding.signUp.setText(R.string.create_account)
            binding.signUp.setOnClickListener {
                startActivity(
                    Internal.createIntent(
                        this,
                        RegistrationActivity::class.java
                    )
                )
            }

            binding.logIn.setText(R.string.log_in)
            binding.logIn.setOnClickListener {
                startActivity(
                    Internal.createIntent(
                        this,
                        LoginActivity::class.java
                    )
                )
            }
        }

        // This runs after both branches, so the logIn text colour is the same whichever mode the
        // build uses.
        binding.logIn.setTextColor(ColorStateList.valueOf(this.getResColor(id = R.color.login_big_button_text_color)))

        // The click listener is attached whatever flag hide gets, and PRIVACY_POLICY_URL is read
        // again on each click.
        binding.viewPolicy.hide(!AppBuildConfig.get().ENABLE_PRIVACY_POLICY)
        binding.viewPolicy.setOnClickListener { this.browse(AppBuildConfig.get().PRIVACY_POLICY_URL) }

        startBackgroundAnimation()
    }


}
