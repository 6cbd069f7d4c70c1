package com.solviria.eventsthatflow.ui.component.conversation.conversationlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter.ConversationsPresenter
import com.solviria.eventsthatflow.ui.component.conversation.conversationlist.view.ConversationsView
import com.solviria.eventsthatflow.ui.component.conversation.create_conversation.CreateChanelActivity
import com.solviria.eventsthatflow.ui.component.conversation.create_conversation.CreateDirectMessageActivity
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.ui.component.conversation.model.DIRECT
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.utils.extention.show

/**
 * The chat drawer: the user's conversations, newest message first, with the unread count and the
 * entries to create a channel or a direct message.
 */
class ConversationsFragment : BaseFragment(R.layout.fragment_conversations), ConversationsView {

    private val presenter by lazy { ConversationsPresenter(this) }

    private val adapter = Adapter()
    private lateinit var progress: ProgressBar
    private lateinit var unreadCount: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progress = view.findViewById(R.id.conversations_progress)
        unreadCount = view.findViewById(R.id.conversations_unread_count)
        view.findViewById<RecyclerView>(R.id.conversations_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ConversationsFragment.adapter
        }
        view.findViewById<View>(R.id.conversations_new_channel).setOnClickListener {
            startActivity(CreateChanelActivity.getIntent(requireActivity()))
        }
        view.findViewById<View>(R.id.conversations_new_direct_message).setOnClickListener {
            startActivity(CreateDirectMessageActivity.getIntent(requireActivity()))
        }
        presenter.loadConversations()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun addConversation(conversation: Conversation) {
        adapter.items.removeAll { it.id == conversation.id }
        adapter.items.add(conversation)
        adapter.sort()
    }

    override fun setConversations(conversations: MutableList<Conversation>) {
        adapter.items.clear()
        adapter.items.addAll(conversations)
        adapter.sort()
    }

    override fun removeConversation(conversation: Conversation) {
        removeConversation(conversation.id ?: return)
    }

    override fun removeConversation(conversationId: String) {
        adapter.items.removeAll { it.id == conversationId }
        adapter.notifyDataSetChanged()
    }

    override fun showProgress(isShow: Boolean) {
        progress.show(isShow)
    }

    override fun setUnreadCount(count: Int) {
        unreadCount.text = count.toString()
    }

    private fun title(conversation: Conversation) =
            (if (conversation.type == DIRECT) conversation.directName else conversation.name).orEmpty()

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val items = mutableListOf<Conversation>()

        fun sort() {
            items.sortByDescending { it.lastMessage?.dateTime?.millis ?: it.dateLong }
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val conversation = items[position]
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = title(conversation)
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = conversation.lastMessage?.text.orEmpty()
            holder.itemView.setOnClickListener {
                MainDrawerActivity.openConversation(requireActivity(), conversation.id!!, title(conversation))
            }
        }
    }
}
