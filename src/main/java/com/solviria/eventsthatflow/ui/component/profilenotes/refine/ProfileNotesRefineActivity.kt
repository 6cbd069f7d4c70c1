/*
 * Starts from a refine model and a bar color passed in the starter intent and shows
 * ProfileNotesRefineFragment built with both. Apply asks the fragment for its current filter and
 * returns it with RESULT_OK, while Cancel only finishes. The fragment is looked up in the fragment
 * manager before a new one is made, so after recreation the restored instance is reused and not
 * added a second time. Missing extras fall back to the A_Z order and the PROFILE_IPHONE appearance
 * color.
 */
package com.solviria.eventsthatflow.ui.component.profilenotes.refine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight

import java.util.Locale

/**
 * Hosts ProfileNotesRefineFragment; Apply returns the chosen ProfileNotesRefineModel.
 */
class ProfileNotesRefineActivity : AdminActivity() {
    companion object {
        const val RESULT_EXTRA_REFINE_MODEL =
            "com.solviria.eventsthatflow.ui.component.profilenotes.refine.ProfileNotesRefineActivity#result_extra_refine_model"
        private const val EXTRA_REFINE_MODEL =
            "com.solviria.eventsthatflow.ui.component.profilenotes.refine.ProfileNotesRefineActivity#refine_model"
        private const val EXTRA_APPEARANCE_COLOR =
            "com.solviria.eventsthatflow.ui.component.profilenotes.refine.ProfileNotesRefineActivity#appearance_color"

        /**
         * The model travels as a Serializable extra and is read back by refineModel; the color is
         * read back by appearanceColor.
         */
        fun getStarerIntent(context: Context, refineModel: ProfileNotesRefineModel, appearanceColor: Int): Intent {
            val intent = Intent(context, ProfileNotesRefineActivity::class.java)
            intent.putExtra(EXTRA_REFINE_MODEL, refineModel)
            intent.putExtra(EXTRA_APPEARANCE_COLOR, appearanceColor)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_connections_refine)

        toolbar.title = getString(R.string.refine_title).uppercase(Locale.getDefault())
        toolbar.setOkButton(getString(R.string.apply)) {
            val intent = Intent()
            // A null filter still returns RESULT_OK, only without the extra, so the caller has to
            // handle a result that has no model.
            fragment.getFilter()?.let { intent.putExtra(RESULT_EXTRA_REFINE_MODEL, it) }
            setResult(RESULT_OK, intent)
            finish()
        }
        // No result is set here, so the caller gets Android's default RESULT_CANCELED and keeps
        // its previous filter.
        toolbar.setCancelButton(getString(R.string.cancel)) {
            finish()
        }

        appBar.setBackgroundColor(appearanceColor)
        findViewById<ViewGroup>(R.id.main_content).applyEdgeToEdge()
        changeStatusBarIconToLight()
        // The top padding is zeroed before the next call sets the top system-window padding, and
        // left, right and bottom stay as laid out.
        appBar.setPadding(appBar.paddingLeft, 0, appBar.paddingRight, appBar.paddingBottom)
        appBar.applyOnlyPaddingSystemWindows(top = true)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // After recreation the fragment manager has already restored the fragment, and adding it
        // again would place a second copy in the container.
        if (supportFragmentManager.findFragmentById(R.id.profile_connections_refine_fragment) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.profile_connections_refine_fragment, fragment)
                .commit()
        }
    }

    private val toolbar: AppToolbar by lazy {
        findViewById(R.id.toolbar)
    }
    private val appBar: AppBarLayout by lazy {
        findViewById(R.id.app_bar)
    }
    private val fragment: ProfileNotesRefineFragment by lazy {
        // Looks for a restored instance first, so a new fragment is built only when the container
        // is empty.
        supportFragmentManager.findFragmentById(R.id.profile_connections_refine_fragment) as? ProfileNotesRefineFragment
            ?: ProfileNotesRefineFragment.newInstance(ProfileNotesRefineFragmentConfig(refineModel, appearanceColor))
    }
    private val refineModel: ProfileNotesRefineModel by lazy {
        // An intent without the extra, or with a value of another type, falls back to alphabetical
        // order.
        intent.getSerializableExtra(EXTRA_REFINE_MODEL) as? ProfileNotesRefineModel
            ?: ProfileNotesRefineModel(ProfileNotesRefineArrange.A_Z)
    }
    private val appearanceColor: Int by lazy {
        // Used when the intent has no color extra.
        intent.getIntExtra(EXTRA_APPEARANCE_COLOR,
            AppearanceHandler.getAppearance("PROFILE_IPHONE").mainColor)
    }
}
