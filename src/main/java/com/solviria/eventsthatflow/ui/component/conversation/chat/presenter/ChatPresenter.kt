/*
 * Backs the chat screen. Each action starts an RxJava chain, a realtime database call or a storage
 * upload, and reports back through null-safe view calls. Rx work goes into the base class's
 * disposables. The typing reference and the message count listener are kept in fields so that
 * leave and onDestroy can detach them. Media actions end in a view method that sends the message
 * once the file is in storage, with showProgress around each step.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.LocationManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.google.android.gms.location.LocationServices
import com.google.firebase.storage.FirebaseStorage
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.solviria.eventsthatflow.domain.interactor.GetSeminarAttendeeUseCase
import com.solviria.eventsthatflow.domain.interactor.chat.SaveExternalGifToCloudStorageUseCase
import com.solviria.eventsthatflow.domain.model.MediaItem
import com.solviria.eventsthatflow.domain.model.SeminarModality
import com.solviria.eventsthatflow.domain.repository.HomeSectionRepository
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.ui.component.selectors.image_selector.MediaSelectActivity
import io.reactivex.Single
import rx_activity_result2.RxActivityResult
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.request.ConversationKeyJson
import com.solviria.eventsthatflow.data.api.request.SendMessageJson
import com.solviria.eventsthatflow.data.api.service.ChatApiService
import com.solviria.eventsthatflow.domain.interactor.DeleteChatUseCase
import com.solviria.eventsthatflow.domain.interactor.InviteChatMembersUseCase
import com.solviria.eventsthatflow.domain.interactor.RemoveChatMembersUseCase
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.repository.EventRepository
import com.solviria.eventsthatflow.ui.component.conversation.chat.view.ChatView
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.domain.interactor.GetMentionsUseCase
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The chat screen's actions on the realtime database (messages, read marks, typing, membership)
 * and on the server (message notification, read status).
 */
class ChatPresenter(view: ChatView) : BasePresenter<ChatView>(view) {

    /**
     * Each dependency is built by its ChatPresenterInject factory on first access and then kept
     * for the presenter's lifetime.
     */
    private val chatApiService: ChatApiService by lazy { ChatPresenterInjectChatApiService(this, null, null)() }
    private val eventRepository: EventRepository by lazy { ChatPresenterInjectEventRepository(this, null, null)() }
    private val deleteChatUseCase: DeleteChatUseCase by lazy { ChatPresenterInjectDeleteChatUseCase(this, null, null)() }
    private val getMentionsUseCase: GetMentionsUseCase by lazy { ChatPresenterInjectGetMentionsUseCase(this, null, null)() }
    private val inviteChatMembersUseCase: InviteChatMembersUseCase by lazy { ChatPresenterInjectInviteChatMembersUseCase(this, null, null)() }
    private val removeChatMembersUseCase: RemoveChatMembersUseCase by lazy { ChatPresenterInjectRemoveChatMembersUseCase(this, null, null)() }

    private val homeSectionRepository: HomeSectionRepository by lazy { ChatPresenterInjectHomeSectionRepository(this, null, null)() }
    private val getSeminarAttendeeUseCase: GetSeminarAttendeeUseCase by lazy { ChatPresenterInjectGetSeminarAttendeeUseCase(this, null, null)() }
    private val saveExternalGifToCloudStorageUseCase: SaveExternalGifToCloudStorageUseCase by lazy { ChatPresenterInjectSaveExternalGifToCloudStorageUseCase(this, null, null)() }
    private val context: Context by lazy { ChatPresenterInjectContext(this, null, null)() }

    /**
     * Set by subscribeTypingListener; until then startTyping and stopTyping do nothing.
     */
    private var typingRef: DatabaseReference? = null
    /**
     * The reference and the listener are kept as a pair, so the listener can be removed from the
     * same reference it was added to.
     */
    private var messageCountRef: DatabaseReference? = null
    private var messageCountListener: ValueEventListener? = null

