/*
 * Runs a rich-text editing screen and returns its HTML to the caller. A caller launches it with
 * the intent from getStartIntent. onCreate styles the toolbar from that intent's extras, then
 * places a RichEditorFragment seeded with the incoming HTML. The fragment reports validity through
 * isValid, which turns the toolbar's OK button on or off. OK returns the fragment's HTML as an OK
 * result; the back arrow finishes without setting one.
 */
package com.solviria.eventsthatflow.ui.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.replaceFragment

class RichEditorActivity : AdminActivity(), RichEditorFragment.Validator {
    /**
     * Assigned only at the end of onCreate; save reads it, so the OK button must not fire before
     * onCreate finishes.
     */
    private lateinit var fragment: RichEditorFragment

    private var secondColor: Int? = null
    private var html: String? = null

    private val toolbar: AppToolbar by lazy { findViewById<AppToolbar>(R.id.toolbar) }
    private val appBar: AppBarLayout by lazy { findViewById<AppBarLayout>(R.id.app_bar) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_editor)
        setupToolbar()
        val contentView = findViewById<ViewGroup>(R.id.main_content)
        contentView.applyEdgeToEdge()
        changeStatusBarIconToLight()
        appBar.apply {
            // The existing top padding is zeroed first, so after the next call the only top
            // padding is what applyOnlyPaddingSystemWindows sets.
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            applyOnlyPaddingSystemWindows(top = true)
        }
        // The HTML extra may be null, and a missing allow-empty flag falls back to false. The
        // returned instance is kept so that save can read the edited HTML.
        fragment = replaceFragment(
            R.id.fragment_container,
            RichEditorFragment.newInstance(
                html = intent?.getStringExtra(EXTRA_HTML),
                allowEmptyResult = intent?.getBooleanExtra(EXTRA_ALLOW_EMPTY_RESULT, false)
                    ?: false,
            )
        )
    }

    /**
     * This is the fragment's callback through the Validator interface; the OK button follows each
     * validity change the fragment reports.
     */
    override fun isValid(valid: Boolean) {
        if (valid) toolbar.enableOkButton()
        else toolbar.disableOkButton()
    }

    private fun setupToolbar() {
        intent?.let { intent ->
            toolbar.title = intent.getStringExtra(EXTRA_TITLE) ?: "Editor"
            // A missing main colour falls back to the default messaging colour.
            appBar.setBackgroundColor(
                intent.getIntExtra(
                    EXTRA_MAIN_COLOR,
                    DefaultAppearance.Color.messagingMainColor
                )
            )
            // Zero means no tint was given, so a value of 0 leaves the toolbar's menu items and
            // text views at their current colours.
            val toolbarColor = intent.getIntExtra(EXTRA_TOOLBAR_COLOR, 0).takeIf { it != 0 }
            toolbarColor?.also {
                toolbar.setMenuItemsTint(it)
                toolbar.setTextViewsColor(it)
            }
            // The second color is read but not applied anywhere
            intent.getIntExtra(EXTRA_SECOND_COLOR, 0).takeIf { it != 0 }?.let { }
            intent.getStringExtra(EXTRA_HTML)?.let { html = it }
        }
        toolbar.showArrow()
        // Finishing here sets no result, so the caller gets the activity's default cancelled
        // result.
        toolbar.setNavigationOnClickListener { finish() }
        toolbar.setOkButton(R.string.save) {
            save()
        }
    }

    private fun save() {
        val resultIntent = Intent().apply {
            putExtra(EXTRA_HTML, fragment.getHtml())
        }
        // The result carries the fragment's HTML under the EXTRA_HTML key.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    companion object {
        private const val EXTRA_TITLE = "com.solviria.eventsthatflow.ui.common.RichEditorActivity#title"
        private const val EXTRA_MAIN_COLOR =
            "com.solviria.eventsthatflow.ui.common.RichEditorActivity#main_color"
        private const val EXTRA_SECOND_COLOR =
            "com.solviria.eventsthatflow.ui.common.RichEditorActivity#second_color"
        private const val EXTRA_TOOLBAR_COLOR =
            "com.solviria.eventsthatflow.ui.common.RichEditorActivity#toolbar_color"
        private const val EXTRA_HTML = "com.solviria.eventsthatflow.ui.common.RichEditorActivity#html"
        private const val EXTRA_ALLOW_EMPTY_RESULT =
            "com.solviria.eventsthatflow.ui.common.RichEditorActivity#allow_empty_result"
        /**
         * This has the same string value as EXTRA_HTML, the key save writes to, so callers read
         * the returned HTML with RESULT_HTML.
         */
        const val RESULT_HTML = "com.solviria.eventsthatflow.ui.common.RichEditorActivity#html"
        /**
         * Builds the launch intent and writes every argument under its matching key, including the
         * optional colours and HTML even when they are null.
         */
        fun getStartIntent(
            context: Context,
            title: String,
            mainColor: Int? = null,
            secondColor: Int? = null,
            toolbarColor: Int? = null,
            html: String? = null,
            allowEmptyResult: Boolean = false
        ) =
            Intent(context, RichEditorActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_MAIN_COLOR, mainColor)
                putExtra(EXTRA_SECOND_COLOR, secondColor)
                putExtra(EXTRA_TOOLBAR_COLOR, toolbarColor)
                putExtra(EXTRA_HTML, html)
                putExtra(EXTRA_ALLOW_EMPTY_RESULT, allowEmptyResult)
            }
    }

}
