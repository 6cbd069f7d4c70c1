/*
 * Shows system messages as a single text row. When the message carries attribute ranges, each
 * range is drawn in the gotham_rounded_medium font through CustomTypefaceSpan; otherwise the plain
 * text is shown. Outside preview mode a tap on the row goes to delegate.onSystemMessageClick. The
 * row has no time view, so hideTime does nothing.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.chat_type_adapter

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.CustomTypefaceSpan
import com.solviria.eventsthatflow.ui.component.conversation.chat.ChatDelegateAdapter
import com.solviria.eventsthatflow.ui.component.conversation.model.Message
import com.solviria.eventsthatflow.utils.extention.inflateView

class SystemTypeAdapter(
    delegate: Delegate,
    isPreviewMode: Boolean,
    private val type: String
) : BaseChatTypeAdapter(delegate, isPreviewMode), ChatDelegateAdapter {

    override fun onViewRecycled(holder: RecyclerView.ViewHolder, item: Any?) {}

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflateView(R.layout.list_item_chat_system_message, false)
        // The listener is set once at creation, not on each bind, because the handler takes no
        // position or message.
        if (!isPreviewMode) {
            view.setOnClickListener(View.OnClickListener { delegate.onSystemMessageClick() })
        }
        return SystemViewHolder(view)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        item: Any?,
        payloads: List<Any?>,
        bindOption: Any?
    ) {
        val holder = viewHolder as SystemViewHolder
        val model = item as Message

        // A null ranges list shows model.text as it is. An empty list gives a SpannableString with
        // no spans.
        holder.text.text = when (val attributes = model.attributes?.ranges) {
            null -> model.text
            else -> SpannableString(model.text).apply {
                for (range in attributes) {
                    val font = ResourcesCompat.getFont(
                        viewHolder.itemView.context,
                        R.font.gotham_rounded_medium
                    )
                    // Each span runs from startIndex to startIndex + length, with the end
                    // excluded, so start 4 and length 5 styles characters 4 to 8. A range past the
                    // end of the text makes setSpan throw IndexOutOfBoundsException.
                    // SPAN_EXCLUSIVE_INCLUSIVE adds text inserted at the span's end to the span,
                    // but not text inserted at its start.
                    setSpan(
                        CustomTypefaceSpan("", font),
                        range.startIndex,
                        range.startIndex + range.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
        }
    }

    override fun getItemType(): String = type

    override fun hideTime(viewHolder: RecyclerView.ViewHolder, isHide: Boolean) {
    }

    private class SystemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var text: TextView = itemView.findViewById(R.id.title)
    }
}
