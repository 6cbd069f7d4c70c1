/*
 * Renders chat messages that carry a location as a row with a static map image and a caption
 * naming the sender. onBindViewHolder casts the item to Message and decides ownership by comparing
 * the delegate's current user id with the sender id. It then switches the row between the own and
 * other constraint sets and runs the shared base-adapter helpers for time, avatar, name, read
 * status and likes. Last, the holder's bind parses coordinates from binaryContent and loads the
 * map through Glide. The holder itself is the click listener for the map and like views, and keeps
 * the last bound message for those clicks.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.chat_type_adapter

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.data.util.GoogleStaticMaps
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.conversation.chat.ChatDelegateAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.ChatDetailNavigator
import com.solviria.eventsthatflow.ui.component.conversation.model.Message
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.ui.widget.MaskableFrameLayout
import com.solviria.eventsthatflow.utils.extention.OnClickListeners
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.getResString
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setOnClickListeners
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper

/**
 * type is returned as the item type, so this class can be registered under whatever key the caller
 * passes; when navigator is null, map taps and likes-count taps do nothing.
 */
class LocationTypeAdapter(
    delegate: BaseChatTypeAdapter.Delegate,
    isPreviewMode: Boolean,
    private val type: String,
    private val navigator: ChatDetailNavigator?
) : BaseChatTypeAdapter(delegate, isPreviewMode), ChatDelegateAdapter {

    override fun getItemType(): String = type

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_chat_location, parent, false)
        return LocationViewHolder(view)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        item: Any?,
        payloads: List<Any?>,
        bindOption: Any?
    ) {
        viewHolder as LocationViewHolder
        val message = item as Message
        // A null senderId makes the right side null, so the row is shown as another user's
        // whenever currentUserId is non-null.
        val isOwn = delegate.currentUserId == message.senderId?.toLong()
        // Must run before bind and showTime, because it sets isOwn and currentLayoutSet, which the
        // map colour and the time layout read.
        viewHolder.applyLayout(isOwn)
        setupBaseData(viewHolder.time, viewHolder.avatar, message)
        setUserName(viewHolder.userName, viewHolder.adapterPosition)
        setReadStatus(viewHolder.readStatus, isOwn, message)
        setupTime(viewHolder.time, message.dateTime)
        setupLike(
            viewHolder.likeGroup, viewHolder.likeIcon,
            viewHolder.likes, isOwn, message
        )
        setupThumbClick(viewHolder.avatar, message.senderId)
        viewHolder.bind(message)
    }

    override fun hideTime(viewHolder: RecyclerView.ViewHolder, isHide: Boolean) {
        (viewHolder as? LocationViewHolder)?.showTime(isHide)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder, item: Any?) {}

    /**
     * Inner so it can reach the adapter's delegate, isPreviewMode, navigator and helpers.
     * Function1 handles taps on the like count and icon; OnClickListeners handles single, double
     * and long taps on the map preview.
     */
    private inner class LocationViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView), Function1<View, Unit>, OnClickListeners {
        val time = itemView.findViewById<TextView>(R.id.textView_chat_message_time)
        val avatar = itemView.findViewById<BezelImageView>(R.id.bezelImageView_list_item_location_chat_avatar)
        val userName = itemView.findViewById<TextView>(R.id.textView_list_item_chat_location_user_name)
        val progressBar = itemView.findViewById<View>(R.id.chat_list_item_location_progress)
        val readStatus = itemView.findViewById<View>(R.id.read_status)

        val preview = itemView.findViewById<MaskableFrameLayout>(R.id.maskableLayout_chat_list_item_location_preview)
        val location = itemView.findViewById<ImageView>(R.id.content)
        val address = itemView.findViewById<TextView>(R.id.address)

        val likes = itemView.findViewById<TextView>(R.id.tv_chat_message_like_count)
        val likeIcon = itemView.findViewById<ImageView>(R.id.iv_chat_message_like)
        val likeGroup = itemView.findViewById<Group>(R.id.group_chat_message_likes)

        /**
         * The layout root must be a ConstraintLayout, otherwise construction throws
         * ClassCastException.
         */
        val constraintLayout = itemView as ConstraintLayout
        val constraintSetOwn = ConstraintSet()
        val constraintSetMessage = ConstraintSet()
        private var currentLayoutSet: ConstraintSet? = null
        private var isOwn = false
        private var model: Message? = null

        init {
            // Both sets are cloned once per holder, so switching a recycled row between own and
            // other styles is only an applyTo call, with no reinflation.
            constraintSetOwn.clone(itemView.context, R.layout.list_item_chat_location_own)
            constraintSetMessage.clone(itemView.context, R.layout.list_item_chat_location)
            // In preview mode no listeners are attached, so the row ignores taps and long presses.
            if (!isPreviewMode) {
            itemView.setOnClickListener {
                showTime(false)
                showTimeFor(layoutPosition)
            }

            itemView.setOnLongClickListener {
                delegate.showMessageMenu(layoutPosition)
                // Returning false reports the long press as not consumed.
                return@setOnLongClickListener false
            }

            preview.setOnClickListeners(listener = this)
            likes.setOnSingleClickListener(this)
            likeIcon.setOnSingleClickListener(this)
            }
        }

        /**
         * Stores the side for later calls, applies that side's constraints to the root and masks
         * the preview with the matching bubble drawable.
         */
        fun applyLayout(own: Boolean) {
            isOwn = own
            val ownCorners = if (own) {
                currentLayoutSet = constraintSetOwn
                R.drawable.bg_message_own
            } else {
                currentLayoutSet = constraintSetMessage
                R.drawable.bg_message
            }
            currentLayoutSet?.applyTo(constraintLayout)
            preview.setMask(ContextCompat.getDrawable(preview.context, ownCorners))
        }

        /**
         * Passes the holder's views and current constraint set to the adapter's shared showTime;
         * currentLayoutSet is null until applyLayout has run.
         */
        fun showTime(isHide: Boolean) {
            this@LocationTypeAdapter.showTime(
                currentLayoutSet, userName, readStatus,
                constraintLayout, time, isOwn, progressBar, isHide = isHide
            )
        }

        fun bind(message: Message) {
            // Kept so the like handlers act on the message last bound to this row.
            model = message
            // binaryContent holds the latitude and longitude separated by spaces
            val coordinates = (message.binaryContent?.split("[ ]+".toRegex())?.dropLastWhile { it.isEmpty() }
                ?.toTypedArray() ?: arrayOf("0.0", "0.0"))
            // Example: "52.52 13.40" gives latitude 52.52 and longitude 13.40. A trailing space
            // leaves an empty last token, which dropLastWhile removes. A leading space leaves an
            // empty first token, so latitude falls back to 0.0 and longitude reads 52.52. Values
            // are Floats here, while the map tap parses Doubles.
            val urls = GoogleStaticMaps().apply {
                latitude = coordinates.getOrNull(0)?.toFloatOrNull() ?: 0.0f
                longitude = coordinates.getOrNull(1)?.toFloatOrNull() ?: 0.0f
            }
            // Shown on every bind and hidden by the listener below once the first resource loads
            // or fails.
            progressBar.show()

            // One colour serves as both placeholder and error image, chosen by the side set in
            // applyLayout.
            val colorId = if (isOwn) R.color.pale_grey_two else R.color.black_two
            val color = ColorDrawable(getResColor(colorId))
            GlideApp.with(location)
                .load(urls.uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Only the first resource hides the spinner.
                        if (isFirstResource) {
                            progressBar.gone()
                        }
                        // Returning false leaves Glide to show the error drawable as usual.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource, isFirstResource: Boolean
                    ): Boolean {
                        if (isFirstResource) {
                            progressBar.gone()
                        }
                        // Returning false lets Glide set the image on the view with the
                        // cross-fade.
                        return false
                    }
                })
                .error(color)
                .placeholder(color)
                .into(location)
            // Looks up the chat user for this row's position; if none is found, the caption gets
            // an empty first name.
            val firstName = getChatUser(adapterPosition)?.firstName ?: ""
            address.text = getResString(R.string.users_location, firstName)
        }

        /**
         * Dispatches taps on the like count and like icon by view id and ignores other ids.
         * Nothing happens before the first bind, because model is still null.
         */
        override fun invoke(view: View) {
            when (view.id) {
                likes.id -> {
                    model?.let {
                        // Passes only keys whose value is true: likes {a=true, b=false} opens the
                        // list with [a].
                        navigator?.openLikesList(it.likes.filter { entry -> entry.value }.keys.toList())
                    }
                }
                likeIcon.id -> {
                    model?.let { FirebaseHelper.DataBase.performLike(it) }
                }
            }
        }

        /**
         * Re-reads the message from the delegate at the current layout position rather than using
         * model. It parses the coordinates as Doubles with the same 0.0 fallbacks as bind and
         * passes the map view to the navigator.
         */
        override fun onSingleClickListener(v: View) {
            val coordinates = (delegate.getItem(layoutPosition).binaryContent
                ?.split("[ ]+".toRegex())
                ?.dropLastWhile { it.isEmpty() }
                ?.toTypedArray()
                    ?: arrayOf("0.0", "0.0"))
            val lat = coordinates.getOrNull(0)?.toDoubleOrNull() ?: 0.0
            val lon = coordinates.getOrNull(1)?.toDoubleOrNull() ?: 0.0
            navigator?.showLocation(lat, lon, location)
        }

        /**
         * A double tap on the map likes the bound message, the same as tapping the like icon.
         */
        override fun onDoubleClickListener(v: View) {
            model?.let { FirebaseHelper.DataBase.performLike(it) }
        }

        /**
         * A long press on the map opens the same message menu as a long press on the row.
         */
        override fun onLongClickListener(v: View) {
            delegate.showMessageMenu(layoutPosition)
        }
    }
}
