/*
 * Lists seminar users as selectable rows below a few fixed leading rows: a create-person header, a
 * flexbox that holds one chip per selected user plus a search field, and an optional availability
 * row. setUsers rebuilds the row list through createItems and sends a DiffUtil result to the
 * RecyclerView. userPositions is the shared selection state: tapping a row or closing a chip adds
 * or removes an entry, redraws the row, adds or removes the chip and updates the loader's next
 * button. Call setInvitedUsers before the first setUsers, because only that first call adds chips
 * for invited users. Debounced search text is handed to the loader.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.recycleView.EmptyViewHolder
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.utils.HtmlUtils
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.changeColorTo
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hideSoftKeyboard
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.loadAvatar
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.show
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * users is only the initial row list, built in init. Users in unRemovableUsers are dropped from
 * the list in setUsers, drawn as faded chips and ignored by chip close clicks. Their count is the
 * selection size at which the next button is turned off.
 */
class SelectUserAdapter(
    val context: Context,
    private val loader: AppointmentAttendeeLoader,
    val elementsColor: Int,
    users: MutableList<SeminarUser> = mutableListOf(),
    var viewAvailabilityVisible: Boolean = true,
    val unRemovableUsers: List<SeminarUser> = listOf()

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type ids. TYPE_LOAD_NEW_DATA is never stored in items; getItemViewType returns it for
     * the extra trailing spinner row.
     */
    private val TYPE_USER = 1
    private val TYPE_HEADER = 0
    private val TYPE_AVAILABILITY = 2
    private val TYPE_FLEX = 3
    private val TYPE_LOAD_NEW_DATA = 4
    private val TYPE_HEADER_CREATE_PERSON = 5
    private val TYPE_BOTTOM_CREATE_PERSON = 6

    var createPersonClick: (() -> Unit)? = null
    var requiredAttendeeClick: ((SeminarUser) -> Unit)? = null
    var viewAvailabilityClick: ((View) -> Unit)? = null

    /**
     * search and flexBox are captured when the flex row is bound and stay null until then, so chip
     * work done earlier is skipped by the safe calls.
     */
    private var search: EditText? = null
    private var flexBox: FlexboxLayout? = null

    /**
     * Assigned when the availability row's holder is created; the flex row's layout listener turns
     * it on or off.
     */
    internal var viewAvailabilityText: TextView? = null

    /**
     * items holds every row except the spinner. createItems refills headItems with the leading
     * rows, and headItems.size is the offset from a user's list index to its adapter position.
     */
    private var items = mutableListOf<ListItem>()
    private var originalItems = mutableListOf<ListItem>()
    private var headItems = mutableListOf<ListItem>()
    private var host: Host = Host()
    var listOfInvitedUsers = mutableListOf<SeminarUser>()
    private var hasLoading: Boolean = true
    private var isLoadAllUsers = false
    /**
     * Keys are the selected users. The value is the user's adapter position, or -1 when
     * setInvitedUsers marked the user before the user appeared in the list.
     */
    private var userPositions: MutableMap<SeminarUser, Int> = mutableMapOf()
    val originalUsers = mutableListOf<SeminarUser>()
    /**
     * Holds userId or customerId values; removeUser and the chip close listener remove the
     * matching id.
     */
    var requiredUserIds = mutableListOf<Long>()

    /**
     * Stable ids are needed because getItemId returns user ids, which stay the same across
     * rebuilds.
     */
    init {
        createItems(users)
        setHasStableIds(true)
    }

    /**
     * Remembers one user by userId, or by customerId when userId is null. -1 in all three fields
     * means no user is set.
     */
    private class Host() {

        var position: Int = -1
        var userId: Long = -1
        var customerId: Long = -1

        fun isEmpty(): Boolean {
            return position == -1 && userId == -1L && customerId == -1L
        }

        /**
         * True only when a user is set and the given user matches it by either id.
         */
        fun isCurrentPosition(user: SeminarUser): Boolean = !isEmpty() && isUser(user)

        fun clear() {
            position = -1
            userId = -1
            customerId = -1
        }

        /**
         * userId wins when present. When userId is null, customerId!! throws if customerId is null
         * too. The unused id is reset to -1 so isUser cannot match on a stale value.
         */
        fun set(user: SeminarUser, position: Int) {
            if (user.userId != null) {
                userId = user.userId!!
                customerId = -1
            } else {
                customerId = user.customerId!!
                userId = -1
            }

            this.position = position
        }

        /**
         * A match on either id is enough. For example, after set with userId 7, any user whose
         * userId is 7 matches.
         */
        fun isUser(user: SeminarUser): Boolean {
            if (user.userId == userId) return true
            if (user.customerId == customerId) return true

            return false
        }
    }

    /**
     * Returns -1 for a user who is not selected.
     */
    private fun getPosition(user: SeminarUser): Int {
        return userPositions[user] ?: -1
    }

    /**
     * One list row: user rows carry a user, header rows carry text, and other rows carry only a
     * type. equals and hashCode are structural, so getItemId can use hashCode as a stable id for
     * non-user rows that are rebuilt with the same content.
     */
    private inner class ListItem {
        var user: SeminarUser? = null
        var type: Int = 0
        var header: String? = null

        constructor(user: SeminarUser) {
            this.user = user
            type = TYPE_USER
        }

        constructor(type: Int) {
            this.type = type
        }

        constructor(header: String) {
            this.header = header
            this.type = TYPE_HEADER
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ListItem

            if (user != other.user) return false
            if (type != other.type) return false
            if (header != other.header) return false

            return true
        }

        override fun hashCode(): Int {
            var result = user?.hashCode() ?: 0
            result = 31 * result + type
            result = 31 * result + (header?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Also includes invited users marked by setInvitedUsers that are not in the current list.
     * mutableMapOf keeps insertion order, so the result is in the order users were selected.
     */
    fun getSelectedUsers(): List<SeminarUser> {
        return userPositions.keys.toList()
    }

    /**
     * Finds the host's user in the current rows, so it returns null when that user is not
     * currently listed.
     */
    fun getSelectedHostUser(): SeminarUser? {
        if (host.isEmpty()) return null
        val item: ListItem? = if (host.userId != -1L) {
            items.firstOrNull { it.user?.userId == host.userId }
        } else {
            items.firstOrNull { it.user?.customerId == host.customerId }
        }


        return item?.user
    }

    /**
     * Rebuilds items in place and returns that same list. For example, with the availability row
     * shown there are 3 leading rows, so an invited user at index 2 of users gets position 5.
     */
    private fun createItems(users: List<SeminarUser>): List<ListItem> {
        items.clear()
        headItems.clear()
        items.add(ListItem(TYPE_HEADER_CREATE_PERSON).apply {
            header = context.getString(R.string.people).toUpperCase()
        })
        items.add(ListItem(TYPE_FLEX))
        if (viewAvailabilityVisible) items.add(ListItem(TYPE_AVAILABILITY))
        headItems.addAll(items)
        items.addAll(users.map { ListItem(it) })
        // userPositions stores the adapter position, which is the index within users offset
        // by the two or three leading rows.
        for (listUser in listOfInvitedUsers) {
            val position = users.indexOf(listUser)
            if (position != -1) {
                userPositions[listUser] = position + headItems.size
            }
        }

        // With no users, a bottom create-person row is added so the list shows more than the
        // leading rows.
        if (users.isEmpty()) items.add(ListItem(TYPE_BOTTOM_CREATE_PERSON))
        originalItems.clear()
        originalItems.addAll(items)
        return items
    }

    /**
     * Adds the spinner row while more pages may load and some users are listed. For example, 10
     * items gives a count of 11.
     */
    override fun getItemCount() =
        if (hasLoading && originalUsers.isNotEmpty()) {
            items.size + 1
        } else {
            items.size
        }

    /**
     * The spinner is always the last position; every other position indexes items directly.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasLoading && originalUsers.isNotEmpty() && position == itemCount - 1) {
            TYPE_LOAD_NEW_DATA
        } else {
            items[position].type
        }
    }

    /**
     * Unknown view types get an empty placeholder view instead of throwing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_USER -> {
                UserViewHolder(parent.inflateView(R.layout.list_item_user_filter_user)).also {
                    it.userName.setTextColor(elementsColor)
                }
            }
            TYPE_HEADER -> {
                HeaderViewHolder(parent.inflateView(R.layout.list_item_create_appointment_select_user_header))
            }
            TYPE_FLEX -> {
                FlexViewHolder(parent.inflateView(R.layout.list_item_appointment_request_invite_flexbox))
            }
            TYPE_AVAILABILITY -> {
                AvailabilityViewHolder(
                    parent.inflateView(R.layout.list_item_create_appointment_availability),
                    elementsColor
                )
            }

            TYPE_LOAD_NEW_DATA -> LoadPageViewHolder(parent.inflateView(R.layout.list_item_paging_loading))
            TYPE_HEADER_CREATE_PERSON -> HeaderCreatePersonViewHolder(
                parent.inflateView(
                    R.layout.list_item_create_appointment_select_user_header_create_user
                ), elementsColor
            )
            TYPE_BOTTOM_CREATE_PERSON -> BottomCreatePersonViewHolder(
                parent.inflateView(
                    R.layout.list_item_create_appointment_select_user_bottom_create_user
                ), elementsColor
            )
            else -> {
                EmptyViewHolder(View(parent.context))
            }
        }
    }

    /**
     * Header click listeners and tint are set again on every bind. Binding the flex row captures
     * its flexbox and search field into the adapter fields. The availability and bottom rows are
     * set up when created, so nothing is done for them here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {}
            is HeaderCreatePersonViewHolder -> {
                holder.createPeopleText.setOnClickListener { createPersonClick?.invoke() }
                holder.createPeopleImage.setOnClickListener { createPersonClick?.invoke() }
                holder.createPeopleImage.imageTintList = ColorStateList.valueOf(elementsColor)
                holder.createPeopleText.setTextColor(elementsColor)
            }

            is UserViewHolder -> holder.bind(position)

            is FlexViewHolder -> {
                flexBox = holder.flexBox
                search = holder.search
            }
        }
    }

    /**
     * The spinner has a fixed constant id. User rows use userId, else customerId, so both kinds
     * share one id space. Other rows use their structural hash.
     */
    override fun getItemId(position: Int): Long {
        return if (getItemViewType(position) == TYPE_LOAD_NEW_DATA) 336650556
        else if (items[position].type == TYPE_USER && items[position].user!!.userId != null) items[position].user!!.userId!!
        else if (items[position].type == TYPE_USER && items[position].user!!.customerId != null) items[position].user!!.customerId!!
        else items[position].hashCode().toLong()

    }

    /**
     * firsTime must be read before originalUsers is cleared. The old rows are copied with
     * ArrayList because createItems refills items in place; without the copy, DiffUtil would
     * compare the new list with itself. addUserToFlexBox skips users who already have a chip.
     */
    fun setUsers(users: MutableList<SeminarUser>) {
        val firsTime = originalUsers.isEmpty()
        originalUsers.clear()
        originalUsers.addAll(users)
        for (unremovableUser in unRemovableUsers) {
            if (originalUsers.contains(unremovableUser)) originalUsers.remove(unremovableUser)
        }
        val diff = SelectUserDiffUtil(ArrayList(items), createItems(originalUsers))
        DiffUtil.calculateDiff(diff).dispatchUpdatesTo(this)

        if (firsTime) {
            for (user in listOfInvitedUsers) {
                addUserToFlexBox(user)
            }
        }

    }

    /**
     * Putting -1 makes invited users count as selected right away; createItems or a row bind later
     * stores their real position.
     */
    fun setInvitedUsers(invitedUsers: List<SeminarUser>) {
        listOfInvitedUsers.clear()
        listOfInvitedUsers.addAll(invitedUsers)
        for (user in listOfInvitedUsers) {
            userPositions[user] = -1
        }
    }

    /**
     * hadSpinner is read before the flags change, because getItemCount depends on hasLoading.
     */
    fun hasNoMoreUsers() {
        val hadSpinner = hasLoading && originalUsers.isNotEmpty()
        isLoadAllUsers = true
        hasLoading = false
        // Removes the spinner row, if it was shown; it held position items.size.
        if (hadSpinner) notifyItemRemoved(items.size)
    }

    /**
     * Only empties originalUsers: no rows are notified, getItemCount stops counting the spinner
     * row, and the next setUsers acts as a first load.
     */
    fun clearUsers() {
        originalUsers.clear()
    }

    /**
     * Any previous host is cleared first, and that clears every chip. The new chip is placed
     * before the last two flexbox children: with 3 children it goes at index 1, and with 0 or 1
     * children at index 0.
     */
    private fun checkHost(hostPosition: Int) {
        if (!host.isEmpty()) {
            uncheckHost(host.position)
        }

        val user = items[hostPosition].user!!
        host.set(user, hostPosition)

        flexBox?.apply {
            var position = childCount
            position = if (position > 1) position - 2 else 0
            addView(createItem(context, user), position)
            //Remove all non-user characters but do not remove placeholder
            if (search?.text?.isNotEmpty() == true) {
                search?.text?.clear()
            }
        }

        notifyItemChanged(hostPosition)
    }

    /**
     * Called from a row click with the row's layoutPosition. The next button is off when the
     * selection size equals the unremovable count. For example, with 2 unremovable users,
     * selecting a third makes 3, so the button turns on.
     */
    internal fun toggle(position: Int) {
        val user = items[position].user!!

        if (!isUserSelected(user)) selectUser(position, user) else removeUser(position, user)
        if (getSelectedUsers().size == unRemovableUsers.size) {
            loader.toggleNextButton(false)
        } else {
            loader.toggleNextButton(true)
        }
    }

    /**
     * The chip is found by its tag, which createItem sets to the user object.
     */
    private fun removeUser(position: Int, user: SeminarUser) {
        userPositions.remove(user)
        listOfInvitedUsers.remove(user)
        requiredUserIds.remove(user.userId ?: user.customerId)
        flexBox?.apply {
            val viewWithTag = findViewWithTag<View>(user)
            removeView(viewWithTag)
        }

        notifyItemChanged(position)
    }

    /**
     * Stores the position before the redraw, so the row binds as selected.
     */
    private fun selectUser(position: Int, user: SeminarUser) {
        setPosition(user, position)
        addUserToFlexBox(user)
        notifyItemChanged(position)
    }

    /**
     * The tag lookup stops duplicate chips. When flexBox is still null, neither a chip is added
     * nor the next button updated. Chips go at the same index as in checkHost.
     */
    private fun addUserToFlexBox(user: SeminarUser) {
        if (flexBox?.findViewWithTag<View>(user) != null) return
        flexBox?.apply {
            var position = childCount
            position = if (position > 1) position - 2 else 0

            addView(createItem(context, user), position)
            if (search?.text?.isNotEmpty() == true) {
                search?.text?.clear()
            }
            if (getSelectedUsers().size == unRemovableUsers.size) {
                loader.toggleNextButton(false)
            } else {
                loader.toggleNextButton(true)
            }
        }
    }

    /**
     * Removes every non-EditText child, so all chips are removed, not just the host's. Then it
     * redraws both the previous host row and the given row.
     */
    private fun uncheckHost(position: Int) {
        val prevPosition = host.position
        host.clear()

        flexBox?.let {
            // Walk backwards so removals don't shift the indices still to visit
            for (i in it.childCount - 1 downTo 0) {
                val child = it.getChildAt(i)
                if (child is EditText) {
                    continue
                }
                it.removeViewAt(i)
            }
        }

        notifyItemChanged(prevPosition)
        notifyItemChanged(position)

    }

    private fun isUserSelected(user: SeminarUser): Boolean {
        return userPositions.containsKey(user)
    }

    /**
     * Customers get the customers colour and other users elementsColor. Unremovable users get that
     * colour at 40% alpha. The user tag is what findViewWithTag and removeClickListener rely on.
     */
    private fun createItem(context: Context, user: SeminarUser): View {
        val view = View.inflate(context, R.layout.closable_flow_view, null)
        val color = if (user.isCustomer == true) ContextCompat.getColor(context, R.color.customers)
        else elementsColor
        view.backgroundTintList =
            ColorStateList.valueOf(
                if (unRemovableUsers.contains(user)) color.setAlphaColor(.4f)
                else color
            )
        val title = view.findViewById<TextView>(R.id.title)
        title.text = user.fullName
        view.findViewById<View>(R.id.close).setOnClickListener(removeClickListener)

        view.tag = user
        return view
    }

    /**
     * The close button's parent is the chip, and the chip's parent is the flexbox. The position is
     * read before the map entry is removed. Unremovable users return before any state changes.
     */
    private val removeClickListener = View.OnClickListener {

        val children = it?.parent as View
        val parentView = it.parent.parent as ViewGroup
        val user = children.tag as SeminarUser
        val position = getPosition(user)

        if (unRemovableUsers.contains(user)) return@OnClickListener

        userPositions.remove(user)
        listOfInvitedUsers.remove(user)
        requiredUserIds.remove(user.userId ?: user.customerId)
        if (getSelectedUsers().size == unRemovableUsers.size) {
            loader.toggleNextButton(false)
        } else {
            loader.toggleNextButton(true)
        }

        notifyItemChanged(position)

        parentView.removeView(children)
    }

    private fun setPosition(user: SeminarUser, position: Int) {
        userPositions[user] = position
    }

    inner class LoadPageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Clicks use layoutPosition, the row's current on-screen position, at click time.
     */
    inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: ImageView = itemView.findViewById(R.id.avatar)
        val userName: TextView = itemView.findViewById(R.id.user_name)
        val positionText: TextView = itemView.findViewById(R.id.position)
        val company: TextView = itemView.findViewById(R.id.company)
        val email: TextView = itemView.findViewById(R.id.email)
        val selectIcon: ImageView = itemView.findViewById(R.id.select_icon)
        val foreground: View = itemView.findViewById(R.id.select_foreground)

        /**
         * Each holder inflates and tints its two icons once, on first use.
         */
        private val selectedItemBg by lazy {
            ContextCompat.getDrawable(selectIcon.context, R.drawable.ic_select_plus_selected)?.also {
                it.changeColorTo(elementsColor)
            }
        }
        private val unSelectedItemBg by lazy {
            ContextCompat.getDrawable(selectIcon.context, R.drawable.ic_select_plus_normal)?.also {
                it.changeColorTo(elementsColor)
            }
        }

        init {
            itemView.setOnClickListener { toggle(layoutPosition) }
        }

        /**
         * Empty or null optional fields are hidden, so a recycled holder never shows an earlier
         * user's text.
         */
        fun bind(position: Int) {
            val user = items[position].user!!

            avatar.loadAvatar(user, elementsColor)
            userName.text = user.fullName

            if (user.position.isNullOrEmpty()) {
                positionText.gone()
            } else {
                positionText.show()
                positionText.text = user.position
            }
            if (user.company.isNullOrEmpty()) {
                company.gone()
            } else {
                company.show()
                company.text = user.company
            }
            if (user.email.isNullOrEmpty()) {
                email.gone()
            } else {
                email.show()
                email.text = user.email
            }

            selectUser(position)
        }

        /**
         * Refreshes the stored position of a selected user on every bind. This is how an invited
         * user marked -1 gets a real position.
         */
        private fun selectUser(position: Int) {
            val user = items[position].user!!

            if (isUserSelected(user)) {
                selectIcon.setImageDrawable(selectedItemBg)
                foreground.show()
                setPosition(user, position)
            } else {
                selectIcon.setImageDrawable(unSelectedItemBg)
                foreground.gone()
            }
        }
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val header: TextView = itemView.findViewById(R.id.header)
    }

    inner class HeaderCreatePersonViewHolder(itemView: View, elementsColor: Int) : RecyclerView.ViewHolder(itemView) {
        val header: TextView = itemView.findViewById(R.id.header)
        val createPeopleText: TextView = itemView.findViewById(R.id.btn_create)
        val createPeopleImage: ImageView = itemView.findViewById(R.id.add_person_image)
    }

    /**
     * viewAvailabilityClick is read once when this holder is created, so it must be set before the
     * row is created to take effect.
     */
    inner class AvailabilityViewHolder(itemView: View, elementsColor: Int) : RecyclerView.ViewHolder(itemView) {

        val text: TextView = itemView.findViewById<TextView>(R.id.availability_text).apply {
            setOnClickListener(viewAvailabilityClick?.let { listener -> View.OnClickListener { listener(it) } })
            setTextColor(elementsColor)
        }.also { viewAvailabilityText = it }
    }

    inner class BottomCreatePersonViewHolder(itemView: View, elementsColor: Int) : RecyclerView.ViewHolder(itemView) {

        /**
         * The label comes from an HTML string resource, so its markup is rendered.
         */
        private val createPersonButton: TextView = itemView.findViewById<TextView>(R.id.button_create_person).apply {
            text = HtmlUtils.fromHtml(
                itemView.context.getString(R.string.create_appointment_people_search_create_person_underline)
            )
            setOnClickListener { createPersonClick?.invoke() }
        }
    }

    /**
     * The layout listener runs on every flexbox layout. With more than one child, the availability
     * text is enabled once and the search hint cleared. Otherwise the hint is restored and the
     * availability text disabled at half alpha.
     */
    inner class FlexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val flexBox: FlexboxLayout = itemView.findViewById(R.id.flex_box)
        val search: EditText? = itemView.findViewById(R.id.search)

        init {
            setChangeTextListener()

            search?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    search?.hideSoftKeyboard()
                }
            }
            search?.requestFocus()
            flexBox.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                if (flexBox.childCount > 1) {
                    if(viewAvailabilityText != null && viewAvailabilityText?.isEnabled == false) {
                        viewAvailabilityText?.isEnabled = true
                        viewAvailabilityText?.setTextColor(elementsColor)
                        search?.hint = ""
                    }
                } else {
                    search?.hint = context.getString(R.string.search_users)
                    viewAvailabilityText?.isEnabled = false
                    viewAvailabilityText?.setTextColor(elementsColor.setAlphaColor(.5f))
                }
            }
        }

        /**
         * search!! requires the layout to contain the search field. Events are debounced by 500
         * ms. skip(1) drops the event RxBinding sends for the text present at subscription, so
         * only user edits trigger a query.
         */
        private fun setChangeTextListener() {
            RxTextView.afterTextChangeEvents(search!!)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .skip(1)
                .subscribe(
                    {
                        loadItemsWithQuery("${it.editable()}")
                    },
                    {
                        L.e(it)
                    }
                )
        }

    }

    /**
     * Forwards the query; the loader decides what to load.
     */
    internal fun loadItemsWithQuery(query: String) {
        loader.loadFilteredUsers(query)
    }

   /**
    * The adapter calls loadFilteredUsers from the search field and toggleNextButton after each
    * selection change.
    */
   interface AppointmentAttendeeLoader {
        fun loadAttendee(query: String)
        fun loadFilteredUsers(query: String)
        fun toggleNextButton(isClickable: Boolean)
    }

    /**
     * Compares the row list before and after a createItems rebuild.
     */
    private inner class SelectUserDiffUtil(
        private val oldList: List<ListItem>,
        private val newList: List<ListItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * User rows match on a non-null userId, or else on a non-null customerId. A user row
         * compared with a non-user row never matches, and any two non-user rows count as the same
         * item.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return when {
                oldItem.type == TYPE_USER || newItem.type == TYPE_USER -> {
                    when {
                        oldItem.user?.userId != null &&
                        oldItem.user?.userId == newItem.user?.userId -> true
                        oldItem.user?.customerId != null &&
                               oldItem.user?.customerId == newItem.user?.customerId  -> true
                        else -> false
                    }
                }
                else -> true
            }
        }

        /**
         * Only icon, name, position and company are compared, so a change only to email does not
         * rebind the row.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return when {
                oldItem.type == TYPE_USER || newItem.type == TYPE_USER -> {
                    oldItem.user?.icon == newItem.user?.icon &&
                    oldItem.user?.fullName == newItem.user?.fullName &&
                    oldItem.user?.position == newItem.user?.position &&
                    oldItem.user?.company == newItem.user?.company
                }
                else -> true
            }
        }
    }

    companion object {
        val FIRST_USER_POSITION: Int = 4
    }
}
