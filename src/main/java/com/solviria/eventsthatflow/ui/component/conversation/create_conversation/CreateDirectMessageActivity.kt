/*
 * Hosts the direct-message creation screen inside an admin activity. onCreate inflates the layout,
 * makes the main content edge-to-edge and gives the app bar its top inset. onPostCreate then
 * styles the toolbar and colours the app bar, so both run after the content view exists.
 */
package com.solviria.eventsthatflow.ui.component.conversation.create_conversation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows

class CreateDirectMessageActivity : AdminActivity() {

    companion object {
        fun getIntent(activity: FragmentActivity): Intent {
            return Intent(activity, CreateDirectMessageActivity::class.java)
        }
    }

    /**
     * Both lazy lookups depend on setContentView having run, so they must not be touched earlier
     * in onCreate.
     */
    private val toolbar by lazy { findViewById<AppToolbar>(R.id.toolbar) }
    private val appBar by lazy { findViewById<AppBarLayout>(R.id.app_bar) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_direct_message)
        val mainContent = findViewById<View>(R.id.main_content)
        mainContent.applyEdgeToEdge()
        // The layout's own top padding is cleared before the system-window top padding is applied.
        appBar.setPadding(appBar.paddingLeft, 0, appBar.paddingRight, appBar.paddingBottom)
        appBar.applyOnlyPaddingSystemWindows(top = true)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupToolbar()
        appBar.setBackgroundColor(DefaultAppearance.Color.messagingSectionColor)
    }

    private fun setupToolbar() {
        toolbar.setTitle(R.string.direct_message)
        // The navigation arrow closes this screen.
        toolbar.setNavigationOnClickListener { finish() }
        toolbar.showArrow(true)
        toolbar.setTextViewsColor(ContextCompat.getColor(this, R.color.greyish_brown))
        toolbar.setMenuItemsTint(ContextCompat.getColor(this, R.color.black))
    }

}
