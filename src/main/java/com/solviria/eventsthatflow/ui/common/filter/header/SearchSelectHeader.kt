/*
 * Runs a list header that holds a search field and a flex box of closable chips for the checked
 * users. Typing is delayed through one shared SearchTask before onSearchQueryChange is called, and
 * a chip's close button reports its user through onCheckedDeleted. The checked set arrives through
 * onCheckedUsersChanged, and updateTags then matches the chips to that set. Because that needs the
 * view holder, binding runs updateTags again.
 */
package com.solviria.eventsthatflow.ui.common.filter.header

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.get
import androidx.core.view.isGone

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.utils.extention.hideSoftKeyboard
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.setAlphaColor

open class SearchSelectHeader<U : UserCheckable>(
  @LayoutRes layoutRes: Int,
  val mainColor: Int,
  val queryHint: String?,
  val hint: String?,
  val onSearchQueryChange: (String) -> Unit,
  val onCheckedDeleted: (U) -> Unit,
  val builder: ((SearchSelectViewHolder) -> Unit)? = null
) : UserFilterHeader<SearchSelectViewHolder, U>(layoutRes) {

  private var searchTask: SearchTask = SearchTask()
  private val checkedUsers = HashSet<U>()
  /**
   * One listener serves every chip: the close button's parent is the chip root, whose tag holds
   * the user set in createItem.
   */
  private val removeClickListener = object : View.OnClickListener {
    override fun onClick(view: View) {
      val holder = view.parent as View
      @Suppress("UNCHECKED_CAST")
      if (holder.tag is UserCheckable) {
        val checkable = holder.tag as U
        onCheckedDeleted(checkable)
        vh.flexBox.removeView(view)
      }
    }
  }

  override fun onCreateViewHolderImpl(parent: ViewGroup): SearchSelectViewHolder {
    return SearchSelectViewHolder(parent.inflateView(layoutRes, false)).apply {
      search?.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(it: Editable?) {
          onSearchTextChanged(this@apply, it)
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
      })
      search?.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        if (!hasFocus) {
          view?.hideSoftKeyboard()
        }
      }
      search?.setHintTextColor(mainColor.setAlphaColor(0.5f))
      // A null hint hides the label, and an empty one falls back to the default search string.
      searchHint.isGone = hint == null
      queryHint?.let { search?.hint = queryHint }
      hint?.let {
        searchHint.text = if (it.isNotEmpty()) it else itemView.context.getString(R.string.search_people_by)
      }
      builder?.invoke(this)
    }
  }

  override fun onBindViewHolderImpl(holder: SearchSelectViewHolder) {
    updateTags()
  }

  override fun onItemClicked(user: U) {
    vh.search?.hideSoftKeyboard()
  }

  override fun onCheckedUsersChanged(users: Set<U>) {
    updateCheckedUsers(users)
    // Before the holder is made (data set ahead of the list's first layout) the tags are added
    // when it is bound.
    if (hasViewHolder) updateTags()
  }

  private fun updateTags() {
    val currentTags = findAllTags()
    for (child in currentTags) {
      // The removal pass matches users by equality, while the adding pass matches by id and skips
      // users that already have a chip.
      if (child.tag !in checkedUsers) {
        vh.flexBox.removeView(child)
      }
    }
    checkedUsers.forEach { u ->
      val tagView = findUserTagView(u)
      if (tagView == null) addTagView(u)
    }
  }

  private fun findAllTags(): List<ConstraintLayout> {
    // The children are copied before filtering, so updateTags can remove views while it loops.
    // Only ConstraintLayout children tagged with a user count, which leaves the search field
    // alone.
    return vh.flexBox.children.toMutableList().filterIsInstance<ConstraintLayout>()
      .filter { it.tag is UserCheckable }
  }

  private fun findUserTagView(user: U): View? {
    for (i in 0 until vh.flexBox.childCount) {
      val view = vh.flexBox[i]
      if (view.tag is UserCheckable &&
        (view.tag as UserCheckable).id == user.id
      ) {
        return vh.flexBox[i]
      }
    }
    return null
  }

  private fun addTagView(user: U) {
    if (findUserTagView(user) != null) return
    val flexBox = vh.flexBox
    // Insert before the last child (the search field) when there is one
    val addPosition =
      if (flexBox.childCount > 1) flexBox.childCount - 1 else 0
    // With two chips and the search field (3 children), the chip goes in at index 2; with 0 or 1
    // children it goes in at index 0.
    flexBox.addView(createItem(flexBox.context, user), addPosition)
  }

  private fun createItem(context: Context, user: U): View {
    return View.inflate(context, R.layout.closable_flow_view, null)
      .apply {
        backgroundTintList = ColorStateList.valueOf(mainColor)
        findViewById<TextView>(R.id.title).text = user.fullName
        findViewById<View>(R.id.close).setOnClickListener(removeClickListener)
        tag = user
      }
  }


  private fun onSearchTextChanged(holder: SearchSelectViewHolder, it: Editable?) {
    // Each edit cancels the pending run and schedules it again, so only text left unchanged for
    // 500 ms reaches onSearchQueryChange; a null Editable only cancels.
    holder.search?.removeCallbacks(searchTask)
    it?.let {
      searchTask.text = it.toString()
      holder.search?.postDelayed(searchTask, 500)
    }
  }

  override fun onSearchQueryChanged(term: String) {
    super.onSearchQueryChanged(term)
    try {
      // setText fires the TextWatcher above, so the term is also sent to onSearchQueryChange after
      // the delay; any exception here is ignored.
      vh.search?.setText(term)
    } catch (e: Exception) {
      // Do nothing
    }
  }

  private fun updateCheckedUsers(checked: Set<U>) {
    checkedUsers.clear()
    checked.sortedBy { it.fullName }
    checkedUsers.addAll(checked)
  }

  inner class SearchTask : Runnable {
    /**
     * Holds the latest text. Because the task is shared, a later edit overwrites this before a
     * pending run reads it.
     */
    var text: String? = null
    override fun run() {
      text?.let { onSearchQueryChange(it) }
    }
  }
}
