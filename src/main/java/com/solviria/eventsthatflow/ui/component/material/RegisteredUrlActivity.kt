/*
 * Shows a registered URL in a WebView on a pop-up screen, with a toolbar, a progress bar and an
 * app bar tinted from launch extras. The companion object builds the launch Intent; onCreate sets
 * up the views; onPostCreate reads the material id and optional RegisteredUrl and passes them to
 * RegisteredUrlPresenter. The presenter then calls back through the RegisteredUrlView methods to
 * show progress, load the URL, set the title, raise an error alert or hand the URL to deep-link
 * handling. The lazy view fields are first read in onCreate after setContentView, so the layout
 * exists before any lookup result is cached.
 */
package com.solviria.eventsthatflow.ui.component.material

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.analytics.AppLogParams
import com.solviria.eventsthatflow.domain.model.material.RegisteredUrl
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.material.presenter.RegisteredUrlPresenter
import com.solviria.eventsthatflow.ui.component.material.view.RegisteredUrlView
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.ui.main.PopUpActivity
import com.solviria.eventsthatflow.ui.widget.AppProgressBar
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.analytics.server.AppAnalytics
import com.solviria.eventsthatflow.utils.analytics.server.keys.LogEventKey
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.fixInsets

class RegisteredUrlActivity : PopUpActivity(), RegisteredUrlView {

    /**
     * Picks a color in a fixed order: an explicit color extra, then the deep-link appearance, then
     * the materials appearance. For example, a launch with no color and isDeeplink true uses the
     * "ACTION_VIEW" main color. The value -1 counts as "no color", since getIntExtra returns it
     * when the extra is missing or null.
     */
    private val appearanceColor: Int by lazy {
        when {
            intent.getIntExtra(EXTRA_APPEARANCE_COLOR, -1) != -1 ->
                intent.getIntExtra(EXTRA_APPEARANCE_COLOR, AppearanceHandler
                        .getAppearance("MATERIALS_IPHONE").mainColor)

            intent.getBooleanExtra(EXTRA_IS_DEEPLINK, false) ->
                AppearanceHandler.getAppearance("ACTION_VIEW").mainColor

            else ->
                AppearanceHandler.getAppearance("MATERIALS_IPHONE").mainColor
        }
    }

    /**
     * Created on first use with this activity as its view, so callbacks land on the methods below.
     */
    private val presenter: RegisteredUrlPresenter by lazy { RegisteredUrlPresenter(this) }
    private val progressBar: AppProgressBar by lazy { findViewById<AppProgressBar>(R.id.progress_bar) }
    private val webView: WebView by lazy { findViewById<WebView>(R.id.web_view) }
    private val toolbar: AppToolbar by lazy { findViewById<AppToolbar>(R.id.toolbar) }
    private val appBar: AppBarLayout by lazy { findViewById<AppBarLayout>(R.id.app_bar) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_material_registered_url)


        // Reading appearanceColor here resolves the lazy color once, from the intent this activity
        // was started with.
        appBar.setBackgroundColor(appearanceColor)
        toolbar.showArrow()
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        setupWebView()
        // Runs after setContentView, because frame_layout only exists once the layout is inflated.
        findViewById<ViewGroup>(R.id.frame_layout).fixInsets()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Falls back to -1 when no id was given; the presenter receives it unchanged.
        val materialId: Long = intent.getLongExtra(EXTRA_MATERIAL_ID, -1L)
        val registeredUrl: RegisteredUrl? = intent.getParcelableExtra(EXTRA_REGISTERED_URL)

        // Runs after onCreate, so the views and WebView settings are ready before the presenter
        // calls back into them.
        presenter.initialize(materialId, registeredUrl)

