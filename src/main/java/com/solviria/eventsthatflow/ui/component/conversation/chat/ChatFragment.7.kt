package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.SupportMapFragment
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.CustomTypefaceSpan
import com.solviria.eventsthatflow.databinding.FragmentChatBinding
import com.solviria.eventsthatflow.ui.common.gif_slect.GifyAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.ChatDelegate
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.GalleryAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.StickersAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.view.ChatView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.let2
import com.solviria.eventsthatflow.utils.extention.show
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer

class ChatFragment : MainNavigationFragment(),
    ChatView, ChatDetailNavigator,
    StickersAdapter.StickerSelector,
    GalleryAdapter.GalleryCallback,
    GifyAdapter.Callback,
    ChatDelegate,
    ChatListFragment.ListChangeListener  {

    internal lateinit var binding: FragmentChatBinding
    private lateinit var gifyAdapter: GifyAdapter
    private var isLoadingGifs = false
    private var chatList : ChatListFragment? = null
    internal var locationCallback: LocationCallback? = null
    internal var mapFragment: SupportMapFragment? = null
    internal var isTyping: Boolean = false
    internal var typingTimer: Timer? = null





    internal fun setMediaContent(
        layout: RecyclerView.LayoutManager,
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    ) {
        // Layout manager and adapter are reassigned only when they differ, since assigning them
        // again would reset the list and its scroll position.
        if (binding.recyclerViewChatMediaList.layoutManager != layout) {
            binding.recyclerViewChatMediaList.layoutManager = layout
        }
        if (binding.recyclerViewChatMediaList.adapter != adapter) {
            binding.recyclerViewChatMediaList.adapter = adapter
        }
    }

    internal fun hideMediaContainer(){
        // Returns early when the container is already hidden, so the transition, adapter resets
        // and map removal run once per close.
        if (binding.constraintLayoutChatMediaContainer.visibility != View.VISIBLE){
            return
        }
        getMediaButtons().forEach {
            it.setColorFilter(getResColor(R.color.warm_grey))
        }
        val initialSet = ConstraintSet()
        val mediaSet = ConstraintSet()
        val mediaListSet = ConstraintSet()
        initialSet.clone(binding.inputContainer)
        mediaSet.clone(binding.rootContainer)
        mediaListSet.clone(binding.constraintLayoutChatMediaContainer)
        initialSet.setVisibility(binding.viewChatIndicator.id,View.GONE)
        mediaSet.setVisibility(binding.constraintLayoutChatMediaContainer.id,View.GONE)
        binding.linerLayoutChatGifSearch.gone()
        // The delayed transition must begin before the constraint sets are applied so the layout
        // change animates instead of jumping.
        TransitionManager.beginDelayedTransition(binding.rootContainer)
        mediaSet.applyTo(binding.rootContainer)
        initialSet.applyTo(binding.inputContainer)
        mediaListSet.applyTo(binding.constraintLayoutChatMediaContainer)
        isLoadingGifs = false
        releaseGifData()
        gifyAdapter.unselectItem()
        // Hiding media can leave nothing to send, so the send button is disabled when the typed
        // message is empty.
        if (getMessage().isEmpty()){
            disableSendButton()
        }
        binding.buttonChatMediaShareLocation.gone()
        binding.frameLayoutChatLocationContainer.gone()
        // The map is removed with state loss allowed so closing the container does not throw after
        // the fragment's state has been saved.
        mapFragment?.apply {
            this@ChatFragment.parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        // Location updates are stopped and the callback cleared only when both the activity and a
        // callback exist.
        let2(activity, locationCallback) { activity, locationCallback ->
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
            fusedLocationClient.removeLocationUpdates(locationCallback)
            this.locationCallback = null
        }

    }

    /**
     * Cancels the pending typing timer before notifying the presenter, so the timer does not fire
     * again after typing has stopped.
     */
    internal fun stopTyping(){
        typingTimer?.cancel()
        presenter.stopTyping()
        isTyping = false
    }

    private fun setupTyping(){
        binding.messageInput.addTextChangedListener(TypingTextWatcher(this))
    }

    private  fun showTagContent (isShow: Boolean, withAnimation: Boolean = true){
        val isOpen = binding.rvTagList.visibility == View.VISIBLE
        // Does nothing when the tag list is already in the requested state, avoiding a redundant
        // slide.
        if (isOpen == isShow){
            return
        }
        if (withAnimation) {
            val slide = Slide(Gravity.BOTTOM).apply {
                interpolator = FastOutSlowInInterpolator()
                duration = 500
            }
            TransitionManager.beginDelayedTransition(binding.rootContainer as ViewGroup, slide)
        }
        binding.rvTagList.show(isShow)

    }

    private fun setupEmptyView(){
        val conversation = chatList?.presenter?.getConversation()

        // One-to-one conversations show no empty view; channels hide the invite action but keep
        // the date and purpose.
        if (conversation?.type == "oneToOne"){
            binding.emptyView.gone()
            return
        }
        else if (conversation?.type == "channel"){
            binding.invite.gone()
        }
        setEmptyViewDate()
        // The purpose line is shown only when the purpose has at least one character; a null
        // purpose counts as zero.
        if (conversation?.purpose?.count() ?: 0 > 0 ){
            setPurpose()
            binding.purpose.show()
        }

    }

    private fun setEmptyViewDate() {
        val conversation = chatList?.presenter?.getConversation() ?: return
        val conversationViewContract = chatList?.presenter?.getConversation()!!
        var timeStamp = conversationViewContract.dateLong
        // Timestamps stored in seconds are converted to milliseconds
        if (timeStamp < 10_000_000_000L) {
            timeStamp *= 1000
        }
        val date = Date(timeStamp)
        val yesterday = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -1)
        }
        val calendar = Calendar.getInstance().apply {
            time = date
        }
        val dateText = when {
            DateUtils.isToday(timeStamp) -> getString(R.string.today).lowercase(Locale.getDefault())
            // Yesterday matches only when both year and day-of-year agree, so a date from the same
            // day number in another year is not mistaken for yesterday.
            yesterday.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && yesterday.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) -> getString(R.string.yesterday).lowercase(Locale.getDefault())
            else -> SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(date)
        }
        getString(R.string.empty_chat_date,dateText).also { binding.textDate.text = it }

        val name = if (conversation.type == "oneToOne") conversationViewContract.directName else conversationViewContract.name

        "#$name".also { binding.name.text = it }
    }

    private fun setPurpose() {
        context?.apply {
            val labelSpan = CustomTypefaceSpan("",ResourcesCompat.getFont(this,R.font.gotham_rounded_book))
            val textSpan = CustomTypefaceSpan("",ResourcesCompat.getFont(this,R.font.gotham_rounded_light))
            val label = getString(R.string.empty_conversation_purpose_label)
            val text = "$label ${chatList?.presenter?.getConversation()!!.purpose}"
            val span = SpannableStringBuilder(text)
            span.setSpan(labelSpan,0,label.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            // The text span starts one past the label to skip the separating space; with
            // "Purpose:" (8 chars) and purpose "Launch", the label span covers 0–8 and the text
            // span 9–15.
            span.setSpan(textSpan,label.count() + 1,text.count(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            binding.purpose.text = span
        }
    }
}
