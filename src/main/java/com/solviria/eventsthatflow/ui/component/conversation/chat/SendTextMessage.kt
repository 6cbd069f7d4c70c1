/*
 * Builds a chat message from the fragment's current input and sends it. It reads the text and its
 * mentions, clears the input and stops typing. Then, on Dispatchers.IO, it builds a link message
 * when the whole text is a web URL, or otherwise a text message with one Tag per mention. After
 * sending, it clears the stored mentions.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.util.Patterns
import com.solviria.eventsthatflow.ui.component.conversation.model.Message
import com.solviria.eventsthatflow.ui.component.conversation.model.Tag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatFragment.sendTextMessageCoroutine() {
    // The text and mentions are read before the input field is cleared below.
    val text = message
    val mentions = mentionProvider.getMentions(text)
    binding.messageInput.text?.clear()
    stopTyping()
    val messageModel = withContext(Dispatchers.IO) {
        // matches() requires the entire text to be a URL, so "see example.com" becomes a text
        // message. A link message carries no mention tags. key!! throws if key is null.
        if (Patterns.WEB_URL.matcher(text).matches()) {
            Message.createLinkMessage(text, key!!)
        } else {
            val messageTags = mentions.map { mentionResult ->
                Tag().apply {
                    entityKey = mentionResult.entityKey
                    type = mentionResult.type
                    name = mentionResult.textValue
                    // arrange records the mention's span. For example, a mention starting at index
                    // 6 with length 5 covers characters 6 through 10.
                    arrange.length = mentionResult.length
                    arrange.location = mentionResult.startIndex
                    deeplink = mentionResult.deepLink
                }
            }
            Message.createTextMessage(text, key!!, messageTags)
        }
    }
    sendMessage(messageModel, text)
    mentionProvider.clearMentions()
}