    /** Tells the server about a sent message, so the other members get their notification. */
    fun sendMessageToServer(messageType: String, conversation: Conversation, mentions: List<Long>) {
        // Participant keys pass through ParticipantIdToLong and ParticipantIdIsNotCurrentUser.
        // With no participant map, the recipient list is null.
        val json = SendMessageJson(conversation.id, conversation.name, messageType, conversation.isPublic,
                conversation.sessionId, conversation.participantUsersId?.keys?.map(ParticipantIdToLong)
                ?.filter(ParticipantIdIsNotCurrentUser), mentions)
        // Runs on the io scheduler with no observeOn, so both consumers run off the main thread.
        disposables.add(chatApiService.sendMessage(json).subscribeOn(Schedulers.io())
                .subscribe(SendMessageResultConsumer, SendMessageErrorConsumer))
    }

    /** Moves the user's read mark to the number of messages and tells the server. */
    fun markAsReadMessages(conversation: Conversation) {
        // Without a conversation id, nothing is marked, neither in the database nor on the server.
        val id = conversation.id ?: return
        // The messages are read once here, unlike subscribeMessageCount, which keeps following
        // them.
        FirebaseHelper.DataBase.getMessages(id).addListenerForSingleValueEvent(MarkAsReadListener(conversation))
        disposables.add(chatApiService.markAsReadConversation(ConversationKeyJson(id)).subscribeOn(Schedulers.io())
                .subscribe(MarkAsReadResultConsumer, MarkAsReadErrorConsumer))
    }

    /** The user's typing flag in this conversation; it drops when the connection does. */
    fun subscribeTypingListener(key: String) {
        // The onDisconnect write is registered on the server, so the flag becomes false when the
        // connection drops, even if stopTyping is never called.
        typingRef = FirebaseHelper.DataBase.getTyping(key, AuthUtils.userId).also { it.onDisconnect().setValue(false) }
    }

    fun startTyping() {
        typingRef?.setValue(true)
    }

    fun stopTyping() {
        typingRef?.setValue(false)
    }

    /** Removes the conversation from the user's list, then the user from its participants. */
    fun leave(conversation: Conversation) {
        view?.showProgress(true)
        // The count listener is detached first, so the read mark stops following the message count
        // of the conversation being left.
        messageCountListener?.let { messageCountRef?.removeEventListener(it) }
        // LeaveRemoveListener receives the completion of this removal, together with this
        // presenter and the conversation.
        FirebaseHelper.DataBase.getConversationsList(AuthUtils.userId).child(conversation.id ?: "")
                .removeValue(LeaveRemoveListener(this, conversation))
    }

    /** Posts "<name> has left this channel" through the members' removal, then closes the chat. */
    fun sendLeaveMessageAndCloseChat(conversation: Conversation) {
        // Removes only the current user; success and failure both hide the progress that leave
        // showed.
        disposables.add(removeChatMembersUseCase.removeUsers(longArrayOf(AuthUtils.userId), conversation)
                .subscribe({
                    view?.showProgress(false)
                    view?.showCloseWellDone()
                }, {
                    RemoveUsersErrorConsumer.accept(it)
                    view?.showProgress(false)
                    view?.showErrorDialog()
                }))
    }

