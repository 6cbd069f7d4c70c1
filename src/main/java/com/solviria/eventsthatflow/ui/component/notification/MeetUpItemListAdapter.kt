/*
 * Lists meet-up items in a RecyclerView, with a row icon and a single title line for each. The
 * list stays null until setList replaces it and redraws everything; until then the item count is
 * 0. Each row's title depends on whether mProfileId equals the item's fromUserID: the user's own
 * meet-ups get a calendar icon and a "You" message, and other people's get the sender's icon and
 * an invite sentence. A row click passes the view and the item at the row's current position to
 * the registered listener, if one is set.
 */
package com.solviria.eventsthatflow.ui.component.notification

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.MeetUpItem
import com.solviria.eventsthatflow.utils.extention.getResString
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * A custom [RecyclerView.Adapter] to show meet-up invites and scheduled meet-ups.
 *
 * @param mProfileId is represents the ID of the user.
 */
class MeetUpItemListAdapter(private val mProfileId: Long):RecyclerView.Adapter<MeetUpItemListAdapter.MeetUpItemViewHolder>() {

        private var mList: List<MeetUpItem>? = null
        private var mOnMeetUpItemClickListener: OnMeetUpItemClickListener? = null
        interface OnMeetUpItemClickListener{
            /**
             * Triggers when any of recycler view item is clicked.
             * @param view is a clicked view.
             * @param item is a meet-up item object.
             */
            fun onMeetUpItemClick(view: View, item: MeetUpItem)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetUpItemViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_meet_up_item, parent, false)
            return MeetUpItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: MeetUpItemViewHolder, position: Int) {
            // The non-null assertion holds because getItemCount returns 0 while mList is null, so
            // no row is bound before setList.
            holder.bind(mList!![position])
        }

        override fun getItemCount(): Int {
            return mList?.size?:0
        }

        fun setList(list: List<MeetUpItem>) {
            mList = list
            notifyDataSetChanged()
        }

        fun setOnMeetUpItemClickListener(onMeetUpItemClickListener: OnMeetUpItemClickListener) {
            mOnMeetUpItemClickListener = onMeetUpItemClickListener
        }

        inner class MeetUpItemViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var icon: ImageView = itemView.findViewById(R.id.icon)
            var title: TextView = itemView.findViewById(R.id.title)
            init {
                itemView.setOnClickListener {
                    // The position is read when the click happens rather than when the holder is
                    // created, because holders are reused for different rows.
                    mOnMeetUpItemClickListener?.onMeetUpItemClick(it,mList!![adapterPosition])
                }
            }

            fun bind(item: MeetUpItem){
                // Builds a new formatter on every bind and always uses English in GMT; for
                // example, 5 March 14:07 GMT renders as "03/5 2:07 PM", with a two-digit month but
                // an unpadded day.
                val sdf = SimpleDateFormat("MM/d h:mm a", Locale.ENGLISH)
                sdf.timeZone = TimeZone.getTimeZone("GMT")

                val title: String
                // Meet-ups sent by this profile use the fixed calendar drawable and the
                // scheduled_meet_up string, filled with "You", the date and the location.
                if ( mProfileId == item.fromUserID) {
                    Glide.with(itemView.context)
                        .load(R.drawable.ic_calendar_icon)
                        .into(icon)
                    title = getResString(R.string.scheduled_meet_up,
                        "You",
                        sdf.format(item.meetUpDate),
                        item.location)
                } else {
                    val fromUser = item.fromUser
                    Glide.with(itemView.context)
                        .load(fromUser.icon)
                        .into(icon)
                    // Builds the name from first and last name: "Ann" and "Lee" give "Ann Lee",
                    // "Ann" with no last name gives "Ann " with a trailing space, only "Lee" gives
                    // "Lee", and both empty give "".
                    val userName =
                        if (!TextUtils.isEmpty(fromUser.firstName)) String.format(
                            Locale.getDefault(),
                            "%1\$s %2\$s",
                            fromUser.firstName,
                            if (TextUtils.isEmpty(fromUser.lastName)) "" else fromUser.lastName
                        )
                        else if (TextUtils.isEmpty(fromUser.lastName)) ""
                        else fromUser.lastName
                    // An empty location is replaced with the fixed text "not specified location."
                    val location =
                        if (TextUtils.isEmpty(item.location)) "not specified location."
                        else item.location
                    val message = item.userMessage
                    val invite = String.format(
                        Locale.getDefault(),
                        "%1\$s invited you to %2\$s at %3\$s",
                        userName,
                        location,
                        sdf.format(item.meetUpDate)
                    )
                    // Adds the sender's message after the invite sentence only when it is
                    // non-empty.
                    title =
                        if (TextUtils.isEmpty(message)){
                            invite
                        } else {
                            String.format(
                                Locale.getDefault(),
                                "%1\$s with a message: %2\$s",
                                invite,
                                message
                            )
                        }
                }
                this.title.text = title
            }
        }
    }
