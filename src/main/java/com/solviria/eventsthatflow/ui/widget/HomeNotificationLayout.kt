/*
 * Shows a short list of home notifications with an optional footer row that opens the full list.
 * Callers pass a pair of notifications and a total count to setNotifications, and the inner
 * adapter diffs that pair against the previous one before dispatching the changes.
 * displayNotificationCount caps how many notification rows appear and is shared by getCount,
 * getType and the diff callback. changeCount sets it to 3, 2 or 1 and redraws every row. Row,
 * close and footer clicks all go to the single registered OnHomeNotificationListener.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.recycleView.EmptyViewHolder
import com.solviria.eventsthatflow.domain.model.HomeNotification
import com.solviria.eventsthatflow.utils.extention.getResString
import com.solviria.eventsthatflow.utils.extention.inflateView

import jp.wasabeef.recyclerview.animators.FadeInAnimator

import kotlin.math.abs

class HomeNotificationLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(
    context, attrs, defStyle
) {
    /**
     * Only one listener is kept; a new call replaces the old one, and clicks are dropped while it
     * is null.
     */
    private var onHomeNotificationListener: OnHomeNotificationListener? = null

    /**
     * Upper bound on notification rows, not counting the footer; only changeCount changes it.
     */
    private var displayNotificationCount = 3

    init {
        layoutManager = LinearLayoutManager(context)
        itemAnimator = FadeInAnimator()
    }

    fun setOnHomeNotificationListener(onHomeNotificationListener: OnHomeNotificationListener) {
        this.onHomeNotificationListener = onHomeNotificationListener
    }

    fun setNotifications(data: Pair<List<HomeNotification>, Int>) {
        if (adapter == null) {
            adapter = HomeNotificationAdapter()
        }
        (adapter as HomeNotificationAdapter).setData(data)
    }

    /**
     * Nothing happens unless the row at position 0 is currently laid out, because its height is
     * the threshold.
     */
    fun changeCount(difference: Int) {
        (layoutManager as LinearLayoutManager).findViewByPosition(0)?.apply {
            if (difference >= 0) {
                displayNotificationCount = 3
                adapter?.notifyDataSetChanged()
            } else {
                // For example, with a first row 120 px high, -50 gives 2 rows and -200 gives 1.
                displayNotificationCount = if (abs(difference) < height) 2 else 1
                adapter?.notifyDataSetChanged()
            }
        }
    }

    interface OnHomeNotificationListener {
        fun onNotificationSelect(notification: HomeNotification)
        fun onNotificationClose(notification: HomeNotification)
        fun onNotificationViewAllClick()
    }

    enum class Type {
        NOTIFICATION, VIEW_ALL
    }

    private inner class HomeNotificationAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Total count shown in the footer text; the footer row exists only while this is above
         * zero.
         */
        private var count = 0
        private var notifications = mutableListOf<HomeNotification>()

        override fun getItemViewType(position: Int): Int {
            return getType(position, notifications)
        }

        override fun onCreateViewHolder(content: ViewGroup, viewType: Int):
                RecyclerView.ViewHolder {
            return when {
                viewType == Type.NOTIFICATION.ordinal -> {
                    val view = content.inflateView(
                        R.layout.home_notification_item
                    )

                    NotificationViewHolder(view)
                }
                viewType == Type.VIEW_ALL.ordinal -> {
                    val view = content.inflateView(
                        R.layout.home_notification_footer
                    )

                    ViewAllViewHolder(view)
                }
                else -> EmptyViewHolder(View(content.context))
            }
        }

        override fun getItemCount(): Int {
            return getCount(notifications, count)
        }

        /**
         * The view type is worked out again from the position, so the casts below match the
         * holders created in onCreateViewHolder.
         */
        override fun onBindViewHolder(content: RecyclerView.ViewHolder, position: Int) {
            val itemType = getItemViewType(position)
            when (itemType) {
                Type.NOTIFICATION.ordinal -> {
                    (content as NotificationViewHolder).bind(notifications[position])
                }
                Type.VIEW_ALL.ordinal -> {
                    (content as ViewAllViewHolder).bind(count)
                }
                else -> { }
            }
        }

        /**
         * The result is min(list size, displayNotificationCount) plus one footer row. For example,
         * 5 notifications with count 7 and a cap of 3 give 3 + 1 = 4 rows. An empty list gives 0
         * rows and no footer, even when count is positive.
         */
        private fun getCount(
            list: List<HomeNotification>,
            count: Int
        ): Int {
            return list.size.let {
                if (it > displayNotificationCount) {
                    displayNotificationCount
                } else {
                    it
                }
            }.let {
                it + if (it > 0 && count > 0) 1
                else 0
            }
        }

        /**
         * Positions below both the cap and the list length are notification rows, and any later
         * position is the footer. For example, with 5 notifications and a cap of 3, positions 0 to
         * 2 are notifications and position 3 is the footer.
         */
        private fun getType(
            position: Int,
            list: List<HomeNotification>
        ): Int {
            return when {
                position <= displayNotificationCount - 1
                        && position <= list.lastIndex ->
                    Type.NOTIFICATION.ordinal
                else -> Type.VIEW_ALL.ordinal
            }
        }

        /**
         * The diff is computed before the fields are replaced, so the callback compares the old
         * pair with the new one. Both sides use the current displayNotificationCount.
         */
        fun setData(data: Pair<List<HomeNotification>, Int>) {
            DiffUtil.calculateDiff(
                DiffUtils(notifications, data.first, count, data.second)
            ).also {
                // The fields are updated before dispatchUpdatesTo because RecyclerView may query
                // getItemCount and getItemViewType for the new state while it applies the updates.
                notifications = data.first.toMutableList()
                count = data.second
                it.dispatchUpdatesTo(this)
            }
        }

        inner class ViewAllViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            /**
             * Assumes the footer layout's root view is a TextView.
             */
            val text = itemView as TextView

            init {
                itemView.setOnClickListener {
                    onHomeNotificationListener?.onNotificationViewAllClick()
                }
            }

            fun bind(count: Int) {
                text.text = getResString(R.string.view_all_notifications, count)
            }
        }

        inner class NotificationViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

            val homeNotificationView = itemView as HomeNotificationView

            /**
             * Listeners are set again on every bind so that clicks report the notification now
             * bound to this recycled holder.
             */
            fun bind(notification: HomeNotification) {
                homeNotificationView.apply {
                    setNotification(notification = notification)
                    setOnCloseClickListener {
                        onHomeNotificationListener?.onNotificationClose(notification)
                    }
                    setOnClickListener {
                        onHomeNotificationListener?.onNotificationSelect(notification)
                    }
                }
            }
        }

        /**
         * Sizes and types come from the adapter's getCount and getType applied to each list, so
         * the footer row takes part in the diff like any other row.
         */
        inner class DiffUtils(
            val oldList: List<HomeNotification>,
            val newList: List<HomeNotification>,
            val oldCount: Int,
            val newCount: Int
        ) : DiffUtil.Callback() {

            override fun getOldListSize() = getCount(oldList, oldCount)

            override fun getNewListSize() = getCount(newList, newCount)

            override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
                val oldType = getType(oldPosition, oldList)
                val newType = getType(newPosition, newList)

                // Notification rows match by key. Footer rows always count as the same item, so
                // the footer moves or changes instead of being removed and inserted.
                return if (oldType == newType) {
                    when (oldType) {
                        Type.NOTIFICATION.ordinal -> {
                            oldList[oldPosition].key == newList[newPosition].key
                        }
                        else -> oldType == newType
                    }
                } else false
            }

            /**
             * A footer row is unchanged only when the total count is the same, so a new count
             * rebinds its text.
             */
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
                val oldType = getType(oldPosition, oldList)
                val newType = getType(newPosition, newList)

                return if (oldType == newType) {
                    when (oldType) {
                        Type.NOTIFICATION.ordinal -> {
                            areContentsTheSame(oldList[oldPosition], newList[newPosition])
                        }
                        else -> oldCount == newCount
                    }
                } else false
            }

            /**
             * Compares only these five fields; any other field of HomeNotification can change
             * without the row being rebound.
             */
            private fun areContentsTheSame(
                oldItem: HomeNotification,
                newItem: HomeNotification
            ): Boolean {
                return oldItem.key == newItem.key
                        && oldItem.dateTime == newItem.dateTime
                        && oldItem.iconRes == newItem.iconRes
                        && oldItem.title == newItem.title
                        && oldItem.color == newItem.color
            }
        }
    }
}