    fun deleteConversation(conversation: Conversation) {
        view?.showProgress(true)
        // Failures go to DeleteConversationErrorConsumer, which receives this presenter and the
        // conversation.
        disposables.add(deleteChatUseCase.deleteConversation(conversation)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.showProgress(false)
                    view?.successDeleteConversation()
                }, DeleteConversationErrorConsumer(this, conversation)))
    }

    fun inviteUsers(ids: LongArray, conversation: Conversation) {
        // An empty selection makes no request, here and in removeUsers.
        if (ids.isEmpty()) return
        disposables.add(inviteChatMembersUseCase.inviteUsers(ids, conversation)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The invite message is sent only after the invite succeeds; its boolean is
                    // true when the conversation has a company id.
                    inviteChatMembersUseCase.sendInviteMessage(conversation.companyId != null, ids, conversation)
                    view?.loadMembers(ids.toList())
                }, InviteUsersErrorConsumer))
    }

    fun removeUsers(ids: LongArray, conversation: Conversation) {
        if (ids.isEmpty()) return
        // Success needs no view update here, and failures go only to RemoveUsersErrorConsumer.
        disposables.add(removeChatMembersUseCase.removeUsers(ids, conversation)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, RemoveUsersErrorConsumer))
    }

    fun loadMentions(query: String, conversation: Conversation) {
        // The boolean marks a conversation with a company id, as in inviteUsers.
        disposables.add(getMentionsUseCase.getMentions(query, conversation.companyId != null, conversation.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.setTagData(it) }, LoadMentionsErrorConsumer))
    }

    /** Opens the session's conversation, creating it on the first visit. */
    fun loadSessionConversation(seminarId: Long, sessionId: Long) {
        view?.showProgress(true)
        FirebaseHelper.DataBase.getSessionConversation(sessionId, seminarId).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // The stored value is the conversation key, and a missing or empty value means the
                // session has no conversation yet.
                val key = snapshot.value as String?
                if (key.isNullOrEmpty()) {
                    // Progress stays shown in this branch; the creation callback gets the
                    // session's event once it has loaded.
                    loadEvent(sessionId, ChatPresenterCreateNewSessionConversation(this@ChatPresenter))
                } else {
                    view?.showProgress(false)
                    view?.subscribeToConversation(key)
                }
            }

            override fun onCancelled(error: DatabaseError) {
                L.e(error.toException())
                view?.showProgress(false)
                view?.showErrorDialog()
            }
        })
    }

    fun loadEvent(eventId: Long, callback: (Event) -> Unit) {
        // take(1) keeps only the first event, so a repository stream that keeps emitting cannot
        // reach the consumer twice.
        disposables.add(eventRepository.getEvent(eventId).take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoadEventConsumer(callback), LoadEventErrorConsumer(this, eventId, callback)))
    }

    /** While the chat is open, the user's read mark follows the number of messages. */
    fun subscribeMessageCount(key: String) {
        // Detaches the previous listener, so switching conversations leaves only one read-mark
        // listener attached.
        messageCountListener?.let { messageCountRef?.removeEventListener(it) }
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Every change writes the current child count for this user; for example, 42
                // messages writes 42.
                FirebaseHelper.DataBase.readMessages(key, AuthUtils.userId, snapshot.childrenCount)
            }

            override fun onCancelled(error: DatabaseError) {
                L.e(error.toException())
            }
        }
        messageCountRef = FirebaseHelper.DataBase.getMessages(key).also { it.addValueEventListener(listener) }
        messageCountListener = listener
    }

    /** The sticker names shipped in the app's assets. */
    fun selectStickers() {
        // A null listing becomes an empty array, so the view always receives an array.
        view?.setStickers(context.assets.list(STICKERS_FOLDER) ?: emptyArray())
    }

    /** Scales the photo down, stores it in the chat's image folder and sends it as a message. */
    fun sendPhoto(path: String) {
        view?.showProgress(true)
        // Decoding, resizing and uploading run on the io scheduler; only the result handling comes
        // back to the main thread.
        disposables.add(Single.just(path)
                .map(DecodePhotoFunction)
                .map(ResizePhotoFunction)
                .flatMap { uploadPhoto(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (name, ratio) ->
                    view?.showProgress(false)
                    // The name and ratio come from uploadPhoto.
                    view?.sendImageMessage(name, ratio)
                }, {
                    SendPhotoErrorConsumer.accept(it)
                    view?.showProgress(false)
                    view?.showErrorDialog()
                }))
    }

    private fun uploadPhoto(photo: Bitmap): Single<Pair<String, String>> = Single.create { emitter ->
        val name = "${UUID.randomUUID()}.jpg"
        val file = File(context.cacheDir, name)
        // JPEG quality is on a 0 to 100 scale; use closes the stream before the upload reads the
        // file.
        FileOutputStream(file).use { photo.compress(Bitmap.CompressFormat.JPEG, PHOTO_QUALITY, it) }
        // The ratio is sent as a string; for example, 1080 by 720 gives "1.5".
        val ratio = (photo.width.toFloat() / photo.height).toString()
        // The Single completes from the task's listeners rather than from this block, so
        // subscribers wait for the upload to finish.
        FirebaseHelper.Storage.getImage(name).putStream(file.inputStream())
                .addOnSuccessListener { emitter.onSuccess(name to ratio) }
                .addOnFailureListener { emitter.onError(it) }
    }

    /** A picked video is compressed first; the compressed file is uploaded by actualVideoUpload. */
    fun sendVideoMessage(path: String) {
        // File only names a path in the cache directory; the conversion fragment is given that
        // path for its output.
        view?.showProgress(false)
        val output = File(context.cacheDir, "${UUID.randomUUID()}.mp4")
        view?.launchConversionFragment(path, output.absolutePath)
    }

    /** Stores the video and its first frame in the chat's folders, then sends the message. */
    fun actualVideoUpload(path: String) {
        view?.showProgress(true)
        // One UUID names both the thumbnail (.jpg) and the video (.mp4), and that bare name is
        // what the message carries.
        val name = UUID.randomUUID().toString()
        disposables.add(Single.create<String> { emitter ->
            val retriever = MediaMetadataRetriever()
            // A file the retriever cannot read gives no thumbnail instead of failing the send, and
            // release runs either way.
            val thumbnail = try {
                retriever.setDataSource(path)
                retriever.frameAtTime
            } catch (e: RuntimeException) {
                null
            } finally {
                retriever.release()
            }
            // The thumbnail upload is not awaited; only the video upload's result completes the
            // Single.
            thumbnail?.let {
                val thumbnailFile = File(context.cacheDir, "$name.jpg")
                FileOutputStream(thumbnailFile).use { out -> it.compress(Bitmap.CompressFormat.JPEG, PHOTO_QUALITY, out) }
                // Where the chat's video rows read thumbnails from.
                FirebaseStorage.getInstance().getReferenceFromUrl(THUMBNAIL_BUCKET).child("video")
                        .child(THUMBNAIL_VIDEO_FOLDER).child("$name.jpg").putStream(thumbnailFile.inputStream())
            }
            FirebaseHelper.Storage.getVideo("$name.mp4").putStream(File(path).inputStream())
                    .addOnSuccessListener { emitter.onSuccess(name) }
                    .addOnFailureListener { emitter.onError(it) }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.showProgress(false)
                    view?.sendVideoMessage(it)
                }, {
                    L.e(it)
                    view?.showProgress(false)
                    view?.showErrorDialog()
                }))
    }

    /** A GIF from the keyboard: its preview (and the file, when it has no link) go to storage. */
    fun uploadAndSendGifMessage(linkUri: String?, contentUri: Uri?) {
        // Nothing happens without a content uri, while the link may be null.
        contentUri ?: return
        view?.showProgress(true)
        // Scheduling is left to the use case; only the result is moved to the main thread.
        disposables.add(saveExternalGifToCloudStorageUseCase.react(linkUri, contentUri)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.showProgress(false)
                    view?.sendGifMessage(it)
                }, {
                    L.e(it)
                    view?.showProgress(false)
                    view?.showErrorDialog()
                }))
    }

    fun takePhoto(fragment: Fragment) {
        disposables.add(RxPaparazzo.single(fragment).usingCamera()
                .subscribe({ response ->
                    if (response.resultCode() == Activity.RESULT_OK) {
                        // A response without a file path ends here without sending anything.
                        response.data()?.file?.absolutePath?.let { sendPhoto(it) }
                    } else {
                        // A cancelled or failed capture hides any progress indicator.
                        view?.showProgress(false)
                    }
                }, {
                    CameraPhotoErrorConsumer.accept(it)
                    view?.showProgress(false)
                }))
    }

    /** Picks one image or video from the device and sends it. */
    fun selectPhotoOrVideo(fragment: Fragment) {
        val activity = fragment.activity ?: return
        // The picker is limited to a single item, which may be an image or a video.
        disposables.add(RxActivityResult.on(activity).startIntent(MediaSelectActivity.getIntent(activity) {
            singleSelect()
            contentTypeBoth()
        }).subscribe({ result ->
            val item = result.data()?.getParcelableExtra<MediaItem>(MediaSelectActivity.RESULT_IMAGE)
            // A cancelled pick, or a result without the item, does nothing.
            if (result.resultCode() == Activity.RESULT_OK && item != null) {
                // Media types other than image and video are ignored.
                when (item.type) {
                    MediaItem.Type.IMAGE -> sendPhoto(item.path)
                    MediaItem.Type.VIDEO -> sendVideoMessage(item.path)
                    else -> Unit
                }
            }
        }, SelectPhotoOrVideoErrorConsumer))
    }

    /** Records with the device's sound recorder and sends the recording as an audio message. */
    fun recordAudio(fragment: Fragment) {
        val activity = fragment.activity ?: return
        // Only an OK result that carries a data uri is uploaded.
        disposables.add(RxActivityResult.on(activity).startIntent(Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION))
                .subscribe({ result ->
                    val uri = result.data()?.data
                    if (result.resultCode() == Activity.RESULT_OK && uri != null) uploadAudio(uri)
                }, RecordAudioErrorConsumer))
    }

    private fun uploadAudio(uri: Uri) {
        view?.showProgress(true)
        val name = "${UUID.randomUUID()}.m4a"
        // The recording is stored in the audio folder under a random .m4a name, and the view sends
        // that name.
        FirebaseStorage.getInstance().getReference(AUDIO_FOLDER).child(name).putStream(context.contentResolver.openInputStream(uri)!!)
                .addOnSuccessListener {
                    view?.showProgress(false)
                    view?.sendAudioMessage(name)
                }
                .addOnFailureListener {
                    L.e(it)
                    view?.showProgress(false)
                    view?.showErrorDialog()
                }
    }

    /** Sends the last known location; with location turned off the user is asked to enable it. */
    fun sendLocation(fragment: Fragment) {
        val activity = fragment.activity ?: return
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The user is asked to enable location only when both the GPS and the network providers
        // are off; either one is enough to try.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            view?.showProgress(false)
            view?.enableGPS()
            return
        }
        try {
            // lastLocation can be null when the device has no recent fix, and that case is handled
            // like disabled location.
            LocationServices.getFusedLocationProviderClient(activity).lastLocation
                    .addOnSuccessListener { location ->
                        view?.showProgress(false)
                        if (location != null) view?.sendLocationMessage(location) else view?.enableGPS()
                    }
                    .addOnFailureListener {
                        L.e(it)
                        view?.showProgress(false)
                        view?.showErrorDialog()
                    }
        } catch (e: SecurityException) {
            // A SecurityException means location permission is missing; it is logged and the
            // progress is hidden.
            L.e(e)
            view?.showProgress(false)
        }
    }

    /** Opens a material mentioned in a message only if it still exists. */
    fun checkIfExistMaterial(id: Long, callback: (SeminarModality) -> Unit) {
        // Waits for the first successful result and drops any emissions before it. If the stream
        // completes without one, the completion handler shows the same error as a failure does.
        disposables.add(homeSectionRepository.getMaterial(id)
                .filter(MaterialResultIsSuccess)
                .map { (it.result as Result.Success<SeminarModality>).data }
                .firstElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ callback(it) }, {
                    L.e(it)
                    view?.showErrorGetObjectMessage()
                }, { view?.showErrorGetObjectMessage() }))
    }

    /** Opens a session mentioned in a message only if it still exists. */
    fun checkIfExistSession(id: Long, callback: (Event) -> Unit) {
        // Any first event counts as found; an error shows the message, and an empty stream shows
        // nothing.
        disposables.add(eventRepository.getEvent(id).take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ callback(it) }, {
                    L.e(it)
                    view?.showErrorGetObjectMessage()
                }))
    }

    /** Opens a profile mentioned in a message only if the user is still an attendee. */
    fun checkIfExistUser(userId: Long, callback: (Long) -> Unit) {
        view?.showProgress(true)
        // Any first emission counts as the user being found; only an error shows the find-user
        // error.
        disposables.add(getSeminarAttendeeUseCase.run(userId).take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.showProgress(false)
                    callback(userId)
                }, {
                    L.e(it)
                    view?.showProgress(false)
                    view?.showFindUserError()
                }))
    }

    override fun onDestroy() {
        // The typing flag is reset here because the onDisconnect write applies only when the
        // connection drops, not when the screen closes.
        stopTyping()
        messageCountListener?.let { messageCountRef?.removeEventListener(it) }
        super.onDestroy()
    }

    companion object {
        private const val STICKERS_FOLDER = "stickers"
        /**
         * JPEG quality shared by photos and video thumbnails.
         */
        private const val PHOTO_QUALITY = 90
        private const val THUMBNAIL_VIDEO_FOLDER = "thumbnail-video"
        private const val THUMBNAIL_BUCKET = "gs://storage-bucket.example"
        private const val AUDIO_FOLDER = "audio"
    }
}
