/*
 * Renders chat messages that carry an audio clip in a RecyclerView, as a delegate adapter matched
 * by an item type string. onBindViewHolder works out whether the current user sent the message and
 * switches the row to the matching constraint layout. It then fills the shared fields through
 * base-class helpers and stores the message in the holder. The first play tap looks up a download
 * URL in Firebase Storage and hands it to a MediaPlayerHelper owned by that holder, whose
 * callbacks drive the play icon, the elapsed-time text and the track bar. In preview mode the
 * holder attaches none of its own click listeners.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.chat_type_adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.storage.FirebaseStorage
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.conversation.chat.ChatDelegateAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.ChatDetailNavigator
import com.solviria.eventsthatflow.ui.component.conversation.chat.MediaPlayerHelper
import com.solviria.eventsthatflow.ui.component.conversation.model.Message
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.OnClickListeners
import com.solviria.eventsthatflow.utils.extention.changeColorTo
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.setOnClickListeners
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper

import java.util.Locale

class AudioTypeAdapter(
    delegate: BaseChatTypeAdapter.Delegate,
    isPreviewMode: Boolean,
    private val type: String,
    private val navigator: ChatDetailNavigator?
) : BaseChatTypeAdapter(delegate, isPreviewMode), ChatDelegateAdapter {

    /**
     * Returns the string given to the constructor, so whoever creates the adapter decides which
     * item key it answers to.
     */
    override fun getItemType(): String = this.type


    override fun onCreateViewHolder(parent: ViewGroup) = AudioViewHolder(parent.inflateView(R.layout.list_item_chat_audio, false))

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        item: Any?,
        payloads: List<Any?>,
        bindOption: Any?
    ) {
        // Both casts are unchecked, so an item or holder of another type throws ClassCastException
        // here.
        val holder = viewHolder as AudioViewHolder
        val model = item as Message

        setupBaseData(holder.time, holder.avatar, model)

        val userId = delegate.currentUserId
        // A null senderId gives null, so the message counts as own only when currentUserId is null
        // too.
        val modelSenderId = model.senderId?.toLong()

        val isOwn = userId == modelSenderId

        // This runs before the setters below because ConstraintSet.applyTo also applies the stored
        // visibility of each view, which would overwrite what setReadStatus and the other setters
        // change if it ran after them.
        holder.applyLayout(isOwn)

        setUserName(holder.userName, viewHolder.adapterPosition)
        setReadStatus(holder.readStatus, isOwn, model)
        setupTime(holder.time, model.dateTime)
        setupLike(holder.likeGroup, holder.likeIcon, holder.likes, isOwn, model)

        setupThumbClick(holder.avatar, model.senderId)

        // Stores the message for the like and double-click handlers, which do nothing until a
        // message has been bound.
        holder.bind(model)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder, item: Any?) {
    }

    override fun hideTime(viewHolder: RecyclerView.ViewHolder, isHide: Boolean) {
        if (viewHolder is AudioViewHolder)
            viewHolder.showTime(isHide)
    }

    /**
     * The holder serves as its own plain click listener, as the Function1 given to
     * setOnSingleClickListener and as the OnClickListeners target for the bubble, so it sees every
     * tap itself.
     */
    inner class AudioViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener,
        MediaPlayerHelper.Callback,
        Function1<View, Unit>,
        OnClickListeners {

        val time = itemView.findViewById<TextView>(R.id.textView_chat_message_time)
        val avatar = itemView.findViewById<BezelImageView>(R.id.bezelImageView_chat_message_audio_avatar)
        val userName = itemView.findViewById<TextView>(R.id.textView_chat_message_audio_user_name)

        /**
         * A loading indicator shown while the URL resolves and the player prepares, separate from
         * trackProgress, which shows playback position.
         */
        val progressBar = itemView.findViewById<View>(R.id.progress)
        val duration = itemView.findViewById<TextView>(R.id.textView_chat_message_audio_duration)
        val trackProgress = itemView.findViewById<ProgressBar>(R.id.progressBar_chat_message_audio_track_progress)
        val readStatus = itemView.findViewById<View>(R.id.read_status)
        val background = itemView.findViewById<View>(R.id.textView_chat_message_audio_message_bg)

        private val playPause = itemView.findViewById<ImageView>(R.id.imageView_chat_message_audio_play)

        val likes = itemView.findViewById<TextView>(R.id.tv_chat_message_like_count)
        val likeIcon = itemView.findViewById<ImageView>(R.id.iv_chat_message_like)
        val likeGroup = itemView.findViewById<Group>(R.id.group_chat_message_likes)

        val constraintLayout = itemView as ConstraintLayout
        /**
         * Each holder fills both sets once in init, so switching between own and other layout on
         * rebind needs no further inflation.
         */
        val constraintSetOwn = ConstraintSet()
        val constraintSetMessage = ConstraintSet()

        /**
         * Each holder owns one player and receives its callbacks, so playback state stays with the
         * row view rather than with the message.
         */
        private val mediaPlayerHelper: MediaPlayerHelper = MediaPlayerHelper(itemView.context, this)

        /**
         * Stays null until applyLayout runs, and showTime passes it on as it is.
         */
        private var currentLayoutSet: ConstraintSet? = null
        private var model: Message? = null
        private var isOwn = false

        init {
            playPause.setColorFilter(ContextCompat.getColor(itemView.context, R.color.black_two))

            constraintSetOwn.clone(itemView.context, R.layout.list_item_chat_audio_own)
            constraintSetMessage.clone(itemView.context, R.layout.list_item_chat_audio)

            // Handlers read layoutPosition when clicked, so they follow whatever item the holder
            // is showing at that moment.
            if (!isPreviewMode) {
                playPause.setOnClickListener(this)
                itemView.setOnClickListener {
                    showTime()
                    showTimeFor(layoutPosition)
                }
                itemView.setOnLongClickListener {
                    delegate.showMessageMenu(layoutPosition)

                    // Returning false leaves the long press unconsumed.
                    false
                }

                background.setOnClickListeners(listener = this)
                likes.setOnSingleClickListener(this)
                likeIcon.setOnSingleClickListener(this)
            }
        }

        override fun onClick(v: View) {
            // Once the helper has a data source, later taps call play() at once with no network
            // lookup.
            if (mediaPlayerHelper.getIsDataSet()) {
                mediaPlayerHelper.play()
            } else {
                progressBar.show()

                val audRef = FirebaseStorage.getInstance().getReference("audio")
                // The storage path comes from the delegate's item at the current position, not
                // from the bound model, and a null binaryContent throws.
                val storRef = audRef.child(delegate.getItem(layoutPosition).binaryContent!!)

                // The listener runs when the task completes. On failure it hides the spinner, logs
                // the error and shows a toast.
                storRef.downloadUrl.addOnCompleteListener {
                    if (it.isSuccessful) {
                        progressBar.show()
                        mediaPlayerHelper.play(it.result)
                    } else {
                        progressBar.gone()
                        L.e(it.exception)
                        Toast.makeText(v.context, R.string.cannot_load_audio, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        /**
         * duration is in milliseconds but the bar works in whole seconds: 125000 ms sets max to
         * 125 and the text to "02:05".
         */
        override fun onPrepare(duration: Int) {
            progressBar.gone()

            this.duration.text = getDuration(duration)
            trackProgress.max = duration / 1000
        }

        override fun onProgress(currentPosition: Int) {
            this.duration.text = getDuration(currentPosition)
            // Uses the same seconds scale as max in onPrepare, so the bar fills in step with the
            // track.
            trackProgress.progress = currentPosition / 1000
        }

        override fun onPause() {
            progressBar.gone()
            // Restores the play icon tinted with colorPrimaryDark once playback pauses.
            val drawable = ContextCompat.getDrawable(progressBar.context, R.drawable.ic_play)
            drawable?.changeColorTo(getResColor(R.color.colorPrimaryDark))

            playPause.setImageDrawable(drawable)
        }

        override fun onPlay() {
            val drawable = ContextCompat.getDrawable(progressBar.context, R.drawable.ic_pause)
            playPause.setImageDrawable(drawable)
            // Registers this helper with the delegate as the one currently playing.
            delegate.setCurrentMediaHelper(mediaPlayerHelper)
        }

        /**
         * Resets the icon and bar and shows the full length again.
         */
        override fun onComplete() {
            playPause.setImageResource(R.drawable.ic_play)
            duration.text = getDuration(mediaPlayerHelper.duration)
            trackProgress.progress = 0
        }


        override fun error(e: Exception) {
            L.e(e)
        }

        /**
         * Records ownership and the chosen set for later showTime calls, then applies it with a
         * grey tint over either bubble drawable.
         */
        fun applyLayout(own: Boolean) {
            isOwn = own
            val bg = if (own) {
                currentLayoutSet = constraintSetOwn
                R.drawable.bg_message_own
            } else {
                currentLayoutSet = constraintSetMessage
                R.drawable.bg_message
            }
            background.setBackgroundResource(bg)
            background.backgroundTintList = ColorStateList.valueOf(getResColor(R.color.pale_grey_two))

            currentLayoutSet?.applyTo(constraintLayout)
        }

        fun pause() {
            progressBar.gone()
            mediaPlayerHelper.pause()
        }

        /**
         * Called with no argument from the click handlers and with an explicit flag through
         * hideTime.
         */
        fun showTime(isHide: Boolean = false) {
            showTime(
                currentLayoutSet,
                userName,
                readStatus,
                constraintLayout,
                time,
                isOwn,
                progressBar,
                isHide = isHide
            )
        }

        /**
         * Truncates to whole seconds, and minutes are not capped at 59: 3725000 ms gives 3725 s,
         * 62 min, "62:05".
         */
        private fun getDuration(duration: Int): String {
            val seconds = duration / 1000
            val minutes = seconds / 60

            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds % 60)
        }

        fun bind(model: Message) {
            this.model = model
        }

        /**
         * Reached through setOnSingleClickListener on the like count and icon, and dispatches on
         * the id of the clicked view.
         */
        override fun invoke(view: View) {
            val model = model ?: return

            when (view.id) {
                likes.id -> {
                    // Keeps only the keys whose flag is true and passes that list to the
                    // navigator, if there is one.
                    val likedUsers = model.likes.filter { it.value }.keys.toList()
                    navigator?.openLikesList(likedUsers)
                }
                likeIcon.id -> {
                    FirebaseHelper.DataBase.performLike(model)
                }
            }
        }

        /**
         * A single tap on the bubble toggles the time the same way as a tap on the row.
         */
        override fun onSingleClickListener(v: View) {
            showTime()
            showTimeFor(layoutPosition)
        }

        /**
         * A double tap on the bubble sends the same like request as the like icon.
         */
        override fun onDoubleClickListener(v: View) {
            val model = model ?: return

            FirebaseHelper.DataBase.performLike(model)
        }

        /**
         * A long press on the bubble opens the message menu for this position, as a long press on
         * the row does.
         */
        override fun onLongClickListener(v: View) {
            delegate.showMessageMenu(layoutPosition)
        }
    }

}
