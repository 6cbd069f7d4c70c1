/*
 * Screen for creating a channel. It hosts a CreateChanelFragment under a toolbar whose create
 * button hides the keyboard and asks the fragment to create the conversation. onCreate sets the
 * layout, applies edge-to-edge insets and attaches or recovers the fragment. onPostCreate then
 * configures the toolbar, so the fragment field is set before the button can be pressed. Cancel
 * and navigation both just finish the activity.
 */
package com.solviria.eventsthatflow.ui.component.conversation.create_conversation

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.extention.addFragment
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.hideKeyboard

class CreateChanelActivity : AdminActivity() {
    companion object {
        fun getIntent(activity: Activity): Intent {
            return Intent(activity, CreateChanelActivity::class.java)
        }
    }

    /**
     * Resolved on first access, so it must not be read before setContentView has run.
     */
    private val toolbar by lazy {
        findViewById<AppToolbar>(R.id.toolbar)
    }
    private val appBar by lazy {
        findViewById<AppBarLayout>(R.id.app_bar)
    }

    private lateinit var fragment: CreateChanelFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_conversation_group)

        val root = findViewById<View>(R.id.main_content)
        root.applyEdgeToEdge()
        // Clears the top padding from the layout before the top system-window inset is applied to
        // the app bar.
        appBar.updatePadding(top = 0)
        appBar.applyOnlyPaddingSystemWindows(top = true)

        val fragmentManager = supportFragmentManager
        // No fragments means a fresh start, so a new fragment is added. After recreation, the
        // restored fragment in the container is reused, and the cast throws if it is another type.
        fragment = if (fragmentManager.fragments.isEmpty()) {
            addFragment(R.id.fragment_container, CreateChanelFragment())
        } else {
            fragmentManager.findFragmentById(R.id.fragment_container) as CreateChanelFragment
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupToolbar()
        appBar.setBackgroundColor(Color.WHITE)
    }

    private fun setupToolbar() {
        val textColor = ContextCompat.getColor(this, R.color.greyish_brown)
        toolbar.setTitle(R.string.new_channel)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        toolbar.setTextViewsColor(textColor)
        toolbar.setMenuItemsTint(textColor)

        toolbar.setOkButton(R.string.create) {
            hideKeyboard()
            fragment.createConversation()
        }
        toolbar.setCancelButton(R.string.cancel) {
            finish()
        }
    }
}