        AppAnalytics.get().logEvent(LogEventKey.REGISTEREDURL_OPEN,
                AppLogParams(registeredUrlId = materialId,
                        mNotificationId = intent.getLongExtra(EXTRA_M_NOTIFICATION_ID, -1L).let { mId ->
                            if (mId == -1L) null else mId
                        }))
    }

    override fun showProgress() {
        progressBar.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the WebView's layout space while the page is hidden
        // behind the spinner.
        webView.visibility = View.INVISIBLE
    }

    override fun hideProgress() {
        progressBar.visibility = View.GONE
        webView.visibility = View.VISIBLE
    }

    override fun loadUrl(url: String) {
        // Hands "tel:" URLs to the dialer instead of the WebView and leaves this screen.
        if (url.startsWith("tel:")) {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
            onBackPressed()
        }
        webView.loadUrl(url)
    }

    override fun setWindowTitle(title: String) {
        val receivedTitle: CharSequence? = intent.getStringExtra(EXTRA_TITLE)
        // A non-empty title extra takes priority over the presenter's title: extra "Guide" shows
        // "Guide", while a null or empty extra shows the presenter's title.
        if (receivedTitle.isNullOrEmpty()) {
            toolbar.title = title
        } else {
            toolbar.title = intent.getStringExtra(EXTRA_TITLE)
        }

    }

    override fun showRequiredDataAlert() {
        // Closes the screen once the user dismisses the error, because there is no data to show.
        alert(messageRes = R.string.try_again, titleRes = R.string.error, action = { finish() })
    }

    override fun openDeepLink(url: String) {
        // Finishes after dispatching, so this screen is not left on the back stack behind the
        // deep-link target.
        MainDrawerActivity.executeDeepLink(this, url)
        finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val settings = webView.settings
        // Enables JavaScript, which pages in the WebView need to run scripts.
        settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient()
    }

    companion object {
        /**
         * Public, unlike the other keys, so code outside this class can read or set the material
         * id extra.
         */
        const val EXTRA_MATERIAL_ID = "com.solviria.eventsthatflow.MATERIAL_ID"
        private const val EXTRA_REGISTERED_URL = "com.solviria.eventsthatflow.ui.component.material#REGISTERED_URL"
        private const val EXTRA_M_NOTIFICATION_ID = "com.solviria.eventsthatflow.ui.component.material#EXTRA_M_NOTIFICATION_ID"
        private const val EXTRA_TITLE = "com.solviria.eventsthatflow.ui.component.material.RegisteredUrlActivity#extra_title"
        private const val EXTRA_ACTIVITY_ID = "com.solviria.eventsthatflow.ui.component.material.RegisteredUrlActivity#extra_activity_id"
        private const val EXTRA_PROGRESS = "com.solviria.eventsthatflow.ui.component.material.RegisteredUrlActivity#extra_progress"
        private const val EXTRA_IS_DEEPLINK = "com.solviria.eventsthatflow.ui.component.material.RegisteredUrlActivity#extra_is_deeplink"
        private const val EXTRA_APPEARANCE_COLOR = "com.solviria.eventsthatflow.ui.component.material.RegisteredUrlActivity#appearanceColor"

        fun start(context: Context,
                  materialId: Long,
                  registeredUrl: RegisteredUrl? = null,
                  mNotificationId: Long? = null,
                  title: String? = null,
                  activityId: Long? = null,
                  progress: Double? = null,
                  isDeeplink: Boolean = false,
                  integer: Int? = null) {

            // Thin wrapper that starts the Intent built by getIntent with the same arguments.
            context.startActivity(getIntent(context, materialId, registeredUrl, mNotificationId, title, activityId, progress, isDeeplink, integer))
        }

        fun getIntent(context: Context,
                      materialId: Long,
                      registeredUrl: RegisteredUrl? = null,
                      mNotificationId: Long? = null,
                      title: String? = null,
                      activityId: Long? = null,
                      progress: Double? = null,
                      isDeeplink: Boolean = false,
                      integer: Int? = null): Intent {
            // Every extra is written, including nulls, and reading a missing or null extra gives
            // the defaults used above.
            return Intent(context, RegisteredUrlActivity::class.java).apply {
                putExtra(EXTRA_MATERIAL_ID, materialId)
                putExtra(EXTRA_REGISTERED_URL, registeredUrl)
                putExtra(EXTRA_M_NOTIFICATION_ID, mNotificationId)
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_ACTIVITY_ID, activityId)
                putExtra(EXTRA_PROGRESS, progress)
                putExtra(EXTRA_IS_DEEPLINK, isDeeplink)
                putExtra(EXTRA_APPEARANCE_COLOR, integer)
            }
        }

    }
}
