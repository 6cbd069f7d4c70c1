/*
 * Edit text that accepts GIF content committed by a keyboard. It declares image/gif as a supported
 * content type and wraps the input connection. Committed content is then passed to onGifInserted,
 * which receives the optional link URI as a string and the content URI.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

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

class FeedEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Set by the owner to receive inserted GIFs; while it is null, content is still accepted but
     * dropped.
     */
    var onGifInserted: ((linkUri: String?, uri: Uri) -> Unit)? = null

    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection? {
        var inputConnection = super.onCreateInputConnection(editorInfo)
        EditorInfoCompat.setContentMimeTypes(editorInfo, arrayOf("image/gif"))
        inputConnection = InputConnectionCompat.createWrapper(inputConnection!!,
            editorInfo,
            object : InputConnectionCompat.OnCommitContentListener {
                override fun onCommitContent(
                    inputContentInfo: InputContentInfoCompat,
                    flags: Int,
                    opts: Bundle?,
                ): Boolean {
                    // The read-grant flag decides whether a permission request is made; on API
                    // levels below N_MR1 the request is skipped.
                    val lacksPermission =
                        (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0
                    //try requesting permission if needed and on supported devices
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
                        && lacksPermission) {
                        try {
                            // If the request throws, false tells the keyboard the content was not
                            // accepted and the callback is not called.
                            inputContentInfo.requestPermission()
                        } catch (e: Exception) {
                            //exit if permission is unavailable
                            return false
                        }
                    }

                    val linkUri = inputContentInfo.linkUri?.toString()
                    val uri = inputContentInfo.contentUri
                    onGifInserted?.invoke(linkUri, uri)
                    return true
                }
            })
        return inputConnection
    }
}
