/*
 * Runs a single-sign-on login inside a WebView and hands the credential it yields to a presenter.
 * Once old cookies are cleared, the portal page loads with JavaScript on and a bridge object
 * attached. After each page finishes, injected script reports the page URL to the bridge. When
 * that URL ends with the success marker, work moves to the main thread, the page host is checked
 * against the portal, and the page's GetApiLogin() result is passed to the presenter. The
 * presenter answers through the SSOLoginView callbacks, and isSuccess lets extraction run at most
 * once per activity.
 */
package com.solviria.eventsthatflow.ui.component.login

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannedString
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseActivity
import com.solviria.eventsthatflow.databinding.ActivitySsoLoginBinding
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.component.login.presenter.SSOLoginPresenter
import com.solviria.eventsthatflow.ui.component.login.view.SSOLoginView
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.Internal
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.isVisible
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONTokener

class SSOLoginActivity : BaseActivity(), SSOLoginView {
    companion object {
        /**
         * URL suffix the bridge looks for, matched with endsWith against the full reported
         * location, fragment included.
         */
        private const val success = "#cmdAuthSuccess"
        // The SSO portal's address: the system property app.sso.url points it elsewhere.
        private val ssoUrl: String = System.getProperty("app.sso.url", "https://stage.sso-portal.example/account/ssologon/client")
    }

    /**
     * Assigned in onCreate; every later callback relies on it being set.
     */
    private lateinit var binding: ActivitySsoLoginBinding
    /**
     * Set to true before the credential is requested and never reset, so later success reports are
     * ignored.
     */
    private val isSuccess = AtomicBoolean(false)

    /**
     * Created on first use, so onDestroy creates it if no login ran.
     */
    private val presenter: SSOLoginPresenter by lazy { SSOLoginPresenter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_sso_login)

        binding.toolbar.showArrow()
        binding.appBar.setBackgroundColor(DefaultAppearance.Color.messagingSectionColor)
        binding.toolbar.setTextViewsColor(DefaultAppearance.Color.notificationsBlack)
        binding.toolbar.setMenuItemsTint(DefaultAppearance.Color.notificationsBlack)
        binding.toolbar.setTitle(R.string.log_in)

        binding.root.applyEdgeToEdge()

        changeStatusBarIconToLight()

        binding.appBar.applyOnlyPaddingSystemWindows(top = true)
        binding.content.applyOnlyPaddingSystemWindows(bottom = true)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Start the SSO page only once old session cookies are cleared
        CookieManager.getInstance().removeAllCookies {
            showWebView()
        }
    }

    override fun onDestroy() {
        // The presenter is released before the base class tears down the activity.
        presenter.onDestroy()

        super.onDestroy()
    }

    override fun showProgress(isShow: Boolean) {
        binding.progress.show(isShow)
    }

    override fun haveNoEvent() {
        showError(this@SSOLoginActivity.getString(R.string.have_no_event_alert))
    }

    override fun showError(message: String) {
        alert(SpannedString.valueOf(message), titleRes = R.string.error, buttonTextRes = null)
    }

    override fun loginSuccess() {
        goToHomeScreen()
    }

    /**
     * CLEAR_TASK with NEW_TASK leaves the main screen as the only activity in a fresh task, so
     * Back cannot return to this login screen.
     */
    private fun goToHomeScreen() {
        Internal.createIntent(this, MainDrawerActivity::class.java, arrayOf()).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }.let {
            startActivity(it)
        }

        finish()
    }

    //region SSO login

    @SuppressLint("SetJavaScriptEnabled")
    private fun showWebView() {
        binding.webViewSsoWebView.run {
            settings.javaScriptEnabled = true
            loadUrl(ssoUrl)
        }

        val successJavaScriptInterface = SuccessJavaScriptInterface()
        binding.webViewSsoWebView.addJavascriptInterface(successJavaScriptInterface, successJavaScriptInterface.name)

        // Every finished page, redirects included, triggers one URL report to the bridge, which is
        // how success is noticed without the page calling the app itself.
        val webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // Report the current page URL back to the app through the JS bridge
                view?.loadUrl("javascript:window.${successJavaScriptInterface.name}.onUrlChange(window.location.href);")
            }

            // This override also fires for failed subresources, not only the main page, and each
            // failure opens the try-again dialog.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)

                showTryAgainDialog()
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // False lets the WebView follow every navigation itself, keeping redirects inside
                // the portal flow.
                return false
            }
        }

        val chromeClient = object : WebChromeClient() {
            // With 40 the bar is shown if hidden and set to 40, and with 100 it is set to 100 and
            // then hidden.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (newProgress < 100 && !binding.progressSsoProgress.isVisible()) binding.progressSsoProgress.show()

                binding.progressSsoProgress.progress = newProgress

                if (newProgress == 100) binding.progressSsoProgress.gone()
            }
        }

        binding.webViewSsoWebView.webChromeClient = chromeClient
        binding.webViewSsoWebView.webViewClient = webViewClient
    }

    @SuppressLint("CheckResult")
    fun getCredential() {
        if (isSuccess.get()) return

        // Only a page whose scheme and host match the portal address may supply a credential. Any
        // other page returns here without setting isSuccess.
        if (!isSsoPage(binding.webViewSsoWebView.url)) return

        isSuccess.set(true)

        binding.webViewSsoWebView.gone()
        // Hide the page before pulling the credential, so the user never sees the portal page once
        // success is detected. The callback gets the JS result serialised as JSON: a string value
        // arrives quoted and escaped, no value as null.
        binding.webViewSsoWebView.evaluateJavascript("GetApiLogin();") {
            // A result of "\"abc\"" yields abc, while "null", numbers or objects are not a String
            // and give null, which leads to the try-again dialog.
            val credential = it.takeIf { it.isNotEmpty() }?.let { JSONTokener(it).nextValue() as? String }
            if (!credential.isNullOrEmpty())
                try {
                    this@SSOLoginActivity.doLogin(credential)
                } catch (e: Exception) {
                    L.e(e)
                    showTryAgainDialog()
                }
            else
                showTryAgainDialog()
        }
    }

    private fun doLogin(credential: String) {
        presenter.login(credential)
    }

    /**
     * A null URL gives false. The host is compared ignoring case, but the scheme must match
     * exactly.
     */
    private fun isSsoPage(url: String?): Boolean {
        val uri = Uri.parse(url ?: return false)
        val sso = Uri.parse(ssoUrl)
        return uri.scheme == sso.scheme && uri.host.equals(sso.host, ignoreCase = true)
    }

    private class AuthCredential {
        var login: String? = null
        var password: String? = null

        fun isNotEmpty(): Boolean {
            return !login.isNullOrEmpty() && !password.isNullOrEmpty()
        }

        fun fixData() {
            login = login?.drop(1)
            login = login?.dropLast(1)
            password = password?.drop(1)
            password = password?.dropLast(1)
        }
    }

    /**
     * Its methods are called from JavaScript on a WebView thread, not the main thread.
     */
    inner class SuccessJavaScriptInterface {
        /**
         * The page reaches this object as window.success, the same name the injected script uses.
         */
        val name: String = "success"

        @JavascriptInterface
        fun onUrlChange(url: String) {
            L.e(url)

            if (url.endsWith(success)) {
                // Moves to the main thread because getCredential touches the WebView.
                launch(Dispatchers.Main) {
                    getCredential()
                }
            }
        }
    }

    //endregion
}
