package com.solviria.eventsthatflow.ui.common.filter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.recycleView.EmptyViewHolder
import com.solviria.eventsthatflow.ui.common.filter.header.SearchSelectHeader
import com.solviria.eventsthatflow.ui.common.filter.header.SearchSelectViewHolder
import com.solviria.eventsthatflow.ui.common.filter.header.UserFilterHeader
import com.solviria.eventsthatflow.utils.extention.changeColorTo
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.loadAvatar
import java.util.Locale

/**
 * @param context Used to load the selection drawables
 * @param mainColor Color to be used for user names, selection indication
 * and above headers
 * */

@SuppressLint("NotifyDataSetChanged")
abstract class UserFilterAdapter<T : UserCheckable>(
    protected var context: Context,
    private var mainColor: Int = Color.BLACK
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    object ItemType {
        const val NO_USER_FOUND = -100
        const val USER = -1
    }


    inner class NoUserFoundViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    abstract fun setupHeaders(): List<UserFilterHeader<out RecyclerView.ViewHolder, T>>

    private var recyclerView: RecyclerView? = null


    /** On check change callback, returns the currently checked users.*/
    var onCheckedChangeListener: ((Set<T>) -> Unit)? = null

    /** On query change callback, returns the current query to search in data. */
    var queryChangeListener: ((String) -> Unit)? = null

    var clickListener: ((user: T) -> Unit)? = null

    /** Unfiltered data, always the entire data this adapter holds  */
    protected val originalItems: MutableList<T> = mutableListOf()

    /** Filtered list  */
    private val filtered: MutableList<T> = mutableListOf()

    /** Special list items added above the actual users like a search bar, titles, ..  */
    private val headers: List<UserFilterHeader<out RecyclerView.ViewHolder, T>> by lazy { setupHeaders() }

    /** Hint text set in Search header  */
    var searchHint = ""
        private set

    /** Query text set in Search header  */
    private var queryHint = ""

    /** Application set search query value, might be in respect with search bar custom query text
     *  injection but always set */
    private var searchQuery = ""

    // Background for selected items
    protected val selectedItemBg by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.ic_select_plus_selected
        )?.apply {
            changeColorTo(mainColor)
        }
    }

    // Background for un-selected items
    protected val unSelectedItemBg by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.ic_select_plus_normal
        )?.apply {
            changeColorTo(mainColor)
        }
    }

    /**
     * Public method to apply data to this adapter, compatible with from database
     * only data coming.
     *
     * @param users the new elements to add / reassign check state
     */
    fun setData(users: List<T>) {
        setData(users, null)
    }


    /**
     * Public method to apply data to this adapter, compatible with from database
     * only data coming.
     *
     * @param users the new elements to add / reassign check state
     * @param checkedIds checkedIds - if supplied, marks the users with given ids checked
     * */
    fun setData(users: List<T>, checkedIds: List<Long>?) {
        val dataToInsert = ArrayList(users)
        checkedIds?.let { ids -> dataToInsert.forEach { user -> user.checked = ids.contains(user.id) } }
        // Adapter lists are replaced inside the RecyclerView's post, so every data change runs on
        // the UI thread in queue order. While no RecyclerView is attached, the work is posted to
        // the main thread instead.
        post {
            val oldData = copyFiltered()
            // This set orders and deduplicates by id only. Because add() keeps the element that is
            // already present, an incoming user whose id is already held is ignored, and the
            // existing instance and its check state stay in the list, unless checkedIds is given.
            val newData = originalItems.toSortedSet(Comparator { user1, user2 ->
                if (user1.id < user2.id) {
                    -1
                } else if (user1.id == user2.id) {
                    0
                } else {
                    1
                }
            })
            // Check flags are assigned in the caller's thread before posting, and only to the
            // incoming copies. So when checkedIds is given, a held user with the same id is
            // removed first and replaced by the incoming copy carrying the new check state.
            dataToInsert.forEach {
                if (checkedIds != null) newData.remove(it)
                newData.add(it)
            }

            originalItems.also {
                val sorted = sort(newData.toMutableList())
                it.clear()
                it.addAll(sorted)
            }
            filtered.also {
                val filtered = filter(searchQuery, originalItems)
                it.clear()
                it.addAll(filtered)
            }
            dispatchUpdates(oldData)
            onCheckedChange()
        }
    }


    /**
     * Replaces entire data of Adapter with the new elements, notifies changes first to old data
     *
     * @param users the new elements to add / reassign check state
     */
    fun replaceData(users: List<T>) {
        // The snapshot is taken inside the post, like setData, so it reflects the filtered list
        // after any update posted earlier has run.
        post {
            val oldData = copyFiltered()
            originalItems.also {
                val sorted = sort(users)
                it.clear()
                it.addAll(sorted)
            }

            filtered.also {
                val filtered = filter(searchQuery, originalItems)
                it.clear()
                it.addAll(filtered)
            }
            dispatchUpdates(oldData)
            onCheckedChange()
        }
    }

    /** Simply adds the given reduced users to the already held set. */
    fun addData(users: List<T>) {

        post {
            val oldData = copyFiltered()
            val newData = originalItems.toSortedSet(Comparator { user1, user2 ->
                if (user1.id < user2.id) {
                    -1
                } else if (user1.id == user2.id) {
                    0
                } else {
                    1
                }
            })

            users.forEach(newData::add)


            originalItems.also {
                val sorted = sort(newData.toMutableList())
                it.clear()
                it.addAll(sorted)
            }
            filtered.also {
                val filtered = filter(searchQuery, originalItems)
                it.clear()
                it.addAll(filtered)
            }
            dispatchUpdates(oldData)
        }
    }


    /** Simply adds the given reduced users to the already held set, also handles check state. */
    fun addChecked(users: List<T>) {
        post {
            val oldData = copyFiltered()
            val newData = originalItems.toSortedSet(Comparator { user1, user2 ->
                if (user1.id < user2.id) {
                    -1
                } else if (user1.id == user2.id) {
                    0
                } else {
                    1
                }
            })

            users.forEach {
                // remove() matches by id through the comparator, which is what lets the incoming
                // instance replace an already held user with the same id.
                newData.remove(it)
                it.checked = true
                newData.add(it)
            }

            originalItems.also {
                // This sorts by checked, with false before true, so checked users end up after
                // unchecked ones and are ordered by fullName within each group. It is not the
                // usual sort() order, and nulls sort first.
                val sorted = newData.toMutableList().sortedWith(compareBy({it.checked}, {it.fullName}))
                it.clear()
                it.addAll(sorted)
            }
            filtered.also {
                val filtered = filter(searchQuery, originalItems)
                it.clear()
                it.addAll(filtered)
            }
            dispatchUpdates(oldData)
            onCheckedChange()
        }
    }

    fun addItem(user: T) {
        post {
            val oldData = copyFiltered()
            originalItems.also {
                val newData = it.toSortedSet(Comparator { user1, user2 ->
                    if (user1.id < user2.id) {
                        -1
                    } else if (user1.id == user2.id) {
                        0
                    } else {
                        1
                    }
                })

                newData.add(user)

                val sorted = sort(newData.toMutableList())
                it.clear()
                it.addAll(sorted)
            }
            filtered.also {
                val filtered = filter(searchQuery, originalItems)
                it.clear()
                it.addAll(filtered)
            }
            dispatchUpdates(oldData)
            // A newly added user's full name is pushed into the headers as the search query. When
            // a search header reacts to it, the visible list is narrowed to that user.
            user.fullName?.let { fullName ->
                updateSearchQuery(fullName)
            }
        }
    }

    /** Sets the search query and notifies headers (ex. SearchHeader)  */
    fun updateSearchQuery(searchQuery: String) {
        headers.forEach { it.onSearchQueryChanged(searchQuery) }
    }

    /** Might be called either by search header bar or programmatically. */
    protected fun onQueryChange(searchCriteria: String) {
        // The query is stored immediately so that data updates posted later filter with it. The
        // filtering itself is posted, so the listener fires before the list changes.
        searchQuery = searchCriteria
        queryChangeListener?.invoke(searchCriteria)
        post {
            val oldData = copyFiltered()
            filtered.also {
                val filtered = filter(searchCriteria, originalItems)
                it.clear()
                it.addAll(filtered)
            }
            dispatchUpdates(oldData)
        }
    }

    /** Calculates difference and animates adapter with changes  */
    protected fun dispatchUpdates(oldData: List<T>) {
        // The headers.size offset lets the diff map user indexes to adapter positions, with the
        // headers placed in front of the users.
        val diff = DiffUtil.calculateDiff(
            UserFilterDiff(
                headers.size,
                oldData,
                filtered
            )
        )
        diff.dispatchUpdatesTo(this)
    }

    /** Copies the adapters current filtered list. In case some changes are happened on
     * that list an old version can be used along the changed data to calculate difference and
     * animate the changes to the data.
     * */
    protected fun copyFiltered(): List<T> {
        // Deep copies are needed because callers such as onUserClick mutate items in place. If the
        // snapshot shared instances with the filtered list, the diff would see no content change.
        // The copy is assumed to return T.
        return filtered.map { it.copy() as T }
    }

    /** Safe way to access recycler view to post data updates for expected thread
     * */
    protected fun post(uiAction: () -> Unit) {
        // Without an attached RecyclerView the action is posted to the main thread instead.
        recyclerView?.post { uiAction() } ?: Handler(Looper.getMainLooper()).post { uiAction() }
    }

    /** Placeholder shown when no user matches the current filter */

    open fun getEmptyPlaceholder(parent: ViewGroup): RecyclerView.ViewHolder =
        NoUserFoundViewHolder(parent.inflateView(R.layout.list_item_user_filter_no_user_found))

    /**
     * Header view types must differ from USER (-1) and NO_USER_FOUND (-100), otherwise
     * onCreateViewHolder routes them to the user branch.
     */
    override fun getItemViewType(position: Int) = when {
        position < headers.size -> headers[position].itemViewType
        filtered.isNotEmpty() -> ItemType.USER
        else -> ItemType.NO_USER_FOUND
    }

    /**
     * An empty filtered list still yields one placeholder row. For example, with 2 headers and no
     * matches the count is 3, and with 5 matches it is 7.
     */
    override fun getItemCount() =
        headers.size + if (filtered.isNotEmpty()) filtered.size else 1

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        ItemType.USER ->
            UserCheckableViewHolder(
                parent.inflateView(R.layout.list_item_user_filter_user)
            )

        ItemType.NO_USER_FOUND -> {
            getEmptyPlaceholder(parent)
        }

        else ->
            headers.firstOrNull { it.itemViewType == viewType }?.onCreateViewHolder(parent)
                ?: EmptyViewHolder(View(parent.context))
    }


    /**
     * Header ids are their positions (0..n-1) and user ids are user.id values, so a user id in
     * that small range can collide with a header id when stable ids are enabled.
     */
    override fun getItemId(position: Int) =
        if (position < headers.size)
            position.toLong()
        else
            filtered[toUserPosition(position)].id

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            position < headers.size -> headers[position].onBindViewHolder(holder)
            else -> when (getItemViewType(position)) {
                ItemType.NO_USER_FOUND -> {}

                ItemType.USER ->
                    onBindUserViewHolder(holder as UserCheckableViewHolder, position)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    protected fun createSearchBoxHeader(
        builder: ((SearchSelectViewHolder) -> Unit)? = null
    ) = SearchSelectHeader<T>(
        R.layout.list_item_create_appointment_flexbox,
        mainColor,
        queryHint,
        searchHint,
        this::onQueryChange,
        this::removeCheck,
        builder
    )


    fun getCheckedIds(): List<Long> {
        return originalItems
            .filter { it.checked }
            .map { user -> user.id }
    }

    fun getChecked(): List<T> {
        return originalItems
            .filter { it.checked }
    }

    open fun setQueryHint(queryHint: String) {
        this.queryHint = queryHint
    }

    open fun setSearchHint(hint: String) {
        searchHint = hint
    }

    /** Default sorting order to show users inside this adapter */
    private fun sort(data: List<T>) = data.sortedBy { it.fullName?.lowercase(Locale.getDefault()) }

    /** Query based filtering of given list */
    private fun filter(query: String, list: List<T>) = list.filter { filter(query, it) }.toMutableList()

    /** Expected null safe search, user company - full name - email */
    private fun filter(query: String, user: T) =
        query.isEmpty() ||
                (user.company?.contains(
                    query,
                    true
                ) == true
                        || user.fullName?.contains(
                    query,
                    true
                ) == true
                        || user.email?.contains(
                    query,
                    true
                ) == true
                        )


    /** Null safe binding of the user at the given position */
    protected open fun onBindUserViewHolder(holder: UserCheckableViewHolder, position: Int) {
        // getOrNull guards against a position that is briefly out of range between a data change
        // and a rebind.
        filtered.getOrNull(toUserPosition(position))?.let { user ->
            holder.avatar.loadAvatar(
                firstName = user.firstName ?: "",
                lastName = user.lastName ?: "",
                iconPath = user.icon,
                color = mainColor
            )
            holder.userName.text = user.fullName
            holder.userName.setTextColor(
                ColorStateList.valueOf(mainColor)
            )
            holder.position.text = user.position
            // The position and company rows collapse when null or empty, so rows keep no blank
            // lines.
            holder.position.isGone = user.position.isNullOrEmpty()
            holder.company.text = user.company
            holder.company.isGone = user.company.isNullOrEmpty()

            holder.email.text = user.email
            holder.email.isGone = user.email.isNullOrEmpty()

            displaySelection(user, holder)
            // The listener is reassigned on every bind so that it captures the user currently
            // bound to this recycled holder.
            holder.itemView.setOnClickListener { onItemClick(user) }
        }
    }

    protected abstract fun displaySelection(user: T, holder: UserCheckableViewHolder)

    protected abstract fun removeCheck(user: T)

    protected abstract fun onUserClick(user: T)

    private fun onItemClick(user: T) {
        val oldData = copyFiltered()
        // onUserClick mutates the user in place. The snapshot taken before the mutation is what
        // lets the diff detect and redraw the changed row.
        onUserClick(user)
        post {
            dispatchUpdates(oldData)
        }
    }

    protected fun onCheckedChange() {
        // Only checked users in originalItems are reported, including those hidden by the current
        // filter.
        val checked = getChecked().toHashSet()
        headers.forEach { it.onCheckedUsersChanged(checked) }
        onCheckedChangeListener?.invoke(checked)
    }

    protected fun notifyHeadersItemClick(user: T) {
        headers.forEach { it.onItemClicked(user) }
    }

    /** Number of header items shown above the users */
    fun getHeadersSize() = headers.size

    /** Subtracts the header count to get to user list position from list position */
    private fun toUserPosition(layoutPosition: Int) = layoutPosition - headers.size

    /** Adds the header count to get to list position from user list position */
    private fun toLayoutPosition(userPosition: Int) = userPosition + headers.size

}
