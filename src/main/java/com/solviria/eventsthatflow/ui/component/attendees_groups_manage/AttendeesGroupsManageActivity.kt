/*
 * Shows an admin the list of attendee teams, lets them reorder it by long-press dragging, and
 * opens create or edit screens for teams. The presenter drives the screen: prepareView starts
 * loading, and showTeams pushes each list into GroupsAdapter, which diffs it against the rows
 * already shown. A long press on a row calls onStartDrag, which hands the holder to the
 * ItemTouchHelper, whose callback wraps the adapter. The back arrow sends the team ids, in their
 * current on-screen order, to the presenter, which ends the screen through finishWithSuccess or
 * finishWithCancel.
 */
package com.solviria.eventsthatflow.ui.component.attendees_groups_manage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.recycleView.decorator.DividerItemDecoration
import com.solviria.eventsthatflow.domain.model.AttendeeTeam
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.attendees_groups_manage.presenter.AttendeesGroupsManagePresenter
import com.solviria.eventsthatflow.ui.component.attendees_groups_manage.view.AttendeesGroupsManageView
import com.solviria.eventsthatflow.ui.component.attendees_new_group.create.AttendeesCreateGroupActivity
import com.solviria.eventsthatflow.ui.component.attendees_new_group.edit.AttendeesEditGroupActivity
import com.solviria.eventsthatflow.ui.component.material.assessment.sorting.helper.ItemTouchHelperAdapter
import com.solviria.eventsthatflow.ui.component.material.assessment.sorting.helper.ItemTouchHelperViewHolder
import com.solviria.eventsthatflow.ui.component.material.assessment.sorting.helper.OnStartDragListener
import com.solviria.eventsthatflow.ui.component.material.assessment.sorting.helper.SimpleItemTouchHelperCallback
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppProgressBar
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.global.weak
import java.util.Collections

class AttendeesGroupsManageActivity : AdminActivity(), AttendeesGroupsManageView, OnStartDragListener {
    companion object {
        /**
         * Builds the explicit intent that callers use to open this screen.
         */
        fun getIntent(activity: Activity) = Intent(activity, AttendeesGroupsManageActivity::class.java)

        /**
         * These request codes tell onActivityResult which child screen returned, so it knows which
         * presenter callback to run.
         */
        const val REQUEST_CODE_CREATE_GROUP = 1
        const val REQUEST_CODE_EDIT_GROUP = 2
    }

    /**
     * The delegate resolves the admin appearance from the given key, and its mainColor tints both
     * the app bar and every row.
     */
    private val appearance: Appearance by AppearanceAdminDelegate { "PEOPLE_IPHONE" }


    /**
     * The presenter is created on first use in onCreate and gets this activity as its view.
     */
    private val presenter by lazy { AttendeesGroupsManagePresenter(this) }

    /**
     * These lookups are lazy, so they work only after setContentView has run in onCreate.
     */
    private val groupsRV by lazy { findViewById<RecyclerView>(R.id.recyclerView_attendee_manage_groups) }
    private val mainToolbar by lazy { findViewById<AppToolbar>(R.id.toolbar) }
    private val appbar by lazy { findViewById<AppBarLayout>(R.id.app_bar) }
    private val loadingView by lazy { findViewById<AppProgressBar>(R.id.appProgressBar_attendee_manage_groups) }
    private val root by lazy { findViewById<ViewGroup>(R.id.main_content) }

    /**
     * Row clicks pass only the team to the presenter. The activity registers itself as drag
     * listener so that long presses can start drags.
     */
    private val groupsAdapter by lazy {
        GroupsAdapter(
            itemClick = { _, group ->
                presenter.onItemClick(group)
            },
            sectionColor = appearance.mainColor
        ).apply {
            startDragListener = this@AttendeesGroupsManageActivity
        }
    }

