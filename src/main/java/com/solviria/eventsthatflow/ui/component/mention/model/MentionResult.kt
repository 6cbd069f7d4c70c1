/*
 * Describes one mention placed in editor text: the inserted text, where it starts, how long it is,
 * its link, an entity key and a type. Both factories take the length from the inserted text
 * itself, so `length` always equals `textValue.length`. One factory builds the result from a
 * suggestion, and the other from a plain key with no entity key or type.
 */
package com.solviria.eventsthatflow.ui.component.mention.model

/**
 * 提及结果模型
 */
data class MentionResult(
    /** 提及的文本数据 */
    val textValue: String,

    /** 提及在原始文本中的开始索引 */
    val startIndex: Int,

    /** 提及文本长度 */
    val length: Int,

    /** 深链接 URL */
    val deepLink: String,

    /** 实体键值 */
    val entityKey: String,

    /** 内容类型 */
    val type: String
) {
    companion object {
        /**
         * 创建提及结果的便捷方法
         *
         * @param suggestionItem 建议项目
         * @param startIndex 在原始文本中的索引
         */
        fun create(
            suggestionItem: MentionSuggestionModel,
            startIndex: Int
        ): MentionResult {
            return MentionResult(
                textValue = suggestionItem.data,
                startIndex = startIndex,
                length = suggestionItem.data.length,
                deepLink = suggestionItem.deepLink,
                entityKey = suggestionItem.id
                    .takeIf { it != -1L }
                    ?.toString() ?:
                    "",
                type = suggestionItem.type
            )
        }

        /**
         * 创建简单的提及结果
         *
         * @param key 提及数据
         * @param deepLink 深链接
         * @param startIndex 在原始文本中的索引
         */
        fun create(
            key: String,
            deepLink: String,
            startIndex: Int
        ): MentionResult {
            // A plain key carries no entity, so the key and type stay empty strings rather than
            // null.
            return MentionResult(
                textValue = key,
                startIndex = startIndex,
                length = key.length,
                deepLink = deepLink,
                entityKey = "",
                type = ""
            )
        }
    }
}
