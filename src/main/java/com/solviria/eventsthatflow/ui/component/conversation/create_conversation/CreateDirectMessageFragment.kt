/*
 * Shows the users someone can start a direct conversation with, and opens that conversation when
 * one is tapped. The fragment is the view for a presenter. onViewCreated sets up the list and
 * adapter, then asks the presenter to load users. Users arrive through setUsers, and showProgress
 * toggles the bar meanwhile. A tap goes through onClick, which checks NetworkUtils and
 * isFirebaseOnline before asking the presenter to create the conversation. On success
 * openConversation launches the conversation and finishes this activity. On failure showError
 * offers a retry of the same tap.
 */
package com.solviria.eventsthatflow.ui.component.conversation.create_conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.common.filter.UserItemDecoration
import com.solviria.eventsthatflow.ui.component.conversation.create_conversation.adapter.DirectMessageAdapterUser
import com.solviria.eventsthatflow.ui.component.conversation.create_conversation.adapter.DirectMessageUser
import com.solviria.eventsthatflow.ui.component.conversation.create_conversation.presenter.CreateDirectMessagePresenter
import com.solviria.eventsthatflow.ui.component.conversation.create_conversation.view.CreateDirectMessageView
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.ui.widget.AppProgressBar
import com.solviria.eventsthatflow.user.UserSessionHelper
import com.solviria.eventsthatflow.utils.NetworkUtils
import com.solviria.eventsthatflow.utils.extention.changeColorTo
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.getResDrawable
import com.solviria.eventsthatflow.utils.extention.isFirebaseOnline
import com.solviria.eventsthatflow.utils.extention.let2
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.alertInternetError

class CreateDirectMessageFragment : BaseFragment(), CreateDirectMessageView {

    /**
     * Built on first use with this fragment as its view; onDestroy passes the teardown on to it.
     */
    private val presenter by lazy { CreateDirectMessagePresenter(this) }
    /**
     * Lazy because requireContext only works once the fragment is attached; the adapter is first
     * touched in onViewCreated.
     */
    private val adapter by lazy { DirectMessageAdapterUser(requireContext()) }

    /**
     * Both views are assigned in onCreateView, so any use before that throws.
     */
    private lateinit var list: RecyclerView
    private lateinit var progress: AppProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = inflater.inflate(R.layout.fragment_create_direct_message, container, false)

        list = layout.findViewById(R.id.user_list)
        progress = layout.findViewById(R.id.progress)

        // Turning off clipping lets rows scroll through the bottom system-window padding added on
        // the next line instead of being cut off at its edge.
        list.clipToPadding = false
        list.applyOnlyPaddingSystemWindows(bottom = true)

        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        list.setHasFixedSize(true)
        // Row taps are sent through onClick so the connectivity check runs before any conversation
        // is created.
        adapter.clickListener = { onClick(it) }
        val divider = getResDrawable(R.drawable.divider_appointment_attendee)
        // getResDrawable can yield null, so tinting and the decoration below only use the drawable
        // when one exists.
        divider?.changeColorTo(getResColor(R.color.white_tree))
        let2(divider, adapter) { drawable, user ->
            list.addItemDecoration(UserItemDecoration(drawable, user))
        }
        val seminar = UserSessionHelper.getSeminarCache()
        // With a cached seminar whose criteria is "name", the hint becomes the search_by string
        // plus " name". With no seminar or no criteria it is empty, and the adapter then leaves
        // its hint label untouched.
        adapter.setSearchHint(seminar?.searchUserCriteria?.let { getString(R.string.search_by) + " " + it } ?: "")
        list.adapter = adapter

        presenter.loadUsers()
    }

    override fun onDestroy() {
        // The presenter is released before the fragment itself is torn down.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun setUsers(users: List<DirectMessageUser>) {
        adapter.setData(users)
    }

    override fun showProgress(isShow: Boolean) {
        progress.show(isShow)
    }

    override fun openConversation(fullName: String, key: String) {
        MainDrawerActivity.openConversation(requireActivity(), key, fullName, true)
        // Finishing the host means Back does not return to this picker after the conversation
        // opens.
        activity?.finish()
    }

    override fun showError(user: UserCheckable) {
        // The retry calls onClick again, so connectivity is checked afresh before the presenter is
        // called.
        alertInternetError(tryAgainAction = { onClick(user) })
    }

    fun onClick(user: UserCheckable) {
        // Both the network check and the Firebase check must pass. `context!!` requires the
        // fragment to still be attached when the tap arrives.
        if (NetworkUtils.isNetworkAvailable(context!!) && isFirebaseOnline()) {
            presenter.createDirectConversation(user)
        } else {
            alertInternetError(tryAgainAction = { onClick(user) })
        }
    }

}
