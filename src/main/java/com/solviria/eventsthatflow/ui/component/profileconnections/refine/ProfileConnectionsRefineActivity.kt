/*
 * Screen for refining a user's profile connections list, launched for a result. getStarerIntent
 * packs the user ID, current refine model and appearance color into extras, and lazy properties
 * read them back to build a ProfileConnectionsRefineFragment, which is added only on first
 * creation. Apply returns the fragment's filter and its selected seminar count, while Cancel
 * finishes without setting a result.
 */
package com.solviria.eventsthatflow.ui.component.profileconnections.refine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows

import java.util.Locale

class ProfileConnectionsRefineActivity : AdminActivity() {
    companion object {
        /**
         * Result extras the caller reads after Apply: the chosen refine model and the number of
         * selected seminar IDs.
         */
        const val RESULT_EXTRA_REFINE_MODEL =
            "com.solviria.eventsthatflow.ui.component.profileconnections.refine.ProfileConnectionsRefineActivity#result_extra_refine_model"
        const val RESULT_EXTRA_COUNT =
            "com.solviria.eventsthatflow.ui.component.profileconnections.refine.ProfileConnectionsRefineActivity#result_extra_count"
        private const val EXTRA_USER_ID =
            "com.solviria.eventsthatflow.ui.component.profileconnections.refine.ProfileConnectionsRefineActivity#user_id"
        private const val EXTRA_REFINE_MODEL =
            "com.solviria.eventsthatflow.ui.component.profileconnections.refine.ProfileConnectionsRefineActivity#refine_model"
        private const val EXTRA_APPEARANCE_COLOR =
            "com.solviria.eventsthatflow.ui.component.profileconnections.refine.ProfileConnectionsRefineActivity#appearance_color"

        /**
         * If userId is null, the userId property later reads 0L.
         */
        fun getStarerIntent(context: Context, userId: Long?, refineModel: ProfileConnectionsRefineModel, appearanceColor: Int): Intent {
            val intent = Intent(context, ProfileConnectionsRefineActivity::class.java)
            intent.putExtra(EXTRA_USER_ID, userId)
            intent.putExtra(EXTRA_REFINE_MODEL, refineModel)
            intent.putExtra(EXTRA_APPEARANCE_COLOR, appearanceColor)

            return intent
        }
    }

    /**
     * The lazy views are first touched here, after setContentView, so findViewById can find them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_connections_refine)

        toolbar.title = getString(R.string.refine_title).uppercase(Locale.getDefault())
        toolbar.setOkButton(getString(R.string.apply)) {
            val intent = Intent()

            // If the fragment returns no filter, the result is still RESULT_OK but carries neither
            // extra. With three selected seminars, RESULT_EXTRA_COUNT is 3.
            fragment.getFilter()?.let { refineFilter ->
                intent.putExtra(RESULT_EXTRA_REFINE_MODEL, refineFilter)
                intent.putExtra(RESULT_EXTRA_COUNT, refineFilter.selectedSeminarIds.size)
            }

            setResult(RESULT_OK, intent)
            finish()
        }
        // Cancel finishes without calling setResult, so the caller sees the default canceled
        // result.
        toolbar.setCancelButton(getString(R.string.cancel)) {
            finish()
        }

        appBar.setBackgroundColor(appearanceColor)
        findViewById<ViewGroup>(R.id.main_content).applyEdgeToEdge()
        changeStatusBarIconToLight()
        // Clears the top padding before the helper applies top system-window padding.
        appBar.setPadding(appBar.paddingLeft, 0, appBar.paddingRight, appBar.paddingBottom)
        appBar.applyOnlyPaddingSystemWindows(top = true)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // On restore, the fragment manager brings the fragment back itself; adding it again would
        // put a second copy in the container.
        if (savedInstanceState != null) return

        supportFragmentManager.beginTransaction()
            .add(R.id.profile_connections_refine_fragment, fragment)
            .commit()
    }

    private val toolbar: AppToolbar by lazy {
        findViewById(R.id.toolbar)
    }
    private val appBar: AppBarLayout by lazy {
        findViewById(R.id.app_bar)
    }
    private val fragment: ProfileConnectionsRefineFragment by lazy {
        // Lazy; reuses a restored fragment, else builds one once from the intent values.
        supportFragmentManager.findFragmentById(R.id.profile_connections_refine_fragment) as? ProfileConnectionsRefineFragment
            ?: ProfileConnectionsRefineFragment.newInstance(ProfileConnectionsRefineFragmentConfig(userId, refineModel, appearanceColor))
    }
    /**
     * Falls back to RECENTLY_ADDED ordering when the extra is missing or of another type.
     */
    private val refineModel: ProfileConnectionsRefineModel by lazy {
        intent.getSerializableExtra(EXTRA_REFINE_MODEL) as? ProfileConnectionsRefineModel
            ?: ProfileConnectionsRefineModel(ArrangeBy.RECENTLY_ADDED)
    }
    /**
     * Without the extra, uses the mainColor that AppearanceHandler returns for the given
     * appearance key.
     */
    private val appearanceColor: Int by lazy {
        intent.getIntExtra(EXTRA_APPEARANCE_COLOR,
            AppearanceHandler.getAppearance("PROFILE_IPHONE").mainColor)
    }
    /**
     * An absent or null ID reads as 0L, so the fragment config gets that value and never null.
     */
    private val userId: Long by lazy {
        intent.getLongExtra(EXTRA_USER_ID, 0L)
    }
}
