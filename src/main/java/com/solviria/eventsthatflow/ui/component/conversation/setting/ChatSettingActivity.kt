/*
 * Hosts ChatSettingFragment for the conversation key passed in the launch intent, and also acts as
 * a FakeMainNavigator so that screens opened from that fragment are stacked inside this activity's
 * own fragment container. The key must be supplied through getStartIntent, because onCreate reads
 * it with !! and throws when the extra is absent. openScreen hides the keyboard, then adds each
 * fragment on top with a back-stack entry, with the animation chosen by the requested type.
 */
package com.solviria.eventsthatflow.ui.component.conversation.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.conversation.FakeMainNavigator
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.main.MainNavigator
import com.solviria.eventsthatflow.utils.extention.addFragment
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.hideKeyboard

class ChatSettingActivity : AdminActivity(), FakeMainNavigator {

    companion object {
        private const val EXTRA_CONVERSATION_KEY = "com.solviria.eventsthatflow.ui.component.conversation.setting.ChatSettingActivity#conversation_key"
        fun getStartIntent(context: Context, key: String): Intent {
            return Intent(context, ChatSettingActivity::class.java)
                .apply {
                    putExtra(EXTRA_CONVERSATION_KEY, key)
                }
        }
    }

    /**
     * Resolved lazily so that the lookup happens only after setContentView in onCreate; openScreen
     * uses only its id.
     */
    private val content by lazy { findViewById<ViewGroup>(R.id.fragment_container) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_settings)
        findViewById<View>(R.id.main_content).applyEdgeToEdge()
        // The replace transaction runs on every onCreate, including when savedInstanceState is not
        // null.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, ChatSettingFragment.newInstance(intent.getStringExtra(
                        EXTRA_CONVERSATION_KEY)!!))
                .commit()
    }

    /**
     * The tag is fragment.toString(). Every branch adds to the back stack, so Back pops the
     * fragment again. SLIDE turns on the slide animation, FADE the fade animation, and any other
     * type adds the fragment with both off.
     */
    override fun openScreen(fragment: MainNavigationFragment, animationType: MainNavigator.NavAnimationType) {
        hideKeyboard()
        when (animationType) {
            MainNavigator.NavAnimationType.SLIDE -> {
                addFragment(content.id, fragment, fragment.toString(), addBackStack = true, includeAnimation = true)
            }
            MainNavigator.NavAnimationType.FADE -> {
                addFragment(content.id, fragment, fragment.toString(), addBackStack = true, enableFadeAnimation = true)
            }
            else -> {
                addFragment(content.id, fragment, fragment.toString(), addBackStack = true, includeAnimation = false, enableFadeAnimation = false)
            }
        }
    }
}
