/*
 * Bundles the mention suggestions into three lists (sessions, materials, attendees), each starting
 * empty.
 */
package com.solviria.eventsthatflow.ui.component.mention.model

class MentionSuggestionsData {
    
    var sessions: List<MentionSuggestionModel> = emptyList()
    var materials: List<MentionSuggestionModel> = emptyList()
    var attendees: List<MentionSuggestionModel> = emptyList()
    
    /**
     * 检查所有列表是否为空
     */
    fun isEmpty(): Boolean {
        // Returns true only when all three lists are empty.
        return sessions.isEmpty() && materials.isEmpty() && attendees.isEmpty()
    }
    
    companion object {
        
        /**
         * 创建空的建议数据结构
         */
        fun empty(): MentionSuggestionsData {
            // Returns a new instance on each call, so callers can assign its lists without
            // affecting other results.
            return MentionSuggestionsData()
        }
    }
}
