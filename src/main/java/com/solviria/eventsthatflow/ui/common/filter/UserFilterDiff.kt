/*
 * Tells DiffUtil how a user filter list changes when the adapter shows headersSize header rows
 * first and then either the users or one empty-state row. Positions below headersSize are headers,
 * and toUserPosition shifts the rest into list indexes. The size and comparison methods all rely
 * on that layout.
 */
package com.solviria.eventsthatflow.ui.common.filter

import androidx.recyclerview.widget.DiffUtil

class UserFilterDiff<U : UserCheckable>(
  private val headersSize: Int,
  private val oldData: List<U>,
  private val newData: List<U>
) : DiffUtil.Callback() {
  // An empty list still occupies one row (the empty-state item) after the headers
  override fun getOldListSize(): Int {
    return (if (oldData.isEmpty()) {
      1
    } else oldData.size) + headersSize
  }

  override fun getNewListSize(): Int {
    return (if (newData.isEmpty()) {
      1
    } else newData.size) + headersSize
  }

  /**
   * Two header positions always match, and a header never matches a row. For example, with
   * headersSize 1, an empty old list and two new users, positions 1 and 1 give false, because the
   * old empty-state row cannot match a user. Two non-empty lists match by id.
   */
  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    if (oldItemPosition >= headersSize || newItemPosition >= headersSize) {
      if (oldItemPosition != newItemPosition &&
        (oldItemPosition < headersSize || newItemPosition < headersSize)
      ) {
        return false
      }
      if ((!oldData.isEmpty() || !newData.isEmpty()) &&
        ((oldData.isEmpty() || newData.isEmpty()) &&
          (toUserPosition(oldItemPosition) == 0 || toUserPosition(newItemPosition) == 0) ||
          oldData[toUserPosition(oldItemPosition)].id != newData[toUserPosition(
            newItemPosition
          )].id)
      ) {
        return false
      }
    }
    return true
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    if (oldItemPosition >= headersSize || newItemPosition >= headersSize) {
      if (oldItemPosition != newItemPosition &&
        (oldItemPosition < headersSize || newItemPosition < headersSize)
      ) {
        return true
      }
      // When both lists are empty, both rows are the empty-state row and count as unchanged;
      // otherwise users compare by equals.
      if (!oldData.isEmpty() || !newData.isEmpty()) {
        return if (!oldData.isEmpty() && !newData.isEmpty() ||
          toUserPosition(oldItemPosition) != 0 && toUserPosition(newItemPosition) != 0
        ) {
          oldData[toUserPosition(oldItemPosition)] ==
            newData[toUserPosition(newItemPosition)]
        } else false
      }
    }
    return true
  }

  private fun toUserPosition(position: Int): Int {
    return position - headersSize
  }
}
