/*
 * Holds one mutable suggestion item (session, material or attendee fields) and turns its name into
 * the tag text inserted as a mention. Two items are equal by value, and hashCode mixes exactly the
 * fields that equals compares, so equal items hash alike.
 */
package com.solviria.eventsthatflow.ui.component.mention.model

import com.solviria.eventsthatflow.utils.extention.capitalizeWords
import org.joda.time.DateTime

class MentionSuggestionModel {
    
    /**
     * -1 marks an item without an id; MentionResult.create turns it into an empty entity key.
     */
    var id: Long = -1L
    var name: String = ""
    var image: String? = null
    var type: String = ""
    var modalityType: String = ""
    var modalityTypeName: String = ""
    var startDate: DateTime? = null
    var endDate: DateTime? = null
    var subtitle: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var deepLink: String = ""

    /**
     * Data tag used in the text editor as a data mention
     */
    val data: String
        get() {
            // `\W` removes every character that is not a letter, digit or underscore, so spaces
            // and punctuation vanish. Under the JVM's default regex rules, non-ASCII letters are
            // removed too. The pattern is compiled again on each read of `data`. An empty name
            // yields just "@".
            val replaced = name.capitalizeWords().replace(Regex(DATA_TAG_EXCLUDE_PATTERN), DATA_TAG_EXCLUDE_REPLACEMENT)
            val withPrefix = "$DATA_TAG_START_SYMBOL$replaced"
            // The limit counts the "@" prefix. A 45-character tag keeps its first 40 characters
            // and gains the ellipsis, so a truncated tag is 41 characters long.
            return if (withPrefix.length > DATA_TAG_CHARACTERS_LIMIT) {
                withPrefix.substring(0, DATA_TAG_CHARACTERS_LIMIT) + DATA_TAG_END_ELLIPSIS
            } else {
                withPrefix
            }
        }
    
    companion object {
        private const val DATA_TAG_CHARACTERS_LIMIT = 40
        private const val DATA_TAG_START_SYMBOL = "@"
        private const val DATA_TAG_EXCLUDE_PATTERN = "\\W"
        private const val DATA_TAG_EXCLUDE_REPLACEMENT = ""
        private const val DATA_TAG_END_ELLIPSIS = "…"
    }

    /**
     * deepLink is left out of the comparison, so items that differ only in their link are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MentionSuggestionModel

        if (id != other.id) return false
        if (name != other.name) return false
        if (image != other.image) return false
        if (type != other.type) return false
        if (modalityType != other.modalityType) return false
        if (modalityTypeName != other.modalityTypeName) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (subtitle != other.subtitle) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false

        return true
    }

    /**
     * Since all fields are `var`, changing one after storing the item in a hash-based set or map
     * changes its hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + modalityType.hashCode()
        result = 31 * result + modalityTypeName.hashCode()
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        return result
    }
}
