/*
 * Backs a RecyclerView for picking attendees: either one host in single-choice mode or any number
 * of people in multi-choice mode, from a paged list of SeminarUser rows. createItems lays the list
 * out as fixed head rows followed by one row per user. The head rows are a create-person header, a
 * flexbox holding chips plus a search field, and an optional availability row; a paging footer
 * follows the users while more may load. Selecting a row records it in the Host object or in
 * userPositions, adds a closable chip to the flexbox and redraws the row; closing the chip or
 * toggling again reverses all three. Search text filters originalItems locally in single mode and
 * goes to the AppointmentAttendeeLoader in multi mode.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.people.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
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
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.utils.HtmlUtils
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.changeColorTo
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hideSoftKeyboard
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.loadAvatar
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.show

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * choiceMode picks host or multi selection; userMultiChoiceEnabled picks which loader method a
 * search calls. viewAvailabilityVisible adds a third head row, so user rows start at index 3
 * instead of 2. enableRequired switches chips to the layout with a required checkbox.
 */
class SelectUserAdapter(
  val context: Context,
  loader: AppointmentAttendeeLoader,
  val elementsColor: Int,
  users: List<SeminarUser> = ArrayList(),
  var choiceMode: Int = SelectUserAdapter.SINGLE_CHOICE_MODE,
  var userMultiChoiceEnabled: Boolean = false,
  var viewAvailabilityVisible: Boolean = true,
  var enableRequired: Boolean = false
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * isSingleMode compares choiceMode only with SINGLE_CHOICE_MODE, so any other value behaves as
   * multi-choice.
   */
  companion object {
    val FIRST_USER_POSITION = 4
    val SINGLE_CHOICE_MODE = 1
    val MULTI_CHOICE_MODE = 2
  }

  /**
   * These values come back from getItemViewType and are matched in onCreateViewHolder;
   * SelectUserDiffUtil tests the literal 1, which must stay equal to TYPE_USER.
   */
  private var TYPE_HEADER = 0
  val TYPE_USER = 1
  private val TYPE_AVAILABILITY = 2
  private val TYPE_FLEX = 3
  private val TYPE_LOAD_NEW_DATA = 4
  private val TYPE_HEADER_CREATE_PERSON = 5
  private val TYPE_BOTTOM_CREATE_PERSON = 6

  /**
   * items is what the RecyclerView shows and may be a filtered subset. originalItems is the full
   * list from the last createItems and is the source for searches. headItems holds the leading
   * rows that are put back in front after filtering.
   */
  var items: MutableList<ListItem> = ArrayList()
  var originalItems: MutableList<ListItem> = ArrayList()
  var headItems: MutableList<ListItem> = ArrayList()
  /**
   * Holds the single-mode selection as an id pair plus the adapter position of its row.
   */
  private var host: Host = Host()
  /**
   * Rows and chips for customers use the customer colour; other rows use appointmentUserColor, and
   * other chips use elementsColor.
   */
  private val appointmentUserColor = AppearanceHandler.getAppearance(
      "BOOK_ROOM_IPHONE").mainColor
  private val appointmentCustomerColor = AppearanceHandler.getAppearance(
      "CUSTOMERS").mainColor
  /**
   * Preselected attendees; createItems resolves their positions, and the first setUsers call gives
   * each of them a chip.
   */
  var listOfInvitedUsers: MutableList<SeminarUser> = ArrayList()
  /**
   * While true and at least one user is loaded, getItemCount adds one paging footer row after
   * items.
   */
  private var hasLoading = true
  /**
   * Held weakly, so the adapter does not keep the loader alive; search calls are skipped once it
   * has been collected.
   */
  private val loader: WeakReference<AppointmentAttendeeLoader> = WeakReference(loader)
  /**
   * Multi-mode selection keyed by SeminarUser, so lookups rely on its equals and hashCode; the
   * value is the row position, or -1 until the row is found.
   */
  private var userPositions: MutableMap<SeminarUser, Int> = HashMap()
  val originalUsers: MutableList<SeminarUser> = ArrayList()
  /**
   * Holds userId, or customerId when userId is null, for each chip marked required.
   */
  var requiredUserIds: MutableList<Long> = ArrayList()

  var createPersonClick: (() -> Unit)? = null
  var requiredAttendeeClick: ((SeminarUser) -> Unit)? = null
  var viewAvailabilityClick: ((View) -> Unit)? = null

  /**
   * Captured when the flex row is bound; until then every chip operation below is a no-op because
   * of the null checks.
   */
  private var flexBox: FlexboxLayout? = null
  private var search: EditText? = null
  private var isLoadAllUsers = false
  /**
   * Registered by AvailabilityViewHolder and enabled or dimmed by the flexbox layout listener.
   */
  var viewAvailabilityText: TextView? = null
  /**
   * The close button sits inside the chip, and the chip sits inside the flexbox. In single mode
   * uncheckHost already strips every chip, so the final removeView finds nothing left to remove.
   */
  private val removeClickListener = View.OnClickListener { close ->
    val parent = close.parent as View
    val flexBox = close.parent.parent as ViewGroup
    val flexIndex = flexBox.indexOfChild(parent)

    if (isSingleMode()) {
      uncheckHost(flexIndex)
    } else {
      val user = parent.tag as SeminarUser
      // The position must be read before the map entry is removed, because getPosition looks it up
      // there.
      val userPosition = getPosition(user)
      userPositions.remove(user)
      listOfInvitedUsers.remove(user)
      requiredUserIds.remove(user.userId ?: user.customerId)
      notifyItemChanged(userPosition)
    }

    flexBox.removeView(parent)
  }

  /**
   * Head rows exist before any users arrive, and with no users the create-person footer is added
   * too. Stable ids are enabled here, before the adapter can be attached.
   */
  init {
    createItems(users)
    setHasStableIds(true)
  }

  /**
   * Searches the displayed items, so returns null when the host row is filtered out or not loaded.
   * Host.set leaves one id at -1, which chooses the branch.
   */
  fun getSelectedHostUser(): SeminarUser? {
    if (host.isEmpty()) return null

    if (host.userId != -1L) {
      return items.find { it.user?.userId == host.userId }?.user
    } else {
      return items.find { it.user?.customerId == host.customerId }?.user
    }
  }

  /**
   * The keys come from a HashMap, so they are not returned in selection order.
   */
  fun getSelectedUsers(): List<SeminarUser> {
    return userPositions.keys.toList()
  }

  /**
   * In single mode every user maps to the one host position.
   */
  private fun getPosition(user: SeminarUser): Int {
    return if (isSingleMode()) {
      host.position
    } else {
      userPositions[user] ?: -1
    }
  }

  /**
   * Rebuilds the list as head rows followed by one row per user. A create-person footer is added
   * only when there are no users. Selection positions are re-derived from each user's index plus
   * the two or three head rows. For example, a host at index 2 after three head rows gets position 5.
   */
  private fun createItems(users: List<SeminarUser>): List<SelectUserAdapter.ListItem> {
    items.clear()
    headItems.clear()
    // The header row also uses the create-person type, so it shows the add-person button rather
    // than a plain header.
    items.add(ListItem(TYPE_HEADER_CREATE_PERSON).apply {
      header = context.getString(R.string.people).toUpperCase()
    })
    items.add(ListItem(TYPE_FLEX))
    if (viewAvailabilityVisible) {
      items.add(ListItem(TYPE_AVAILABILITY))
    }
    // Copied before users are appended, so headItems holds two or three rows.
    headItems.addAll(items)
    items.addAll(users.map { ListItem(it) })
    if (isSingleMode()) {
      users.indexOfFirst {
        host.isUser(it)
      }.let {
        if (it != -1) {
          host.position = it + headItems.size
        }
      }
    } else {
      listOfInvitedUsers.forEach { user ->
        users.indexOfFirst {
          user == it
        }.let {
          if (it != -1) {
            // Invited users missing from this page keep whatever position they had before.
            setPosition(user, it + headItems.size)
          }
        }
      }
    }
    if (users.isEmpty()) {
      items.add(ListItem(TYPE_BOTTOM_CREATE_PERSON))
    }

    // Searches filter this copy, so a later search can bring back rows hidden by an earlier one.
    originalItems.clear()
    originalItems.addAll(items)
    return items
  }

  /**
   * Example: 3 head rows, 10 users and loading still on give 14 rows, and the footer sits at
   * position 13.
   */
  override fun getItemCount(): Int {
    return if (hasLoading && originalUsers.isNotEmpty()) {
      items.size + 1
    } else {
      items.size
    }
  }

  /**
   * The footer check comes first because the footer position equals items.size and would be out of
   * range for items.
   */
  override fun getItemViewType(position: Int): Int {
    return if (hasLoading && originalUsers.isNotEmpty() &&
        position == itemCount - 1) {
      TYPE_LOAD_NEW_DATA
    } else {
      items[position].type
    }
  }

  /**
   * Any type not listed gets an empty plain View.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      TYPE_USER       -> UserViewHolder(
          parent.inflateView(R.layout.list_item_user_filter_user))
      TYPE_HEADER     -> HeaderViewHolder(
          parent.inflateView(R.layout.list_item_create_appointment_select_user_header))
      TYPE_FLEX       -> FlexViewHolder(
          parent.inflateView(R.layout.list_item_create_appointment_flexbox))
      TYPE_AVAILABILITY -> AvailabilityViewHolder(
          parent.inflateView(R.layout.list_item_create_appointment_availability),
          elementsColor)
      TYPE_LOAD_NEW_DATA -> LoadPageViewHolder(
          parent.inflateView(R.layout.list_item_paging_loading))
      TYPE_HEADER_CREATE_PERSON -> HeaderCreatePersonViewHolder(
          parent.inflateView(R.layout.list_item_create_appointment_select_user_header_create_user),
          elementsColor)
      TYPE_BOTTOM_CREATE_PERSON -> BottomCreatePersonViewHolder(
          parent.inflateView(
              R.layout.list_item_create_appointment_select_user_bottom_create_user),
          elementsColor)
      else            -> EmptyViewHolder(View(parent.context))
    }
  }

  /**
   * Loading, availability and bottom rows bind nothing here; their holders set themselves up in
   * init.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is HeaderViewHolder -> {
      }
      is HeaderCreatePersonViewHolder -> {
        // Listeners and tint are set again on every bind, so a createPersonClick assigned later
        // still takes effect.
        with(holder) {
          createPeopleText.setOnClickListener {
            createPersonClick?.invoke()
          }

          createPeopleImage.setOnClickListener {
            createPersonClick?.invoke()
          }

          createPeopleImage.imageTintList = ColorStateList.valueOf(elementsColor)

          createPeopleText.setTextColor(elementsColor)
        }
      }
      is UserViewHolder -> holder.bind(position)
      is FlexViewHolder -> {
        // Keeps the adapter pointed at the currently bound flexbox and search field, which the
        // chip methods use.
        with(holder) {
          this@SelectUserAdapter.flexBox = this.flexBox
          this@SelectUserAdapter.search = this.search
          search?.hint = context.getString(R.string.search_users)
        }
      }
    }
  }

  /**
   * Stable ids: the footer has a fixed id, user rows use userId or else customerId, and other rows
   * fall back to hashCode.
   */
  override fun getItemId(position: Int): Long {
    if (getItemViewType(position) == TYPE_LOAD_NEW_DATA) {
      return 336650556L
    }

    if (items[position].type == TYPE_USER && items[position].user!!.userId != null) {
      return items[position].user!!.userId!!
    }

    if (items[position].type == TYPE_USER && items[position].user!!.customerId != null) {
      return items[position].user!!.customerId!!
    }

    // ListItem.hashCode mixes user, type and header, so head rows of different types get different
    // ids.
    return items[position].hashCode().toLong()
  }

  /**
   * Appends a page. originalUsers grows, the whole list is rebuilt, and DiffUtil turns the change
   * into row inserts and updates.
   */
  fun setUsers(users: List<SeminarUser>) {
    val loadFirstTime = originalUsers.isEmpty()

    originalUsers.addAll(users)

    // The copy is needed because createItems clears and refills the same items list and returns
    // it.
    val diffTask = SelectUserDiffUtil(ArrayList(items), createItems(originalUsers))
    val diffResult = DiffUtil.calculateDiff(diffTask)
    diffResult.dispatchUpdatesTo(this)

    // Only the first page triggers chips for invited users; addUserToFlexBox skips chips that
    // already exist.
    if (loadFirstTime) {
      listOfInvitedUsers.forEach {
        addUserToFlexBox(it)
      }
    }
  }

  /**
   * Replaces all users with hosts rather than appending. The diff is computed first, chips are
   * rebuilt, and updates are dispatched last.
   */
  fun setHosts(hosts: List<SeminarUser>) {
    val diffTask = SelectUserDiffUtil(ArrayList(items), createItems(originalUsers.apply {
      clear()
      addAll(hosts)
    }))

    val diffResult = DiffUtil.calculateDiff(diffTask)

    // Indices are collected in descending order, so each removal leaves the lower indices still
    // valid.
    flexBox?.let {
      (it.childCount - 1 downTo 0).filter { position -> it.getChildAt(position) !is EditText }
          .forEach { position ->
            it.removeViewAt(position)
          }
    }

    // The host's chip comes back only when the host is among the new users.
    flexBox?.let { flexBox ->
      getSelectedHostUser()?.let { hostUser ->
        flexBox.addView(createItem(flexBox.context, hostUser),
            if (flexBox.childCount > 1) flexBox.childCount - 2 else 0)
      }
    }

    diffResult.dispatchUpdatesTo(this)
  }

  /**
   * Sets only the ids; createItems fills in the position when a matching user is on the list.
   * Defaults of -1 mean no host.
   */
  fun setCurrentHost(userId: Long = -1, customerId: Long = -1) {
    host.userId = userId
    host.customerId = customerId
  }

  /**
   * Each invited user counts as selected at once, with position -1 until createItems or a bind
   * places it. Earlier userPositions entries are not cleared.
   */
  fun setInvitedUsers(invitedUsers: List<SeminarUser>) {
    listOfInvitedUsers.clear()
    listOfInvitedUsers.addAll(invitedUsers)
    listOfInvitedUsers.forEach { userPositions[it] = -1 }
  }

  /**
   * Dropping the flag removes the paging footer, if it was shown; it held position items.size.
   */
  fun hasNoMoreUsers() {
    val hadFooter = hasLoading && originalUsers.isNotEmpty()
    isLoadAllUsers = true
    hasLoading = false
    if (hadFooter) notifyItemRemoved(items.size)
  }

  /**
   * Only the source list is emptied; items change on the next setUsers or setHosts, but the paging
   * footer disappears at once because getItemCount checks originalUsers.
   */
  fun clearUsers() {
    originalUsers.clear()
  }

  /**
   * The previous host is unchecked first, and that removes every chip, so the flexbox ends up with
   * only the new host's chip.
   */
  private fun checkHost(hostPosition: Int) {
    if (!host.isEmpty()) {
      uncheckHost(host.position)
    }

    // Only called for user rows, so user is non-null here.
    val user = items[hostPosition].user!!

    host.set(user, hostPosition)

    // The chip goes before the last two children: with only the search field it goes to index 0,
    // and with three children to index 1.
    flexBox?.let { flexBox ->
      flexBox.addView(createItem(flexBox.context, user),
          if (flexBox.childCount > 1) flexBox.childCount - 2 else 0)

      // Clearing the text triggers the search listener, which restores the unfiltered list after a
      // pick.
      if (!search?.text.isNullOrEmpty()) search?.text?.clear()
    }

    notifyItemChanged(hostPosition)
  }

  private fun isSingleMode(): Boolean {
    return choiceMode == SINGLE_CHOICE_MODE
  }

  /**
   * Called with the clicked row's position. In single mode, tapping the current host deselects it
   * and any other row becomes host; in multi mode a tap flips membership.
   */
  fun toggle(position: Int) {
    if (isSingleMode()) {
      // Both checks are needed: after a rebuild another user can occupy the stored position.
      if (host.position == position && host.isUser(items[position].user!!)) {
        uncheckHost(position)
      } else {
        checkHost(position)
      }
    } else {
      val user = items[position].user!!
      if (!isUserSelected(user)) {
        selectUser(position, user)
      } else {
        removeUser(position, user)
      }
    }
  }

  /**
   * Undoes selectUser and also drops the user from the invited list and the required ids.
   */
  private fun removeUser(position: Int, user: SeminarUser) {
    userPositions.remove(user)
    listOfInvitedUsers.remove(user)
    requiredUserIds.remove(user.userId ?: user.customerId)
    flexBox?.let {
      // Chips are tagged with their user, so the lookup matches by equals.
      val view = it.findViewWithTag<View>(user)
      it.removeView(view)
    }
    notifyItemChanged(position)
  }

  private fun selectUser(position: Int, user: SeminarUser) {
    userPositions[user] = position
    addUserToFlexBox(user)
    notifyItemChanged(position)
  }

  private fun addUserToFlexBox(user: SeminarUser) {
    val view = flexBox?.findViewWithTag<View>(user)

    // Prevents a second chip when a user is already shown, for example an invited user who is also
    // on the first page.
    if (view != null) return

    flexBox?.let { flexBox ->
      flexBox.addView(createItem(flexBox.context, user),
          if (flexBox.childCount > 1) flexBox.childCount - 2 else 0)
      if (!search?.text.isNullOrEmpty()) search?.text?.clear()
    }
  }

  /**
   * position can differ from the old host row, so both rows are notified to redraw their selection
   * icon.
   */
  private fun uncheckHost(position: Int) {
    // Read before clear, which resets position to -1.
    val host = host.position
    this.host.clear()
    flexBox?.let {
      (it.childCount - 1 downTo 0).filter { position -> it.getChildAt(position) !is EditText }
          .forEach { position ->
            it.removeViewAt(position)
          }
    }
    notifyItemChanged(host)
    notifyItemChanged(position)
  }

  private fun isUserSelected(user: SeminarUser): Boolean {
    return userPositions.containsKey(user)
  }

  /**
   * Builds a chip tinted by user kind, with the title set to the full name and the close button
   * wired to removeClickListener.
   */
  private fun createItem(context: Context, user: SeminarUser): View {
    val userColor = if (user.isCustomer == true) appointmentCustomerColor else elementsColor
    val view: View
    // In required mode customers are always marked required, their checkbox is disabled, and their
    // id is recorded.
    if (enableRequired) {
      view = View.inflate(context, R.layout.closable_flow_view_required, null)
      view.backgroundTintList = ColorStateList.valueOf(userColor)

      val requiredCheckbox = view.findViewById<CheckBox>(R.id.required)
      // The checked state is set before the listener is attached, so restoring it does not fire
      // requiredAttendeeClick.
      if (requiredUserIds.contains(user.userId ?: user.customerId)) {
        requiredCheckbox.isChecked = true
      } else if (user.isCustomer == true) {
        requiredCheckbox.isChecked = true
        requiredUserIds.add(user.userId ?: user.customerId!!)
      }
      requiredCheckbox.isEnabled = !(user.isCustomer ?: false)

      // Only checking fires requiredAttendeeClick; unchecking just removes the id.
      requiredCheckbox.setOnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
          requiredUserIds.add(user.userId ?: user.customerId!!)
          requiredAttendeeClick?.invoke(user)
        } else {
          requiredUserIds.remove(user.userId ?: user.customerId!!)
        }
      }
    } else {
      view = View.inflate(context, R.layout.closable_flow_view, null)
      view.backgroundTintList = ColorStateList.valueOf(userColor)
    }

    val title = view.findViewById(R.id.title) as TextView
    title.text = user.fullName
    val close = view.findViewById<View>(R.id.close)
    close.setOnClickListener(removeClickListener)
    // The tag lets removeUser, addUserToFlexBox and removeClickListener find the chip's user.
    view.tag = user
    return view
  }

  private fun setPosition(user: SeminarUser, position: Int) {
    userPositions[user] = position
  }

  /**
   * Drives DiffUtil for setUsers and setHosts. Head and footer rows are always treated as the same
   * item, so only user rows are moved, inserted or removed.
   */
  private class SelectUserDiffUtil(
    private val oldList: List<SelectUserAdapter.ListItem>,
    private val newList: List<SelectUserAdapter.ListItem>
  ) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
      return oldList.size
    }

    override fun getNewListSize(): Int {
      return newList.size
    }

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
      val oldItem = oldList[oldPosition]
      val newItem = newList[newPosition]

      // 1 is the user item type
      return if (oldItem.type == 1 || newItem.type == 1) {
        // A matching non-null userId or a matching non-null customerId is enough: two rows with
        // null userIds and customerId 7 count as the same.
        oldItem.user?.userId != null && newItem.user?.userId != null && oldItem.user?.userId == newItem.user?.userId ||
            oldItem.user?.customerId != null && newItem.user?.customerId != null && oldItem.user?.customerId == newItem.user?.customerId
      } else {
        true
      }
    }

    /**
     * Selection is not compared, so selection changes rely on the explicit notifyItemChanged
     * calls.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      val oldItem = oldList[oldItemPosition]
      val newItem = newList[newItemPosition]
      return if (oldItem.type == 1 || newItem.type == 1) {
        oldItem.user?.icon == newItem.user?.icon &&
            oldItem.user?.fullName == newItem.user?.fullName &&
            oldItem.user?.position == newItem.user?.position &&
            oldItem.user?.company == newItem.user?.company
      } else {
        true
      }
    }
  }

  /**
   * An inner class because its constructors read the adapter's type constants.
   */
  inner class ListItem {
    var type: Int = 0
    var user: SeminarUser? = null
    var header: String? = null

    constructor(user: SeminarUser) {
      this.type = TYPE_USER
      this.user = user
    }

    constructor(header: String) {
      this.header = header
      this.type = TYPE_HEADER
    }

    constructor(type: Int) {
      this.type = type
    }

    /**
     * Equality covers user, type and header, and distinctUntilChanged in the search pipeline
     * relies on it to skip identical result lists.
     */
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
   * A search calls loadFilteredUsers when userMultiChoiceEnabled is set and loadAttendee
   * otherwise.
   */
  interface AppointmentAttendeeLoader {
    fun loadAttendee(query: String)
    fun loadFilteredUsers(query: String)
  }

  /**
   * The drawables are loaded once per holder and recoloured on every bind.
   */
  inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val avatar = itemView.findViewById(R.id.avatar) as ImageView
    val userName = itemView.findViewById(R.id.user_name) as TextView
    val position = itemView.findViewById(R.id.position) as TextView
    val company = itemView.findViewById(R.id.company) as TextView
    val email = itemView.findViewById(R.id.email) as TextView
    val selectIcon = itemView.findViewById(R.id.select_icon) as ImageView
    val foreground = itemView.findViewById(R.id.select_foreground) as View
    private val selectedItemBg = ContextCompat.getDrawable(selectIcon.context, R.drawable.ic_select_plus_selected)
    private val unSelectedItemBg = ContextCompat.getDrawable(selectIcon.context, R.drawable.ic_select_plus_normal)

    /**
     * layoutPosition is read at click time, so the tap toggles the row as it currently sits in the
     * list.
     */
    init {
      itemView.setOnClickListener { _ ->
        toggle(layoutPosition)
      }
    }

    /**
     * position, company and email are each hidden when null or empty, so rows vary in height.
     */
    fun bind(position: Int) {
      val user = items[position].user!!
      // The customer check matches only a true value, so a null isCustomer is styled as a user.
      val color = if (user.isCustomer == true) appointmentCustomerColor else appointmentUserColor

      selectedItemBg?.changeColorTo(color)
      unSelectedItemBg?.changeColorTo(color)
      userName.setTextColor(color)

      avatar.loadAvatar(user, color)

      userName.text = user.fullName

      if (user.position.isNullOrEmpty()) {
        this.position.gone()
      } else {
        this.position.show()
        this.position.text = user.position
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

      if (choiceMode == SINGLE_CHOICE_MODE) {
        selectHost(position)
      } else {
        selectUser(position)
      }
    }

    /**
     * Binding a selected row stores its real position, which replaces the -1 placed by
     * setInvitedUsers.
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

    /**
     * Refreshing host.position on bind keeps it right after filtering or paging moves the host
     * row.
     */
    private fun selectHost(position: Int) {
      val user = items[position].user!!

      if (host.isCurrentPosition(user)) {
        selectIcon.setImageDrawable(selectedItemBg)
        foreground.show()
        host.position = position
      } else {
        selectIcon.setImageDrawable(unSelectedItemBg)
        foreground.gone()
      }
    }
  }

  inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val header = itemView.findViewById(R.id.header) as TextView
  }

  inner class HeaderCreatePersonViewHolder(itemView: View, elementsColor: Int) :
      RecyclerView.ViewHolder(itemView) {
    val header = itemView.findViewById(R.id.header) as TextView
    val createPeopleText = itemView.findViewById(R.id.btn_create) as TextView
    val createPeopleImage = itemView.findViewById(R.id.add_person_image) as ImageView
  }

  /**
   * The click listener is read from viewAvailabilityClick when the holder is created, so a
   * callback assigned later does not reach existing holders.
   */
  inner class AvailabilityViewHolder(
    itemView: View,
    elementsColor: Int
  ) : RecyclerView.ViewHolder(itemView) {
    val text = itemView.findViewById(R.id.availability_text) as TextView

    init {
      text.setOnClickListener(viewAvailabilityClick?.let { click -> View.OnClickListener { click(it) } })
      text.setTextColor(elementsColor)
      viewAvailabilityText = text
    }
  }

  /**
   * Sets up the chip area, focuses the search field at creation, and hides the keyboard when focus
   * leaves it.
   */
  inner class FlexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val flexBox = itemView.findViewById(R.id.flex_box) as FlexboxLayout
    val search = itemView.findViewById(R.id.search) as EditText?

    init {
      setChangeTextListener()

      search?.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        if (!hasFocus) {
          this@FlexViewHolder.search?.hideSoftKeyboard()
        }
      }
      search?.requestFocus()

      // More than one child means at least one chip next to the search field. With one child the
      // availability text is disabled at half alpha, and the first added chip enables it again.
      flexBox.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        if (flexBox.childCount > 1) {
          if (viewAvailabilityText?.isEnabled == false) {
            viewAvailabilityText?.isEnabled = true
            viewAvailabilityText?.setTextColor(elementsColor)
          }
        } else {
          viewAvailabilityText?.isEnabled = false
          viewAvailabilityText?.setTextColor(setAlphaColor(elementsColor, 0.5f))
        }
      }
    }

    /**
     * Single mode filters locally: after a 500 ms pause, user rows whose company, full name or
     * email contains the text, ignoring case, follow the head rows. The filter runs on the main
     * thread, where originalItems is rebuilt.
     */
    private fun setChangeTextListener() {
      if (isSingleMode()) {
        // Text changes are debounced by 500 ms, so one query runs per pause in typing. The pause
        // ends on the main thread, so the filter reads originalItems where it is rebuilt.
        RxTextView.afterTextChangeEvents(search!!)
            .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .map { return@map it.editable().toString() }
            .switchMap { query ->
              if (query.trim().length == 0) {
                Observable.just(originalItems)
              }

              // Head and footer rows are dropped here because the subscriber puts headItems back
              // in front.
              Observable.fromIterable(originalItems)
                  .filter {
                    when {
                      it.type == TYPE_USER -> when {
                        it.user?.company?.contains(query, true) == true -> true
                        it.user?.fullName?.contains(query, true) == true -> true
                        it.user?.email?.contains(query, true) == true -> true
                        else -> false
                      }
                      else -> false
                    }
                  }
                  .toList()
                  .toObservable()
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .subscribe({ list ->
              items.clear()
              items.addAll(headItems)
              items.addAll(list)
              // Head items are kept, and only the filtered user rows follow them, so the row
              // count changes.
              notifyDataSetChanged()
            }, {
              L.e(it)
            })
      } else {
        // Multi mode sends the text to the loader instead. RxBinding emits the current text on
        // subscribe, and skip(1) drops that first event, so creating the holder does not start a
        // search.
        RxTextView.afterTextChangeEvents(search!!)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .skip(1)
            .subscribe({
              loadItemsWithQuery(it.editable().toString())
            }, {
              L.e(it)
            })
      }
    }
  }

  /**
   * Only shows the paging indicator; getItemCount and getItemViewType decide when it appears.
   */
  inner class LoadPageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

  /**
   * The text is built from HTML markup and opens the same create-person callback as the header.
   */
  inner class BottomCreatePersonViewHolder(itemView: View, elementsColor: Int) :
      RecyclerView.ViewHolder(itemView) {
    private val createPersonButton: TextView = itemView.findViewById(R.id.button_create_person)

    init {
      createPersonButton.text =
          HtmlUtils.fromHtml(itemView.context.getString(R.string.create_appointment_people_search_create_person_underline))
      createPersonButton.setOnClickListener {
        createPersonClick?.invoke()
      }
    }
  }

  /**
   * Whichever method is called, the loader is only reached while the weak reference still holds
   * it.
   */
  fun loadItemsWithQuery(query: String) {
    if (userMultiChoiceEnabled)
      loader.get()?.loadFilteredUsers(query)
    else
      loader.get()?.loadAttendee(query)
  }

  /**
   * Single-mode selection state: set stores one id and sets the other to -1, and isEmpty requires
   * all three fields to be -1.
   */
  private class Host {
    var position = -1
    var userId = -1L
    var customerId = -1L

    /**
     * After setCurrentHost alone, position is still -1 but the host is not empty, because an id is
     * set.
     */
    fun isEmpty() = position == -1 && userId == -1L && customerId == -1L

    fun isCurrentPosition(user: SeminarUser): Boolean {
      return !isEmpty() && isUser(user)
    }

    fun clear() {
      position = -1
      userId = -1
      customerId = -1
    }

    /**
     * A user without userId must have a customerId, or the non-null assertion throws.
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
     * Matching on either id lets the host survive list rebuilds that create new SeminarUser
     * objects.
     */
    fun isUser(user: SeminarUser) = (user.userId != null && user.userId == userId) ||
        (user.customerId != null && user.customerId == customerId)
  }
}
