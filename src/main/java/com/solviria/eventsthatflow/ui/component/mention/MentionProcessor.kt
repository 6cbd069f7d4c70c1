/*
 * Tracks @-mentions typed into an EditText. A TextWatcher finds the tag under the caret, passes
 * its search text to the caller and filters the suggestion list. Picking a suggestion replaces the
 * tag with the chosen mention and marks it with a span. Placed mentions are kept in storedMentions
 * and dropped once their text is edited. initMentions must run first, because every other method
 * uses the lateinit editor and list view.
 */
package com.solviria.eventsthatflow.ui.component.mention

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.solviria.eventsthatflow.ui.component.mention.model.MentionResult
import com.solviria.eventsthatflow.ui.component.mention.model.MentionSuggestionModel
import com.solviria.eventsthatflow.ui.component.mention.model.MentionSuggestionsData
import com.solviria.eventsthatflow.ui.component.mention.span.MentionSpanCreator
import com.solviria.eventsthatflow.utils.extention.setSelectionToEnd

class MentionProcessor(
    private val onSearchMentionRequest: (String) -> Unit,
    private val onShowMentionSuggestionsList: () -> Unit,
    private val onHideMentionSuggestionsList: () -> Unit,
    private var mentionSpanCreator: MentionSpanCreator
) {

    companion object {
        /**
         * The simple pattern is used while no candidate exists and also matches a bare "@". The
         * expanded one needs at least one character after "@" and may continue across one
         * horizontal whitespace into a second run, so a two-word search stays a single candidate.
         */
        private const val PATTERN_SIMPLE_TAG = "@([\\w\u0008]{0,})"
        private const val PATTERN_EXPAND_TAG = "@([\\w\u0008]{1,})([\\h]{1,1})?([\\w\u0008]{1,})?"
    }

    private val regexSimpleTag = Regex(PATTERN_SIMPLE_TAG)
    private val regexExpandTag = Regex(PATTERN_EXPAND_TAG)

    private lateinit var soursEdiText: EditText
    private lateinit var mentionsListView: MentionListView
    /**
     * Mentions placed in the editor, each with its span object. The selection listener and
     * setMentions add entries; the watcher and clearMentions remove them.
     */
    private val storedMentions: ArrayList<StoredMention> = ArrayList()
    private val mentionCandidate: MentionCandidate = MentionCandidate()

    private val mentionWatcher = object : TextWatcher {
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            // Any mention whose spanned text no longer matches its value is unlinked from the
            // editor and forgotten, so an edit inside a mention breaks it.
            val removedMentions = storedMentions.filterNot { it.tryToKeepSolid(soursEdiText) }
            removedMentions.forEach {
                soursEdiText.text.removeSpan(it.displaySpan)
                storedMentions.remove(it)
            }

            // This is the index of the character just before the caret, i.e. the one just typed.
            // With "hi @jo" and the caret at 6 it is 5, which lies inside the match 3..5.
            val caretPosition = soursEdiText.selectionStart - 1
            val regex =
                if (mentionCandidate.isEmpty()) regexSimpleTag else regexExpandTag
            mentionCandidate.setFrom(
                regex.findAll(text).find { isInRange(caretPosition, it) }
            )
            onMentionCandidateChange(mentionCandidate)
        }

        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    }

    /**
     * Runs when a suggestion is clicked. The result is built from the candidate's start, so first
     * must be read before setEmpty. The candidate is cleared last, so the list is hidden
     * afterwards.
     */
    private val mentionSelectListener = { item: MentionSuggestionModel ->
        val mentionContent = MentionResult.create(
            item,
            mentionCandidate.first
        )
        val storedMention = StoredMention(
            mentionContent,
            mentionSpanCreator.create()
        )
        storedMention.applyToSource(soursEdiText, mentionCandidate)
        storedMentions.add(storedMention)
        soursEdiText.setSelectionToEnd()
        mentionCandidate.setEmpty()
        onMentionCandidateChange(mentionCandidate)
    }

    /**
     * Call this once before any other method. It binds the lateinit editor and list view and
     * registers the watcher and the click handler.
     */
    fun initMentions(
        sours: EditText,
        mentionsListView: MentionListView
    ) {
        soursEdiText = sours
        soursEdiText.addTextChangedListener(mentionWatcher)
        this.mentionsListView = mentionsListView
        this.mentionsListView.setOnItemClickListener(mentionSelectListener)
    }

    fun setMentionsData(
        mentionsData: MentionSuggestionsData
    ) {
        mentionsListView.setData(mentionsData)
    }

    /**
     * Restores saved mentions by spanning each at its own startIndex and length without inserting
     * text. The editor text must already hold them at those positions.
     */
    fun setMentions(mentions: List<MentionResult>) {
        val mentionList = mentions.map {
            StoredMention(
                it,
                mentionSpanCreator.create()
            )
        }
        mentionList.forEach {
            it.applyToSource(soursEdiText)
            storedMentions.add(it)
        }
    }

    /**
     * Get stored mentions from source text
     * @return all mentions specified in [soursEdiText]
     */
    fun getMentions(): List<MentionResult> {
        val text = soursEdiText.text.toString()
        return clearUnused(text, storedMentions.map { it.content })
    }

    /**
     * Get stored mentions from passed text
     * @param storedText is a text with mentions
     * @return all mentions that depict in passed [storedText]
     */
    fun getMentions(storedText: String): List<MentionResult> {
        return clearUnused(storedText, storedMentions.map { it.content })
    }

    /**
     * Removes all mentions spans from [soursEdiText] text
     */
    fun clearMentions() {
        storedMentions.forEach {
            soursEdiText.text.removeSpan(it.displaySpan)
        }
        storedMentions.clear()
    }

    /**
     * Runs after each text change and after a selection. Both the search callback and the list
     * filter receive searchText even when the candidate is empty.
     */
    private fun onMentionCandidateChange(mentionCandidate: MentionCandidate) {
        if (mentionCandidate.isEmpty()) {
            onHideMentionSuggestionsList()
        } else {
            onShowMentionSuggestionsList()
        }
        onSearchMentionRequest(mentionCandidate.searchText)
        mentionsListView.filter(mentionCandidate.searchText)
    }

    /**
     * Both ends are inclusive because range.last is the index of the final matched character.
     */
    private fun isInRange(position: Int, it: MatchResult): Boolean {
        val start = it.range.first
        val end = it.range.last
        return (start <= position && end >= position)
    }

    /**
     * Keeps a mention when its textValue appears anywhere in the text, using a plain substring
     * search. Position is not checked, so two mentions with equal text both survive if that text
     * appears once.
     */
    private fun clearUnused(
        text: String,
        mentionsContent: List<MentionResult>
    ): List<MentionResult> {
        val existsMentions = mutableListOf<MentionResult>()
        mentionsContent.forEach {
            if (text.contains(it.textValue)) {
                existsMentions.add(it)
            }
        }
        return existsMentions
    }

}
