package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.Manifest
import android.app.Activity
import android.provider.MediaStore
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedList
import com.google.android.gms.maps.SupportMapFragment
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentChatBinding
import com.solviria.eventsthatflow.domain.model.MediaItem
import com.solviria.eventsthatflow.ui.common.gif_slect.GifyAdapter
import com.solviria.eventsthatflow.ui.common.gif_slect.GiphySearchDataSource
import com.solviria.eventsthatflow.ui.common.gif_slect.GiphyTrendingDataSource
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.ChatDelegate
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.GalleryAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.StickersAdapter
import com.solviria.eventsthatflow.ui.component.conversation.chat.view.ChatView
import com.solviria.eventsthatflow.ui.component.conversation.model.Message
import com.solviria.eventsthatflow.ui.component.conversation.model.Tag
import com.solviria.eventsthatflow.ui.component.mention.MentionProcessor
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.extention.isVisible
import com.solviria.eventsthatflow.utils.extention.removeWhere
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class ChatFragment : MainNavigationFragment(), ChatView, ChatDetailNavigator, StickersAdapter.StickerSelector, GalleryAdapter.GalleryCallback, GifyAdapter.Callback, ChatDelegate, ChatListFragment.ListChangeListener {

    private lateinit var binding: FragmentChatBinding

    private var chatList: ChatListFragment? = null

    internal var mapFragment: SupportMapFragment? = null

    private var rxPermissions: RxPermissions? = null

    private var stickersAdapter: StickersAdapter? = null
    private lateinit var gifyAdapter: GifyAdapter

    internal val mentionProvider: MentionProcessor = MentionProcessor()

    private fun enableSendButton() {
        // The font marks state along with isEnabled: medium when sending is allowed, light when
        // not; it is skipped while detached.
        context?.let { binding.sendButton.typeface = ResourcesCompat.getFont(it, R.font.gotham_rounded_medium) }
        binding.sendButton.isEnabled = true
    }

    private fun disableSendButton() {
        context?.let { binding.sendButton.typeface = ResourcesCompat.getFont(it, R.font.gotham_rounded_light) }
        binding.sendButton.isEnabled = false
    }
    private fun sendTextMessage(): Job {
        return lifecycleScope.launch {
            sendTextMessageBlock(this)
        }
    }

    private fun fixTags(message: String, listOfTags: List<Tag>) {
        // Tags whose names no longer pass the filter for the edited text are dropped before
        // positions are recomputed.
        listOfTags.removeWhere(fixTagsFilter(message))
        listOfTags.forEach {
            // Only the first occurrence of each tag name is found, so two tags with the same name
            // both point at the same location; a missing name gives -1.
            val index = message.indexOf(it.name)
            if (index != it.arrange.location) {
                it.arrange.location = index
            }
        }
    }
    internal fun sendMessage(message: Message, messageType: String) {
        // Nothing is sent while the chat list or its conversation is missing; the message is
        // written to Firebase before the server is told.
        chatList?.presenter?.conversation?.let { conversation ->
            FirebaseHelper.DataBase.sendMessage(conversation.id!!, message)
            // Only user mentions go to the server, as numeric ids; a non-numeric entityKey throws
            // here.
            val mentions = mentionProvider.getMentions().filter { it.type == "user" }.map { it.entityKey.toLong() }
            presenter.sendMessageToServer(messageType, conversation, mentions)
        }
    }

    private fun setupMediaButtons() {
        val firstAction = mediaFirstAction(this)
        val secondAction = mediaSecondAction(this)
        val selectMediaContainer = mediaContainerToggle(this, firstAction, secondAction)
        binding.btnMention.setOnClickListener(mentionClickListener(this))
        binding.btnGetPhoto.setOnClickListener(photoClickListener(this, selectMediaContainer))
        binding.btnGetSticker.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                showTagContent(false)
                when {
                    isSelectMediaContainer(it) -> {
                        hideMediaContainer()
                        return
                    }
                    // Stickers already loaded are reused; otherwise the presenter fetches them and
                    // the container opens now.
                    stickersAdapter != null -> {
                        stickersAdapter?.let { stickers ->
                            setMediaContent(stikersLayoutManager, stickers)
                        }
                    }
                    else -> {
                        presenter.selectStickers()
                    }
                }
                // Reached for both cached and fresh stickers; the early return above keeps a
                // second tap from reopening the container it closed.
                selectMediaContainer(it)
            }
        })
        binding.btnGetAudio.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                showTagContent(false)
                hideMediaContainer()
                recordAudio()
            }
        })
        binding.btnGetLocation.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                showTagContent(false)
                when {
                    isSelectMediaContainer(it) -> hideMediaContainer()
                    else -> {
                        setupLocationContent()
                        // reverseActiveState is false because the location view is shown only
                        // after the permission result, not toggled here.
                        selectMediaContainer(it, reverseActiveState = false)
                    }
                }
            }
        })
        binding.btnGetGif.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                showTagContent(false)
                when {
                    isSelectMediaContainer(it) -> {
                        // Search text is cleared on close so reopening shows trending rather than
                        // an old query.
                        binding.editTextChatGifSearch.clearState()
                        hideMediaContainer()
                    }
                    else -> {
                        setMediaContent(gifyLayoutManager, gifyAdapter)
                        loadTendingGifs()
                        selectMediaContainer(it, isSearchViewContent = true)
                    }
                }
            }
        })
        binding.buttonChatGifSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                searchGif()
            }
        })
        binding.buttonChatMediaShareLocation.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                showTagContent(false)
                sendLocation()
            }
        })
    }

    private fun searchGif() {
        showTagContent(false)
        val text = binding.editTextChatGifSearch.getSearchText()
        // An empty field means trending; the trim check in searchGif catches text made only of
        // spaces.
        val query = if (text.isNotEmpty()) text else null
        query?.let {
            searchGif(it)
        } ?: loadTendingGifs()
        hideKeyboard()
    }
    private fun loadTendingGifs() {
        // Release first so the old trending or search source stops loading before the new
        // PagedList is submitted.
        releaseGifData()
        // Placeholders are off, so the list grows only as pages arrive: about 100 items at first,
        // then 40 per page.
        val dataSourceConfig = PagedList.Config.Builder()
                .setPageSize(40)
                .setInitialLoadSizeHint(100)
                .setEnablePlaceholders(false)
                .build()
        val dataSource = GiphyTrendingDataSource(giphyApi, getDisposer())
        val gifItems = PagedList.Builder(dataSource, dataSourceConfig)
                .setFetchExecutor(executor.background)
                .setNotifyExecutor(executor.mainThread)
                .build()
        gifyAdapter.submitList(gifItems, loadTendingGifsCallback)
    }

    private fun searchGif(searchText: String) {
        // A blank or whitespace-only query falls back to trending instead of sending an empty
        // search.
        if (searchText.trim().isEmpty()) {
            loadTendingGifs()
            return
        }
        releaseGifData()
        val dataSourceConfig = PagedList.Config.Builder()
                .setPageSize(40)
                .setInitialLoadSizeHint(100)
                .setEnablePlaceholders(false)
                .build()
        val dataSource = GiphySearchDataSource(searchText, giphyApi, getDisposer())
        val gifItems = PagedList.Builder(dataSource, dataSourceConfig)
                .setFetchExecutor(executor.background)
                .setNotifyExecutor(executor.mainThread)
                .build()
        gifyAdapter.submitList(gifItems, searchGifCallback)
    }

    fun releaseGifData() {
        // Invalidating the current data source stops its paging before a new list replaces it, so
        // stale trending and search pages never mix in one adapter.
        gifyAdapter.currentList?.dataSource?.invalidate()
    }

    private fun setupLocationContent() {
        checkPermission(locationPermissionGranted(this), permissions = *arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }
    internal fun showMediaMapContent() {
        // Detaching the list adapter keeps media rows from drawing over the map container.
        binding.recyclerViewChatMediaList.adapter = null
        // One map fragment is kept and reused, so repeated taps replace the same instance rather
        // than piling up new ones.
        if (mapFragment == null) {
            mapFragment = SupportMapFragment()
        }
        // commitAllowingStateLoss lets the map appear even if the state was already saved; the
        // transaction may then be lost on restore.
        parentFragmentManager.beginTransaction().replace(binding.frameLayoutChatLocationContainer.id, mapFragment!!).commitAllowingStateLoss()
        mapFragment?.getMapAsync(mapReadyCallback(this))
    }

    internal fun isSelectMediaContainer(view: View): Boolean {
        // A hidden indicator means no media container is open, whatever its stale position says.
        if (!isVisible(binding.viewChatIndicator)) {
            return false
        }
        // The open button is found by matching its right edge to the indicator's, so two buttons
        // sharing an edge would both count as selected.
        return binding.viewChatIndicator.right == view.right && isVisible(binding.viewChatIndicator)
    }
    internal fun loadGalleryItems() {
        // Without an attached activity there is no content resolver, so gallery loading is
        // skipped.
        activity?.let {
            launch {
                loadGalleryItemsBlock(it, this)
            }
        }
    }

    internal fun loadImages(c: Activity): ArrayList<MediaItem> {
        val images = ArrayList<MediaItem>()
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN)
        c.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)?.use { cursor ->
            val imagePath = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val imageTakenDate = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_TAKEN)
            while (cursor.moveToNext()) {
                val absolutePathOfImage = cursor.getString(imagePath)
                // DATE_TAKEN is read as epoch milliseconds; a row with no date gives 0, which
                // becomes the start of 1970 rather than being skipped.
                val dateOfImage = DateTime(cursor.getLong(imageTakenDate))
                val mediaItem = MediaItem().apply {
                    path = absolutePathOfImage
                    type = MediaItem.Type.IMAGE
                    date = dateOfImage
                }
                images.add(mediaItem)
            }
        }
        return images
    }

    internal fun loadVideo(c: Activity): ArrayList<MediaItem> {
        val videos = ArrayList<MediaItem>()
        val projection = arrayOf(MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_TAKEN, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.MINI_THUMB_MAGIC)
        c.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)?.use { cursor ->
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val dateColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_TAKEN)
            val durationColumn = cursor.getColumnIndex(MediaStore.Video.Media.DURATION)

            while (cursor.moveToNext()) {
                val absolutePathOfVideo = cursor.getString(dataColumn)
                // DATE_TAKEN is read with getColumnIndex, so a missing column yields -1 and
                // getLong fails; the value is taken as epoch milliseconds.
                val dateOfVideo = DateTime(cursor.getLong(dateColumn))
                val videoMediaItem = MediaItem().apply {
                    path = absolutePathOfVideo
                    type = MediaItem.Type.VIDEO
                    date = dateOfVideo
                    // Duration comes from the provider as an Int of milliseconds; a null cell
                    // reads as 0.
                    duration = cursor.getInt(durationColumn)
                }
                videos.add(videoMediaItem)
            }
        }
        return videos
    }

    private fun checkPermission(success: () -> Unit, error: (() -> Unit)? = null, vararg permissions: String) {
        // The subscription joins the fragment's disposer so a pending permission request is
        // dropped with it; with no RxPermissions nothing is asked.
        rxPermissions?.request(*permissions)?.subscribe(permissionGrantedConsumer(success), permissionErrorConsumer(error))?.let { disposable ->
            getDisposer() += disposable
        }
    }
}
