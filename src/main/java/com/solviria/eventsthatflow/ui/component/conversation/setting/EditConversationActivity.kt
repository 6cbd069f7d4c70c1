/*
 * Edits the name and purpose of one conversation in the Firebase Realtime Database. onCreate reads
 * the conversation once by the key from the intent and fills both fields when the snapshot
 * arrives. Because the read is asynchronous, conversation stays uninitialised until setData runs,
 * and save does nothing before then. On save, the trimmed values are checked and compared with the
 * loaded ones, and then written back together in one multi-path updateChildren call. The activity
 * closes with RESULT_OK only after a successful write; cancel, an unchanged form and a failed
 * write all close without setting a result.
 */
package com.solviria.eventsthatflow.ui.component.conversation.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.ui.component.conversation.chat.CHAT_NAME_LIMIT
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppProgressBar
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.addSimpleTextWatcher
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import java.util.HashMap

class EditConversationActivity : AdminActivity() {

    companion object {
        private const val EXTRA_KEY = "com.solviria.eventsthatflow.ui.component.conversation.setting.EditConversationActivity#key"
        fun getStartIntent(context: Context, key: String): Intent {
            return Intent(context, EditConversationActivity::class.java)
                .apply {
                    putExtra(EXTRA_KEY, key)
                }
        }
    }

    /**
     * Assigned only in setData; save checks isInitialized before touching it.
     */
    private lateinit var conversation: Conversation

    private val toolbar by lazy { findViewById<AppToolbar>(R.id.toolbar) }
    private val appBar by lazy { findViewById<AppBarLayout>(R.id.app_bar) }
    private val name by lazy { findViewById<EditText>(R.id.editText_name) }
    private val purpose by lazy { findViewById<EditText>(R.id.editText_purpose) }
    private val nameLimitHint by lazy { findViewById<TextView>(R.id.channel_name_limit_hint) }
    private val progress by lazy { findViewById<AppProgressBar>(R.id.progress) }
    private val content by lazy { findViewById<NestedScrollView>(R.id.sv_content) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_conversation)
        findViewById<View>(R.id.main_content).applyEdgeToEdge()
        appBar.apply {
            // Clears the app bar's own top padding, keeping left, right and bottom, before the top
            // system-window padding is applied.
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            applyOnlyPaddingSystemWindows(top = true)
        }

        content.run {
            // With clipToPadding off, scrolled content is drawn into the bottom padding area
            // instead of being cut off at it.
            clipToPadding = false
            applyOnlyPaddingSystemWindows(bottom = true)
        }

        setupToolbar()
        loadConversation(intent.getStringExtra(EXTRA_KEY))
    }

    private fun loadConversation(key: String) {
        // This is a one-shot read, so later changes in the database do not refresh the form. On
        // cancellation the error is logged and the screen closes.
        FirebaseHelper.DataBase.getConversation(key)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(databaseError: DatabaseError) {
                    L.e(databaseError.toException())
                    finish()
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    setData(Conversation.parse(snapshot))
                }
            })
    }

    private fun setData(conversation: Conversation) {
        this.conversation = conversation
        purpose.setText(conversation.purpose)
        name.setText(conversation.name)
        // The LengthFilter stops input from exceeding CHAT_NAME_LIMIT characters. The watcher
        // turns the hint scarlet only when the length equals the limit, for example on typing the
        // last allowed character, and back to warm grey after one is deleted. It is attached after
        // setText, so the loaded text does not pass through it.
        name.filters = arrayOf(InputFilter.LengthFilter(CHAT_NAME_LIMIT))
        name.addSimpleTextWatcher {
            if (it.length == CHAT_NAME_LIMIT) {
                nameLimitHint.setTextColor(getResColor(R.color.scarlet))
            } else {
                nameLimitHint.setTextColor(getResColor(R.color.warm_grey))

            }
        }
    }

    private fun setupToolbar() {
        appBar.setBackgroundColor(DefaultAppearance.Color.messagingSectionColor)
        toolbar.run {
            setTitle(R.string.edit_channel)
            // Cancel closes without setting a result, so the caller receives the default
            // RESULT_CANCELED.
            setCancelButton(R.string.cancel) {
                finish()
            }
            setOkButton(R.string.save) {
                save()
            }
            setTextViewsColor(DefaultAppearance.Color.messagingMainColor)
            setMenuItemsTint(DefaultAppearance.Color.messagingMainColor)
        }
    }

    private fun save() {
        // Guards against a tap on Save before the load has finished.
        if (!::conversation.isInitialized) return
        progress.show()
        // The trim drops spaces and control characters at both ends, so "  Team \n" becomes
        // "Team".
        val purposeStr = purpose.text.toString().trim { it <= ' ' }
        val nameStr = name.text.toString().trim { it <= ' ' }
        // A name that is empty after trimming is rejected with an alert, and the progress bar shown
        // above goes, so that the name can be typed again.
        val isDatEmpty = nameStr.isEmpty()
        if (isDatEmpty) {
            progress.show(false)
            alert(messageRes = R.string.edit_conversation_name_error_message, titleRes = R.string.error)
            return
        }

        // The comparison uses the trimmed values, so a change that adds only surrounding
        // whitespace counts as unchanged. In that case the screen closes without a write and
        // without a result.
        if (purposeStr == conversation.purpose && nameStr == conversation.name) {
            finish()
            return
        }

        // Both paths sit under the same conversation node and go in a single updateChildren call,
        // so name and purpose are updated together. A null conversation id throws here.
        val postValues = HashMap<String, Any>().apply {
            put("/conversations/${conversation.id!!}/purpose/", purposeStr)
            put("/conversations/${conversation.id!!}/name/", nameStr)
        }
        FirebaseHelper.database.reference.updateChildren(postValues)
            .addOnCompleteListener {
                // Only a successful write sets RESULT_OK. A failure closes the screen the same way
                // but without a result, and logs the exception.
                if (it.isSuccessful) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    finish()
                    L.e(it.exception)
                }
            }
    }
}
