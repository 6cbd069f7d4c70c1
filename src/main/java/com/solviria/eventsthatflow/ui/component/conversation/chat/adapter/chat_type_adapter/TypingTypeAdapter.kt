/*
 * Shows the typing indicator row, a white-tinted indicator image inside a ShimmerLayout. Binding
 * starts the shimmer animation and recycling stops it, so each start is paired with a stop when
 * the row is recycled.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.chat_type_adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.conversation.chat.ChatDelegateAdapter
import com.solviria.eventsthatflow.utils.extention.inflateView

import io.supercharge.shimmerlayout.ShimmerLayout

class TypingTypeAdapter(
    delegate: Delegate,
    isPreviewMode: Boolean
) : BaseChatTypeAdapter(delegate, isPreviewMode), ChatDelegateAdapter {

    /**
     * Stopping here balances the start in onBindViewHolder. The cast assumes only TypingViewHolder
     * instances reach this adapter.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder, item: Any?) {
        (holder as TypingViewHolder).shimmer.stopShimmerAnimation()
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TypingViewHolder(parent.inflateView(R.layout.typing_indicator, false))
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        item: Any?,
        payloads: List<Any?>,
        bindOption: Any?
    ) {
        val holder = viewHolder as TypingViewHolder
        holder.bind()
        holder.shimmer.startShimmerAnimation()
    }

    override fun getItemType(): Any? = null

    override fun hideTime(viewHolder: RecyclerView.ViewHolder, isHide: Boolean) {
    }

    private class TypingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val indicator: ImageView = itemView.findViewById(R.id.indicator)
        val shimmer: ShimmerLayout = itemView.findViewById(R.id.typing_indicator)

        init {
            // The tint is set once per holder at creation, and bind does not change it.
            indicator.setColorFilter(Color.WHITE)
        }

        fun bind() {
        }
    }
}