    /**
     * The callback gets the adapter as its ItemTouchHelperAdapter, which is how a drag reaches
     * onItemMove.
     */
    private val itemTouchHelper by lazy {
        ItemTouchHelper(
            SimpleItemTouchHelperCallback(groupsAdapter)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any lazy view property is read below.
        setContentView(R.layout.activity_attendees_manage_groups)
        appbar.setBackgroundColor(appearance.mainColor)
        mainToolbar.inflateMenu(R.menu.people_manage_groups_menu)

        presenter.prepareView()

        with(mainToolbar) {
            showArrow()
            // Mapping the adapter's current groups sends the order produced by any drags, not the
            // order the presenter first supplied.
            setNavigationOnClickListener { presenter.onBackPressed(groupsAdapter.groups.map { group -> group.teamId }) }
            // Only the add-group menu item has an action; any other item is ignored.
            setOnToolbarMenuItemSelectedListener { _, item ->
                if (item.itemId == R.id.menu_item_people_manage_groups_add_group)
                    presenter.onAddGroupClick()
            }
            title = getString(R.string.attendees_manage_groups)
        }

        with(groupsRV) {
            layoutManager = LinearLayoutManager(this@AttendeesGroupsManageActivity)
            adapter = groupsAdapter
            // The divider is added only if the drawable resolves.
            getDrawable(com.solviria.eventsthatflow.R.drawable.all_white_three_divider_1px)?.let {
                addItemDecoration(
                    DividerItemDecoration(it)
                )
            }
        }
        // The helper is attached after the adapter is set, so drags act on the adapter that holds
        // the groups.
        itemTouchHelper.attachToRecyclerView(groupsRV)

        root.applyEdgeToEdge()
        changeStatusBarIconToLight()

        // The app bar's top padding is cleared before the top system-window padding is applied.
        appbar.setPadding(appbar.paddingLeft, 0, appbar.paddingRight, appbar.paddingBottom)
        appbar.applyOnlyPaddingSystemWindows(
            top = true
        )

        groupsRV.applyOnlyPaddingSystemWindows(
            bottom = true
        )

        // With clipping off, rows scroll into the bottom inset padding instead of being cut off at
        // its edge.
        groupsRV.clipToPadding = false
    }

    /**
     * The adapter calls this on a long press, passing the pressed holder.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed child screens are ignored, so the list is refreshed only after a
        // successful create or edit.
        if (resultCode != Activity.RESULT_OK)
            return

        when (requestCode) {
            REQUEST_CODE_CREATE_GROUP ->
                presenter.onGroupCreated()
            REQUEST_CODE_EDIT_GROUP ->
                presenter.onGroupEdited()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is told after the activity's own teardown.
        presenter.onDestroy()
    }

    override fun showLoading(enabled: Boolean) {
        loadingView.show(enabled)
    }

    override fun showEmptyState(enabled: Boolean) {
    }

    override fun showTeams(teams: List<AttendeeTeam>) {
        // Assigning the list goes through the adapter's diffing setter rather than a full reload.
        groupsAdapter.groups = teams
    }

    override fun goToAddOrganization() {
        startActivityForResult(
            AttendeesCreateGroupActivity.getIntent(this),
            REQUEST_CODE_CREATE_GROUP
        )
    }

    /**
     * The edit screen receives the tapped team; an OK result leads to onGroupEdited.
     */
    override fun goToEditOrganization(team: AttendeeTeam) {
        startActivityForResult(
            AttendeesEditGroupActivity.getIntent(activity = this, team = team),
            REQUEST_CODE_EDIT_GROUP
        )
    }

    /**
     * RESULT_OK tells the screen that opened this one that the list was accepted.
     */
    override fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun finishWithCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()

    }

