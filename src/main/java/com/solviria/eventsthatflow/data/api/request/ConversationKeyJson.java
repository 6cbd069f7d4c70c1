/*
 * One-field body serialized under the key ConversationKey; the constructor sets the key, and the
 * setter lets one instance be reused for another conversation.
 */
package com.solviria.eventsthatflow.data.api.request;

import com.google.gson.annotations.SerializedName;

public class ConversationKeyJson {

    @SerializedName("ConversationKey")
    private String conversationKey;

    public ConversationKeyJson(String conversationKey) {
        this.conversationKey = conversationKey;
    }

    public String getConversationKey() {
        return conversationKey;
    }

    public void setConversationKey(String conversationKey) {
        this.conversationKey = conversationKey;
    }
}
