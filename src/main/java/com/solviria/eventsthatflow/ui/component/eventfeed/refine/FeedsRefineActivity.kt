/*
 * Hosts a screen for picking one feed filter and returns the choice to the caller as an activity
 * result. A caller builds the launch intent with getStarerIntent, passing the current model and a
 * colour. onCreate wires the toolbar and the colour, and onPostCreate attaches the
 * FeedsRefineFragment. Apply reads the selection back from that fragment into the result extras.
 * Cancel finishes without setting a result, so the caller gets the platform default
 * RESULT_CANCELED.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.refine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight

class FeedsRefineActivity : AdminActivity() {

    private val toolbar by lazy { findViewById<AppToolbar>(R.id.toolbar) }

    private val appBar by lazy {
        findViewById<AppBarLayout>(R.id.app_bar)
    }

    /**
     * Falls back to the "PROFILE_IPHONE" appearance's main colour when the launch intent carries
     * no colour extra.
     */
    private val appearanceColor by lazy {
        intent.getIntExtra(
            EXTRA_APPEARANCE_COLOR,
            AppearanceHandler.getAppearance("PROFILE_IPHONE").mainColor
        )
    }

    /**
     * Reuses the fragment already in the container, such as the one restored after recreation, and
     * only otherwise builds a new one from the intent's model and colour.
     */
    private val fragment : FeedsRefineFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.profile_feeds_refine_fragment) as? FeedsRefineFragment
            ?: FeedsRefineFragment.newInstance(
            FeedsRefineFragmentConfig(refineModel, appearanceColor)
        )
    }

    private val refineModel by lazy {
        intent.getSerializableExtra(EXTRA_REFINE_MODEL) as? FeedsRefineModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_feeds_refine)
        toolbar.setTitle(getString(R.string.refine_title).toUpperCase())
        toolbar.setOkButton(getString(R.string.apply)){
            finishWithResult()
        }
        toolbar.setCancelButton(getString(R.string.cancel)) {
            finish()
        }

        appBar.setBackgroundColor(appearanceColor)

        findViewById<View>(R.id.main_content).run {
            applyEdgeToEdge()
            this@FeedsRefineActivity.changeStatusBarIconToLight()
        }

        appBar.run {
            // Zeroes the top padding while keeping the other three sides, so the top system-window
            // padding applied next is the only top padding.
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            applyOnlyPaddingSystemWindows(top = true)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Adds the fragment only when the container is empty, so a restored fragment is not added
        // a second time.
        if (supportFragmentManager.findFragmentById(R.id.profile_feeds_refine_fragment) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.profile_feeds_refine_fragment, fragment)
                .commit()
        }
    }

    private fun finishWithResult() {
        val intent = Intent()
        // getFilter must run before getSelectedCount, because it stores the current selection that
        // the count is derived from.
        intent.putExtra(RESULT_EXTRA_REFINE_MODEL, fragment.getFilter())
        intent.putExtra(RESULT_EXTRA_COUNT, fragment.getSelectedCount())

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {

        /**
         * The model may be null, which means no filter is preselected on the screen.
         */
        fun getStarerIntent(context: Context, model: FeedsRefineModel?, appearanceColor: Int): Intent {
            return Intent(context, FeedsRefineActivity::class.java).apply {
                putExtra(EXTRA_REFINE_MODEL, model)
                putExtra(EXTRA_APPEARANCE_COLOR, appearanceColor)
            }
        }

        private const val EXTRA_REFINE_MODEL = "com.solviria.eventsthatflow.ui.component.eventfeed.refine.FeedsRefineActivity#refine_model"

        private const val EXTRA_APPEARANCE_COLOR = "com.solviria.eventsthatflow.ui.component.eventfeed.refine.FeedsRefineActivity#appearance_color"

        /**
         * Callers read these keys from the result intent: the chosen model, which may be null, and
         * a count of 0 or 1.
         */
        const val RESULT_EXTRA_REFINE_MODEL = "com.solviria.eventsthatflow.ui.component.eventfeed.refine.FeedsRefineActivity#result_extra_refine_model"

        const val RESULT_EXTRA_COUNT = "com.solviria.eventsthatflow.ui.component.eventfeed.refine.FeedsRefineActivity#result_extra_count"

    }
}
