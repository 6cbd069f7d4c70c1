/*
 * Edit text for the chat input that accepts GIF images committed by the keyboard through the
 * commit-content API and passes their URIs to onGifInserted.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

class ChatEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Receives the link URI as a string, or null when the keyboard gives none, and the content
     * URI; if this is unset, GIFs are accepted but dropped.
     */
    var onGifInserted: ((linkUri: String?, contentUri: Uri?) -> Unit)? = null

    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection {
        val ic: InputConnection = super.onCreateInputConnection(editorInfo)!!
        // Advertises only image/gif, so keyboards offer GIF content to this field.
        EditorInfoCompat.setContentMimeTypes(editorInfo, arrayOf("image/gif"))

        val callback = InputConnectionCompat.OnCommitContentListener { inputContentInfo, flags, opts ->
            val lacksPermission = (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0
            // On N_MR1 and later, when the keyboard sets the read-grant flag, a read permission is
            // requested; if that request throws, returning false rejects the content and the
            // callback is never called.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && lacksPermission) {
                try {
                    inputContentInfo.requestPermission()
                } catch (e: Exception) {
                    return@OnCommitContentListener false // return false if failed
                }
            }
            val linkUri = inputContentInfo.linkUri?.toString()
            val contentUri = inputContentInfo.contentUri

            onGifInserted?.invoke(linkUri, contentUri)

            return@OnCommitContentListener true // return true if succeeded
        }

        // The wrapper sends commitContent calls to the callback and passes everything else to the
        // base connection.
        return InputConnectionCompat.createWrapper(ic, editorInfo, callback)
    }
}
