/*
 * Shows a conversation's settings screen with its name, purpose, type and creator, and, for
 * anything other than a public channel, member viewing, inviting and deletion. The fragment
 * implements ChatSettingView and hands itself to ChatSettingPresenter, whose results reach the
 * screen through methods such as setConversation, showProgress, deleteSuccess and close. The
 * conversation key travels in the arguments set by newInstance and is loaded in onViewCreated,
 * after onCreateView has bound every view field. The edit and invite screens are opened for a
 * result, and a RESULT_OK either reloads the conversation or passes changed member ids to the
 * presenter.
 */
package com.solviria.eventsthatflow.ui.component.conversation.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.common.people.ViewPeopleFragment
import com.solviria.eventsthatflow.ui.component.conversation.invite.InviteMembersActivity
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.ui.component.conversation.setting.presenter.ChatSettingPresenter
import com.solviria.eventsthatflow.ui.component.conversation.setting.view.ChatSettingView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppBadge
import com.solviria.eventsthatflow.ui.widget.AppProgressBar
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.Spanny
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.fixInsets
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.alertDialog
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

class ChatSettingFragment : MainNavigationFragment(), ChatSettingView {

    /**
     * Created on first access with this fragment as its view, which happens in onViewCreated or
     * onActivityResult.
     */
    val presenter: ChatSettingPresenter by lazy { ChatSettingPresenter(this) }
    private lateinit var conversationIcon: ImageView
    private lateinit var conversationName: TextView
    private lateinit var conversationType: TextView
    private lateinit var purpose: TextView
    private lateinit var createBy: TextView
    private lateinit var viewMemberRow: View
    private lateinit var viewMemberLabel: TextView
    private lateinit var memberBadge: AppBadge
    private lateinit var inviteMemberRow: View
    private lateinit var deleteConversationRow: View
    private lateinit var progress: AppProgressBar
    private lateinit var inviteLine: View
    private lateinit var memberLine: View
    private lateinit var deleteLine: View
    private lateinit var toolbar: AppToolbar
    private lateinit var appBar: AppBarLayout
    private lateinit var container: ViewGroup
    /**
     * Stays null until onViewCreated reads it from the arguments.
     */
    private var key: String? = null
    private lateinit var scrollContent: NestedScrollView

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed result from either screen is ignored, so nothing is reloaded or
        // changed.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQUEST_CODE_EDIT -> presenter.reloadConversation()
            REQUEST_CODE_INVITE -> {
                // Null data or a missing extra becomes an empty array, so the presenter always
                // receives a non-null array.
                val selected = data?.getLongArrayExtra("com.solviria.eventsthatflow.ui.component.conversation.invite.InviteMembersActivity#SELECTED")
                    ?: longArrayOf()
                val unSelected = data?.getLongArrayExtra("com.solviria.eventsthatflow.ui.component.conversation.invite.InviteMembersActivity#UNSELECTED")
                    ?: longArrayOf()
                // Removals are requested before invitations.
                presenter.removeMembers(unSelected)
                presenter.inviteMembers(selected)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_chat_setting, container, false)
        assignViews(view)
        // The top padding is reset to zero so the app bar's top padding comes only from the system
        // window inset applied on the next line.
        appBar.setPadding(
            appBar.getPaddingLeft(),
            0,
            appBar.getPaddingRight(),
            appBar.getPaddingBottom()
        )
        appBar.applyOnlyPaddingSystemWindows(top = true)
        // With clipping off, the scroll content can draw into the bottom inset padding while the
        // last rows can still scroll clear of it.
        scrollContent.clipToPadding = false
        scrollContent.applyOnlyPaddingSystemWindows(bottom = true)
        return view
    }

    /**
     * Must run before any other use of the lateinit fields, which throw if read before they are
     * assigned.
     */
    private fun assignViews(view: View) {
        conversationIcon = view.findViewById(R.id.channel_icon)
        conversationName = view.findViewById(R.id.channel_name)
        conversationType = view.findViewById(R.id.conversation_type)
        purpose = view.findViewById(R.id.purpose)
        createBy = view.findViewById(R.id.create_by)
        viewMemberRow = view.findViewById(R.id.view_members)
        viewMemberLabel = view.findViewById(R.id.invite_members_label)
        memberBadge = view.findViewById(R.id.view_members_budge)
        inviteMemberRow = view.findViewById(R.id.invite_members)
        deleteConversationRow = view.findViewById(R.id.delete)
        progress = view.findViewById(R.id.progress)
        inviteLine = view.findViewById(R.id.invite_line)
        memberLine = view.findViewById(R.id.memeber_line)
        deleteLine = view.findViewById(R.id.delete_line)
        toolbar = view.findViewById(R.id.toolbar)
        appBar = view.findViewById(R.id.app_bar)
        container = view.findViewById(R.id.content)
        scrollContent = view.findViewById(R.id.sv_content)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.fixInsets()

        // Capitalizes the first letter of each space-separated word, so "invite members" becomes
        // "Invite Members".
        viewMemberLabel.text = viewMemberLabel.text.toString()
            .split(" ")
            .joinToString(" ") {
                it.capitalize()
            }
        // Both not-null assertions throw if the fragment was built without newInstance and so has
        // no key argument.
        key = arguments!!.getString(EXTRA_CONVERSATION_KEY)
        presenter.loadConversation(key!!)
        setupToolbar()
        appBar.setBackgroundColor(DefaultAppearance.Color.messagingSectionColor)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Fills the screen from a loaded conversation and sets up the row click handlers. A type of
     * "channel" is treated as public and anything else as private.
     */
    override fun setConversation(conversation: Conversation) {

        // A null creatorId requests user 0, and the created-by text is only set once the presenter
        // invokes the callback with the user. A creatorId that isn't numeric makes toLong throw.
        presenter.loadUser(
            conversation.creatorId?.toLong() ?: 0L
        ) {
            createBy.text = getString(R.string.created_by, it.fullName)
        }

        conversationName.text = conversation.name

        when {
            // A null or empty purpose shows an underlined hint that opens the edit screen when
            // tapped. LinkMovementMethod is what routes the tap to the ClickableSpan.
            conversation.purpose.isNullOrEmpty() -> {
                val span = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = true
                    }

                    override fun onClick(widget: View) {
                        openEdit()
                    }
                }

                purpose.text = Spanny()
                    .append(getString(R.string.purpuse_hint), span)

                purpose.movementMethod = LinkMovementMethod.getInstance()
            }
            else -> purpose.text = conversation.purpose
        }

        // Public channels hide the members, invite and delete rows together with their divider
        // lines.
        when (conversation.type == "channel") {
            true -> {
                conversationIcon.setImageResource(R.drawable.ic_sharp)
                conversationType.text = getString(R.string.public_channel)

                viewMemberRow.gone()
                inviteMemberRow.gone()
                deleteConversationRow.gone()

                deleteLine.gone()
                inviteLine.gone()
                memberLine.gone()
            }

            else -> {
                // The ids are compared as strings, so only the creator keeps the delete row.
                if (conversation.creatorId != AuthUtils.getUserId().toString()) {
                    deleteConversationRow.gone()
                    deleteLine.gone()
                }
                conversationIcon.setImageResource(R.drawable.ic_lock)
                conversationType.text = getString(R.string.private_channel)
                // Counts every participant entry, including keys that getUserIds would later drop.
                memberBadge.setBadge(conversation.participantUsersId?.size ?: 0)

                // The conversation counts as a company one when companyId is non-empty, and this
                // flag is passed to both the members and the invite screens.
                val isCompany = !conversation.companyId.isNullOrEmpty()

                viewMemberRow.setOnSingleClickListener {
                    openScreen(
                        ViewPeopleFragment.newInstance(
                            getString(R.string.channel_members),
                            isCompany,
                            getUserIds(conversation)
                        )
                    )
                }

                inviteMemberRow.setOnSingleClickListener {
                    startActivityForResult(
                        InviteMembersActivity.start(
                            requireContext(),
                            isCompany,
                            getUserIds(conversation).filter { it != AuthUtils.getUserId() }
                        ), REQUEST_CODE_INVITE
                    )
                }

                // The delete request is wired to the dialog's delete (right) button.
                deleteConversationRow.setOnSingleClickListener {
                    // Cancelling the dialog does nothing.
                    alertDialog(
                        messageRes = R.string.conversation_delete_confirm_message,
                        rightButtonTextRes = R.string.delete,
                        leftButtonTextRes = R.string.cancel,
                        rightButtonAction = {
                            presenter.deleteConversation()
                        }
                    )
                }

            }

        }

    }

    /**
     * Reloading refreshes the badge count and the id lists used by the row handlers.
     */
    override fun userWasInvited() {
        presenter.reloadConversation()
    }

    override fun userWasRemoved() {
        presenter.reloadConversation()
    }

    private fun setupToolbar() {
        // The close icon finishes the host activity without setting any result.
        toolbar.title = getString(R.string.action_settings).toUpperCase()
        toolbar.setCancelIconButton(
            resId = R.drawable.ic_close_floationg_button,
            function = {
                requireActivity().finish()
            })
        toolbar.setOkButton(
            title = getString(R.string.edit).capitalize(),
            function = {
                openEdit()
            })
        toolbar.setTextViewsColor(DefaultAppearance.Color.messagingMainColor)
        toolbar.setMenuItemsTint(DefaultAppearance.Color.messagingMainColor)
    }

    /**
     * Requires the presenter to hold a conversation with a non-null id; the not-null assertions
     * throw otherwise. The edit result comes back through onActivityResult as REQUEST_CODE_EDIT.
     */
    private fun openEdit() {
        startActivityForResult(
            EditConversationActivity.getStartIntent(
                requireActivity(),
                presenter.conversation!!.id!!
            ),
            REQUEST_CODE_EDIT
        )
    }

    /**
     * Reads the participant map's keys as user ids for the members and invite screens.
     */
    private fun getUserIds(conversation: Conversation): List<Long> {
        // Keys that are not numeric user ids are dropped
        return conversation.participantUsersId?.map {
            // For keys "42" and "abc", this yields 42 and -1, and the filter then leaves [42]. A
            // literal key of "-1" would also be filtered out.
            try {
                it.key.toLong()
            } catch (e: Exception) {
                -1L
            }
        }?.filter { it != -1L }
            ?: listOf()
    }

    /**
     * Delegates to the progress bar's show extension with the requested visibility.
     */
    override fun showProgress(isShow: Boolean) {
        progress.show(isShow)
    }

    /**
     * Uses the nullable activity, so the call does nothing once the fragment is detached.
     */
    override fun close() {
        activity?.finish()
    }

    companion object {
        /**
         * Argument name under which newInstance stores the conversation key.
         */
        private const val EXTRA_CONVERSATION_KEY =
            "com.solviria.eventsthatflow.ui.component.conversation.setting.ChatSettingFragment#conversation_key"

        /**
         * Set as the result intent's action on deletion, so the caller can tell a deletion apart
         * from other OK results.
         */
        const val ACTION_DELETE_CONVERSATION = "delete_conversation"

        /**
         * The two request codes tell onActivityResult which screen returned.
         */
        private const val REQUEST_CODE_INVITE = 1000

        private const val REQUEST_CODE_EDIT = 1001

        /**
         * Stores the key in the arguments so it survives fragment re-creation and can be read in
         * onViewCreated.
         */
        fun newInstance(key: String): ChatSettingFragment {
            val args = Bundle()
            args.putString(EXTRA_CONVERSATION_KEY, key)
            val fragment = ChatSettingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Reports the deletion to the host activity's caller with RESULT_OK and the delete action,
     * then finishes the activity. Both steps are skipped if the fragment is detached.
     */
    override fun deleteSuccess() {
        activity?.apply {
            setResult(Activity.RESULT_OK, Intent().apply {
                action = ACTION_DELETE_CONVERSATION
            })
        }
        activity?.finish()
    }
}
