/*
 * Hosts the invite fragment in a full-screen activity and returns the user's membership changes to
 * the caller. The caller builds the Intent with start, which carries the current member ids and
 * the company flag. onCreate passes both to the fragment, or reuses the fragment restored after
 * recreation. The toolbar's confirm button puts the fragment's newSelected and unselected arrays
 * into the result under the public extras. Cancel and back finish the activity without setting a
 * result.
 */
package com.solviria.eventsthatflow.ui.component.conversation.invite

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows

import org.apache.commons.lang3.ArrayUtils

class InviteMembersActivity : AdminActivity() {

    companion object {
        private const val EXTRA = "com.solviria.eventsthatflow.ui.component.conversation.invite.InviteMembersActivity"
        private const val EXTRA_IDS = "$EXTRA#IDS"
        private const val EXTRA_IS_COMPANY = "$EXTRA#IS_COMPANY"
        /**
         * The caller reads the returned LongArrays under these two keys.
         */
        const val EXTRA_SELECTED = "$EXTRA#SELECTED"
        const val EXTRA_UNSELECTED = "$EXTRA#UNSELECTED"

        /**
         * Only builds the Intent, and the caller must launch it, for example for a result.
         * toPrimitive turns the List<Long> into a LongArray, so an empty list becomes an empty
         * array.
         */
        fun start(context: Context, isCompany: Boolean, memberIds: List<Long>): Intent {
            return Intent(context, InviteMembersActivity::class.java).apply {
                putExtra(EXTRA_IDS, ArrayUtils.toPrimitive(memberIds.toTypedArray()))
                putExtra(EXTRA_IS_COMPANY, isCompany)
            }
        }
    }

    //region component
    private val toolbar by lazy { findViewById<AppToolbar>(R.id.toolbar) }
    private val appBar by lazy { findViewById<AppBarLayout>(R.id.app_bar) }
    //endregion

    private lateinit var fragment: InviteMemberFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_invite_conversation_member)

        findViewById<View>(R.id.main_content).applyEdgeToEdge()
        appBar.apply {
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            applyOnlyPaddingSystemWindows(top = true)
        }

        // When the extras are missing, the ids fall back to an empty array and the flag to false.
        val ids = intent.getLongArrayExtra(EXTRA_IDS) ?: longArrayOf()
        val isCompany = intent.getBooleanExtra(EXTRA_IS_COMPANY, false)

        // After recreation the fragment manager has already restored the fragment, so reusing it
        // avoids adding a second copy and keeps the field pointing at the instance that holds the
        // checked state.
        val restored = supportFragmentManager.findFragmentById(R.id.fragment_container) as? InviteMemberFragment
        if (restored != null) {
            fragment = restored
        } else {
            fragment = InviteMemberFragment.newInstance(isCompany, ids)

            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit()
        }
    }

    /**
     * The toolbar is set up here, after onCreate has assigned the fragment field that the confirm
     * handler reads.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupToolbar()
        appBar.setBackgroundColor(DefaultAppearance.Color.messagingSectionColor)
    }

    private fun setupToolbar() = toolbar.apply {
        setTitle(R.string.invite_members)
        setNavigationOnClickListener { finish() }
        setTextViewsColor(DefaultAppearance.Color.messagingMainColor)
        setMenuItemsTint(DefaultAppearance.Color.messagingMainColor)
        setOkButton(R.string.confirm) {
            // Both arrays are computed when the button is pressed, so they reflect the checks at
            // that moment.
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(EXTRA_SELECTED, fragment.newSelected)
                putExtra(EXTRA_UNSELECTED, fragment.unselected)
            })
            finish()
        }
        // No setResult call is made here, so the caller receives the default RESULT_CANCELED.
        setCancelButton(R.string.cancel) {
            finish()
        }
    }

    /**
     * These public toggles let other code switch the confirm button's enabled state on the
     * toolbar.
     */
    fun disableOkButton() {
        toolbar.disableOkButton()
    }

    fun enableOkButton() {
        toolbar.enableOkButton()
    }
}
