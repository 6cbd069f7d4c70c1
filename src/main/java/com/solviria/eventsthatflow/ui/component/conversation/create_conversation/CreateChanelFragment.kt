/*
 * Collects a name and an optional purpose for a new conversation, and sends them with a privacy
 * choice and an optional company id to CreateChanelPresenter. The presenter reports back through
 * conversationCreated and showProgress. Setup is ordered: onCreateView must assign binding before
 * onViewCreated or any read of name or purpose. Account type decides whether the type switcher
 * shows, and admin status decides whether public creation is offered. Creation runs only after the
 * name passes validation and both network checks succeed.
 */
package com.solviria.eventsthatflow.ui.component.conversation.create_conversation

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.ui.component.conversation.chat.CHAT_NAME_LIMIT
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.databinding.FragmentCreateGroupBinding
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.component.conversation.create_conversation.presenter.CreateChanelPresenter
import com.solviria.eventsthatflow.ui.component.conversation.create_conversation.view.CreateChanelView
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.user.isCurrentUserAdmin
import com.solviria.eventsthatflow.user.isEnterpriseAccount
import com.solviria.eventsthatflow.user.isEventContentDisable
import com.solviria.eventsthatflow.utils.NetworkUtils
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.addSimpleTextWatcher
import com.solviria.eventsthatflow.utils.extention.alertInternetError
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.isFirebaseOnline
import com.solviria.eventsthatflow.utils.extention.isVisible
import com.solviria.eventsthatflow.utils.extention.show

class CreateChanelFragment : BaseFragment(), CreateChanelView {

    companion object {

        val TAG: String = CreateChanelFragment::class.java.simpleName

    }

    private lateinit var binding: FragmentCreateGroupBinding
    /**
     * Built lazily with this fragment as its view, so it is created on first use or, at the
     * latest, in onDestroy.
     */
    private val presenter: CreateChanelPresenter by lazy { CreateChanelPresenter(this) }
    /**
     * Both getters read the field again on every access and trim characters at or below space, so
     * "  Team \n" becomes "Team".
     */
    private val purpose get() = binding.editTextPurpose.text.toString().trim { it <= ' ' }
    private val name get() = binding.editTextName.text.toString().trim { it <= ' ' }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_group, container, false)
        binding.scrollView.applyOnlyPaddingSystemWindows(bottom = true)
        binding.scrollView.clipToPadding = false
        binding.sCreateChannelType.setMainColor(DefaultAppearance.Color.notificationsBlack)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-enterprise accounts get the switcher forced checked, but the two show calls below
        // keep it hidden for them.
        val freeAccount = !isEnterpriseAccount()
        if (freeAccount) binding.sCreateChannelType.setSwitcherChecked(true)
        val contentEnabled = !isEventContentDisable()
        // Header and switcher appear only for enterprise accounts with event content enabled.
        binding.typeHeader.show(contentEnabled && !freeAccount)
        binding.sCreateChannelType.show(contentEnabled && !freeAccount)
        val isUserAdmin = isCurrentUserAdmin()
        // The length filter and the watcher both use CHAT_NAME_LIMIT. Once the input reaches the
        // cap, the hint turns scarlet.
        binding.editTextName.filters = arrayOf(InputFilter.LengthFilter(CHAT_NAME_LIMIT))
        binding.editTextName.addSimpleTextWatcher {
            // Equality is enough because the length filter never lets the text grow past the
            // limit.
            if (it.length == CHAT_NAME_LIMIT) {
                binding.channelNameLimitHint.setTextColor(getResColor(R.color.scarlet))
            } else {
                binding.channelNameLimitHint.setTextColor(getResColor(R.color.warm_grey))
            }
        }
        // The paired listeners keep exactly one box checked. For non-admins only the private box
        // is forced on, which clears public, so isChannel is always false for them.
        binding.checkPrivate.setOnCheckedChangeListener { _, isChecked -> binding.checkPublic.isChecked = !isChecked }
        binding.rowPrivate.setOnClickListener { binding.checkPrivate.isChecked = true }
        if (isUserAdmin) {
            binding.checkPublic.show()
            binding.rowPublic.show()
            binding.checkPublic.setOnCheckedChangeListener { _, isChecked -> binding.checkPrivate.isChecked = !isChecked }
            binding.rowPublic.setOnClickListener { binding.checkPublic.isChecked = true }
        } else {
            binding.checkPublic.gone()
            binding.rowPublic.gone()
            binding.checkPrivate.isChecked = true
            binding.checkPrivate.isEnabled = false
        }
    }

    /**
     * The presenter is released before the fragment finishes its own teardown.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    fun createConversation() {
        if (!validation(name)) return
        // Both the device network and the Firebase connection must be up. The retry action re-runs
        // the whole method, validation included.
        if (NetworkUtils.isNetworkAvailable(requireContext()) && isFirebaseOnline()) {
            // Visibility is checked as well as position, so free accounts send a null company id
            // even though their switcher was forced checked.
            val companyId = if (binding.sCreateChannelType.isSwitchOnLeft
                    && binding.sCreateChannelType.isVisible())
                SeminarUtils.companyId
            else null
            // A checked public box creates a channel, and otherwise the conversation is private.
            val isChannel = binding.checkPublic.isChecked
            presenter.createChanel(name, purpose, isChannel, SeminarUtils.seminarId, companyId)
        } else {
            alertInternetError(tryAgainAction = { createConversation() })
        }
    }

    /**
     * Opens the new conversation by its key and name, then finishes the host activity so Back does
     * not return to this form.
     */
    override fun conversationCreated(name: String, key: String) {
        MainDrawerActivity.openConversation(requireActivity(), key, name, true)
        activity?.finish()
    }

    override fun showProgress(isShow: Boolean) {
        binding.progress.show(isShow)
    }

    /**
     * Receives the trimmed name, so whitespace-only input such as "   " is rejected. The user sees
     * a toast and focus moves to the name field.
     */
    private fun validation(name: String): Boolean {
        if (name.isEmpty()) {
            Toast.makeText(context, R.string.channel_name_hint, Toast.LENGTH_LONG).show()
            binding.editTextName.requestFocus()
            return false
        }
        return true
    }

}
