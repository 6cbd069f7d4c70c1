/*
 * Declares the operations a chat screen exposes, all returning nothing: sending location, media,
 * gif and image messages, showing titles, menus, progress and errors, and receiving members,
 * stickers and mention data.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.view

import android.location.Location
import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.ui.component.conversation.model.Attributes
import com.solviria.eventsthatflow.ui.component.mention.model.MentionSuggestionsData

interface ChatView : BaseView {
    fun loadMembers(membersIds: List<Long>)

    fun launchConversionFragment(source: String, output: String)

    fun showCloseWellDone()

    fun setTitle(title: String)

    fun enableGPS() // prompt to enable gps

    fun sendLocationMessage(location: Location)

    /**
     * A bare call passes isNoInternet false and no retry action; overriding implementations
     * inherit these defaults and may not redeclare them.
     */
    fun showErrorDialog(isNoInternet: Boolean = false, tryAgainAction: (() -> Unit)? = null)

    fun showErrorDialog(message: String)

    fun showMenu()

    fun showErrorGetObjectMessage()

    fun sendVideoMessage(outputPath: String)

    fun sendAudioMessage(outputPath: String)

    fun sendGifMessage(gifObject: Attributes)

    fun sendImageMessage(filePathCameraPhoto: String, ratio: String)

    /**
     * The id is nullable, so implementations must handle a null conversation.
     */
    fun subscribeToConversation(conversationId: String?)

    fun showProgress(isShow: Boolean)

    fun setStickers(list: Array<String>)

    fun setTagData(data: MentionSuggestionsData)

    fun successDeleteConversation()

    fun showFindUserError()
}
