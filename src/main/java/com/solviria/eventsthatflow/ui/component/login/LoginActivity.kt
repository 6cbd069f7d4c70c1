/*
 * Runs the sign-in screen: it loads a full-screen background, reads the login and password fields
 * and hands them to LoginPresenter, which answers through the LoginView callbacks. A successful
 * sign-in stores the returned token and asks StorageSeminarPresenter to load a seminar. When that
 * load completes, loginComplete sends the user to onboarding on first launch and to
 * MainDrawerActivity otherwise. Link data carried by the launching or a later intent goes to
 * LoginPresenter.getToken. The token field is shared between successSignIn and startOnBoarding, so
 * sign-in must finish before onboarding is built.
 */
package com.solviria.eventsthatflow.ui.component.login

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod

import androidx.core.text.toSpanned
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.transition.Transition
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.databinding.ActivityLoginBinding
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.firebase.FirebaseSync
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.SimpleTarget
import com.solviria.eventsthatflow.ui.component.login.presenter.LoginPresenter
import com.solviria.eventsthatflow.ui.component.login.presenter.StorageSeminarPresenter
import com.solviria.eventsthatflow.ui.component.login.view.LoginView
import com.solviria.eventsthatflow.ui.component.login.view.StorageSeminarView
import com.solviria.eventsthatflow.ui.component.onboarding.OnboardingActivity
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.OnSwipeTouchListener
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.hideKeyboard
import com.solviria.eventsthatflow.utils.extention.boldify
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.popup
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.Internal
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.isVisible
import com.solviria.eventsthatflow.utils.extention.setOnDoneAction
import com.solviria.eventsthatflow.utils.extention.setSelectionToEnd
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

class LoginActivity: BaseLoginActivity(), LoginView, StorageSeminarView {

    // region variables

    private lateinit var binding: ActivityLoginBinding

    /**
     * Both presenters are built on first use; onDestroy touches each one, so a presenter that was
     * never used is created there just to be destroyed.
     */
    private val loginPresenter: LoginPresenter by lazy { LoginPresenter(this) }
    private val seminarPresenter: StorageSeminarPresenter by lazy { StorageSeminarPresenter(this) }

    /**
     * Null until successSignIn runs. While it stays null, startOnBoarding passes the typed
     * credentials instead of a token.
     */
    private var token: String? = null

    // endregion variables

    override fun getBackgroundView() = binding.bg

    /**
     * Left empty, so errors shown through alerts or popups stay until the user dismisses them.
     */
    override fun hideError() { }

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so getBackgroundView and every other binding access work only after
        // this assignment.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)

