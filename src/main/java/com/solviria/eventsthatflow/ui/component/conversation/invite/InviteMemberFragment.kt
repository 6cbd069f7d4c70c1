/*
 * Shows a checkable list of users for a conversation invite and reports how the user's choice
 * differs from the ids it started with. The host passes the starting member ids and a company flag
 * through newInstance arguments. In onViewCreated the list and its adapter are built, and then the
 * presenter is asked to load members. The presenter calls back into showProgress and setUsers.
 * newSelected and unselected compare the adapter's checked ids with the starting ids, so they can
 * only be read after onViewCreated has created the adapter.
 */
package com.solviria.eventsthatflow.ui.component.conversation.invite

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.component.conversation.invite.adapter.InviteMemberAdapter
import com.solviria.eventsthatflow.ui.component.conversation.invite.presenter.InviteMemberPresenter
import com.solviria.eventsthatflow.ui.component.conversation.invite.view.InviteMemberView
import com.solviria.eventsthatflow.utils.extention.changeColorTo
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows

import org.koin.ext.getFullName

class InviteMemberFragment : BaseFragment(), InviteMemberView {

    companion object {

        /**
         * Both keys add a suffix to the class's full name, and newInstance and the lazy readers
         * below must use these same constants.
         */
        private val EXTRA_IDS = InviteMemberFragment::class.getFullName() + "#IDS"
        private val EXTRA_IS_COMPANY = InviteMemberFragment::class.getFullName() + "#is_company"

        fun newInstance(isCompany: Boolean, ids: LongArray): InviteMemberFragment {

            val bundle = Bundle().apply {
                putLongArray(EXTRA_IDS, ids)
                putBoolean(EXTRA_IS_COMPANY, isCompany)
            }

            val fragment = InviteMemberFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created lazily on first use, which is the loadMembers call in onViewCreated; when the
     * arguments or the flag are absent the presenter gets false.
     */
    private val presenter by lazy {
        InviteMemberPresenter(this, arguments?.getBoolean(EXTRA_IS_COMPANY) ?: false)
    }

    /**
     * These are the ids that were members before any edit; without arguments the list is empty, so
     * every checked id counts as newly selected.
     */
    private val userIds: List<Long> by lazy {
        arguments?.getLongArray(EXTRA_IDS).let { it?.toList() } ?: emptyList()
    }

    /**
     * For example, starting ids [1,2,3] with checked ids [2,3,4] give newSelected [4] and
     * unselected [1].
     */
    val newSelected: LongArray
        get() {
            // adapter is lateinit, so reading this before onViewCreated throws instead of
            // returning an empty array.
            val selected = adapter.getCheckedIds()
            return selected.filter { !userIds.contains(it) }.toLongArray()
        }

    val unselected: LongArray
        get() {
            val selected = adapter.getCheckedIds()
            return userIds.filter { !selected.contains(it) }.toLongArray()
        }

    private lateinit var memberList: RecyclerView
    private lateinit var progress: View
    private lateinit var adapter: InviteMemberAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_invite_members, container, false)
        initView(rootView)
        memberList.apply {
            // With clipping off, rows can scroll into the bottom system-window padding instead of
            // stopping above it.
            clipToPadding = false
            applyOnlyPaddingSystemWindows(bottom = true)
        }
        return rootView
    }

    private fun initView(rootView: View) {
        memberList = rootView.findViewById(R.id.list)
        progress = rootView.findViewById(R.id.progress)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        memberList.apply {
            layoutManager = LinearLayoutManager(this@InviteMemberFragment.context, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)

            // The divider drawable is tinted before it is set on the decoration, so every divider
            // uses that colour.
            val divider = InviteMemberDividerItemDecoration(activity!!, DividerItemDecoration.VERTICAL)
            val drawable = ContextCompat.getDrawable(this@InviteMemberFragment.context!!, R.drawable.divider_with_left_padding_69)!!
                .apply {
                    changeColorTo(Color.parseColor("#E9E9E9"))
                }

            divider.setDrawable(drawable)
            addItemDecoration(divider)

            itemAnimator = DefaultItemAnimator()
            // The adapter must exist before loadMembers runs, because the presenter's setUsers
            // callback writes into it.
            this@InviteMemberFragment.adapter = InviteMemberAdapter(this@InviteMemberFragment.context!!)
            setAdapter(this@InviteMemberFragment.adapter)
        }

        presenter.loadMembers()
    }

    override fun showProgress(isShow: Boolean) {
        progress.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun setUsers(users: List<UserCheckable>) {
        // The starting ids go along with the users so the adapter can mark current members as
        // checked.
        adapter.setData(users, arguments?.getLongArray(EXTRA_IDS).let { it?.toList() } ?: emptyList())
    }
}