    /**
     * Adapter for team rows. It also serves as the drag target, so the order it holds is the one
     * the back arrow reports.
     */
    class GroupsAdapter(
        groups: List<AttendeeTeam> = listOf(),
        private val itemClick: ((Int, AttendeeTeam) -> Unit)?,
        @ColorInt private val sectionColor: Int
    ) : RecyclerView.Adapter<GroupsAdapter.GroupVH>(), ItemTouchHelperAdapter {

        /**
         * The setter diffs the old field against the new value before replacing it. For example,
         * old ids [1,2] and new ids [2,1,3] come out as a move plus one insert, not a full rebind.
         */
        var groups: List<AttendeeTeam> = groups
            set(value) {
                val result = DiffUtil.calculateDiff(DiffUtilCallback(field, value))
                field = value
                result.dispatchUpdatesTo(this)
            }
        /**
         * The listener is held through the weak delegate and starts as null, so long presses do
         * nothing until the activity sets it.
         */
        var startDragListener by weak<OnStartDragListener?>(null)

        private class DiffUtilCallback(
            private val oldList: List<AttendeeTeam>,
            private val newList: List<AttendeeTeam>
        ) : DiffUtil.Callback() {
            override fun getOldListSize() = oldList.size
            override fun getNewListSize() = newList.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldTeam = oldList[oldItemPosition]
                val newTeam = newList[newItemPosition]
                // Rows count as the same item when their teamId matches, even if the name or
                // members changed.
                return oldTeam.teamId == newTeam.teamId
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldTeam = oldList[oldItemPosition]
                val newTeam = newList[newItemPosition]
                // Any difference reported by AttendeeTeam's equals makes the row rebind.
                return oldTeam == newTeam
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupVH =
            GroupVH(
                parent.inflateView(
                    id = R.layout.list_item_attendees_manage_organizations
                )
            )

        override fun onBindViewHolder(holder: GroupVH, position: Int) {
            // The click lambda captures the team and position at bind time.
            val group = groups[position]
            holder.bind(name = group.teamName, membersCount = group.members.size, sectionColor = sectionColor)
            itemClick?.let { click -> holder.itemView.setOnClickListener { click.invoke(position, group) } }
            // Returning true consumes the long press, so the row's click listener does not also
            // fire.
            holder.constraintLayout.setOnLongClickListener {
                startDragListener?.onStartDrag(holder)
                true
            }

        }

        override fun getItemCount(): Int = groups.size

        override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
            // The swap happens in place on the list object through the getter, so the setter and
            // its diff are skipped. The list given to groups must therefore allow set; a move from
            // 2 to 1 swaps those two entries. notifyItemMoved then tells the RecyclerView instead.
            Collections.swap(groups, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
            return true
        }

        /**
         * The holder implements ItemTouchHelperViewHolder, so the touch helper can highlight it
         * during a drag.
         */
        class GroupVH(itemView: View) : RecyclerView.ViewHolder(itemView), ItemTouchHelperViewHolder {
            val burgerImageView: ImageView = itemView.findViewById(R.id.imageView_attendees_manage_organizations_burger)
            val nameTextView: TextView = itemView.findViewById(R.id.textView_attendees_manage_organizations_name)
            val membersCountTextView: TextView = itemView.findViewById(R.id.textView_attendees_manage_organizations_members_size)
            val constraintLayout: ConstraintLayout = itemView.findViewById(R.id.constraint_layout)
            val arrow: ImageView = itemView.findViewById(R.id.imageView_attendees_manage_organizations_edit_arrow)

            /**
             * Every text and icon gets the section color. The icon tint assumes both image views
             * have a background drawable.
             */
            fun bind(name: String, membersCount: Int, @ColorInt sectionColor: Int) {
                nameTextView.text = name
                // membersCount is formatted into the pattern string, so 3 members fill the
                // pattern's number with 3.
                membersCountTextView.text =
                    itemView.context.getString(R.string.members_count_pattern, membersCount)

                nameTextView.setTextColor(sectionColor)
                membersCountTextView.setTextColor(sectionColor)
                burgerImageView.background.setTint(sectionColor)
                arrow.background.setTint(sectionColor)
            }

            /**
             * The row is highlighted while it is dragged; onItemClear sets it back to white when
             * the drag ends.
             */
            override fun onItemSelected() {
                itemView.setBackgroundColor(itemView.context.getResColor(R.color.white_tree))
            }

            override fun onItemClear() {
                itemView.setBackgroundColor(itemView.context.getResColor(R.color.white))
            }
        }


    }
}