        // The image is requested at the screen's pixel size and set on rootContainer only when
        // ready; if the load fails, the layout's own background stays.
        GlideApp.with(this).asDrawable()
                .load(R.drawable.bg_login_screens)
                .into(object: SimpleTarget<Drawable>(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        binding.rootContainer.background = resource
                    }
                })

        // Both calls take the same config value, so the text logo and the image logo are switched
        // together.
        binding.includeLogo.logoText.show(AppBuildConfig.get().TEXT_LOGIN_LOGO)
        binding.includeLogo.logo.hide(AppBuildConfig.get().TEXT_LOGIN_LOGO)

        binding.root.applyEdgeToEdge()
        changeStatusBarIconToLight()
        binding.includeLogo.root.applyOnlyPaddingSystemWindows(false, true, false,false)
        binding.container.applyOnlyPaddingSystemWindows(false, false, false, true)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Link data is read here, after onCreate has built the views the presenter's callbacks
        // will touch.
        intent.data?.let { loginPresenter.getToken(it) }

        binding.textTermsPrivacy.movementMethod = LinkMovementMethod.getInstance()

        // A right swipe closes the screen. The same listener goes on both containers so the
        // gesture is caught whether the touch lands on the form or in the scrolling area.
        val listener = object: OnSwipeTouchListener(this) {
            override fun onSwipeRight() {
                super.onSwipeRight()
                finish()
            }
        }
        binding.container.setOnTouchListener(listener)
        binding.scrollContainer.setOnTouchListener(listener)

        binding.signIn.setOnClickListener { doLogin() }
        binding.help.setOnClickListener { goToForgotPassword() }

        // The cursor goes to the end of any prefilled text, and the keyboard Done action submits
        // just like the sign-in button.
        binding.passwordInput.setSelectionToEnd()
        binding.passwordInput.setOnDoneAction { doLogin() }
        binding.loginInput.setSelectionToEnd()
        // Focus is requested only when no link opened the screen. It is posted so that it runs
        // after the first layout pass.
        if (intent.data == null) {
            binding.loginInput.post { binding.loginInput.requestFocus() }
        }

        startBackgroundAnimation()
    }

    /**
     * Handles a link that arrives while this activity is already running, using the same token
     * path as onPostCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.data?.let { loginPresenter.getToken(it) }
    }

    override fun onDestroy() {
        // Presenters are released before the activity is torn down, so their callbacks stop before
        // the views go away.
        loginPresenter.onDestroy()
        seminarPresenter.onDestroy()
        super.onDestroy()
    }

    // endregion Lifecycle

    override fun successSignIn(token: String?) {
        // Saved before the seminar load so that startOnBoarding, reached later through
        // seminarLoadComplete, can use it.
        this.token = token
        seminarPresenter.loadSeminar()
    }

    override fun haveNoEvent() {
        alert(getString(R.string.have_no_event_alert).toSpanned(), buttonText = "Sing In".toSpanned())
    }

    override fun userAlreadyLogin() {
        val intent = Intent(this, MainDrawerActivity::class.java)
        // Clearing the task leaves MainDrawerActivity as the only screen, and finish removes this
        // one as well.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.action = "reload_seminar"
        startActivity(intent)
        finish()
    }

    override fun processError(it: Throwable) {
        // Failures are sent back to the login presenter, which decides what the view shows.
        loginPresenter.processResponseError(it)
    }

    override fun changeSeminar(seminarId: Long?) {
        // A seminar id from a link is loaded with fromLink set, unlike the plain load after
        // sign-in.
        seminarPresenter.loadSeminar(seminarId, fromLink = true)
    }

    override fun showProgress(isShow: Boolean) {
        binding.progress.show(isShow)
    }

    private fun goToForgotPassword() {
        // The trimmed login text is passed on, so the recovery screen gets whatever the user has
        // typed so far.
        ForgotPasswordActivity.start(this, binding.loginInput.text.toString().trim())
    }

    override fun seminarLoadComplete(seminar: Seminar) {
        // The seminar only gets logged; the next screen is chosen by loginComplete alone.
        L.d(seminar.id.toString())
        loginComplete()
    }

    override fun showError(error: String?) {
        alert(error?.toSpanned(), buttonTextRes = R.string.log_in)
    }

    override fun hideLoading() {
        binding.progress.gone()
    }

    override fun showError(isEmailValid: Boolean,
                           isEmailEmpty: Boolean,
                           isPasswordValid: Boolean,
                           isPasswordEmpty: Boolean) {
        val builder = SpannableStringBuilder()
        // Emptiness wins over validity: an empty email with an invalid password shows the
        // empty-fields message. If every flag reports valid and non-empty, the popup still appears
        // with an empty body.
        if (isEmailEmpty || isPasswordEmpty) {
            builder.append(getString(R.string.login_empty_email_or_password))
        } else if (!isEmailValid || !isPasswordValid) {
            builder.append(getString(R.string.login_incorrect_email_or_password))
        }

        popup(getString(R.string.sign_in).boldify(), titleColor = R.color.black_two, bodyText = builder,
            buttonText = getString(R.string.ok).toUpperCase().toSpanned(), buttonColor = R.color.oxford_blue)
    }

    //region Login

    private fun doLogin() {
        hideKeyboard()
        // A visible progress bar means a request is already running, so repeated taps are ignored.
        // The keyboard is hidden even then.
        if (binding.progress.isVisible()) return
        loginPresenter.signIn(login = binding.loginInput.text.toString().trim(),
                password = binding.passwordInput.text.toString().trim())
    }

    //endregion Login

    //region Background

    private fun loadStaticBackground(seminar: Seminar) {
        // DATA keeps the fetched source on disk. Both success and failure call loginComplete, so a
        // broken image never blocks navigation.
        GlideApp.with(this)
                .load(seminar.iPadBackgroundImagePath)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(object: SimpleTarget<Drawable>(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        loginComplete()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        loginComplete()
                    }
                })
    }

    //endregion Background

    private fun loginComplete() {
        // First launch goes to onboarding, and every later launch goes straight to the home
        // screen.
        if (AuthUtils.isFirstLaunch()) {
            startOnBoarding()
        } else {
            goToHomeScreen()
        }
    }

    private fun startOnBoarding() {
        var intent: Intent
        val token = this.token
        // With no token, onboarding gets the trimmed field contents. For example, after a link
        // sign-in the token is set and the fields are ignored.
        if (token == null) {
            intent = OnboardingActivity.getIntent(this,
                    binding.loginInput.text.toString().trim(), binding.passwordInput.text.toString().trim())
        } else {
            intent = OnboardingActivity.getIntent(this, token)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Set before finish, so the base activity skips its closing animation for this switch to
        // onboarding.
        withFinishAnimation = false
        startActivity(intent)
        finish()
    }

    private fun goToHomeScreen() {
        // The feed-update date is recorded before home opens, and a new task holding only
        // MainDrawerActivity is started with no extras.
        FirebaseSync.updateLastFeedUpdateDate()
        val intent = Internal.createIntent(this, MainDrawerActivity::class.java, emptyArray())
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

}
