/*
 * Pairs one mention result with the span object that marks it in an EditText, and keeps that span
 * aligned with the mention text as the user edits. The processor places it through applyToSource
 * and checks it with tryToKeepSolid on every change.
 */
package com.solviria.eventsthatflow.ui.component.mention

import android.text.Spanned
import android.widget.EditText

import com.solviria.eventsthatflow.ui.component.mention.model.MentionResult

internal class StoredMention(
    val content: MentionResult,
    val displaySpan: Any
) {

    /**
     * Returns false only when the spanned text differs from textValue by more than trailing
     * whitespace. A span not attached to the text (start or end is -1) counts as kept.
     */
    fun tryToKeepSolid(source: EditText): Boolean {
        val spanStart = source.text.getSpanStart(displaySpan)
        val spanEnd = source.text.getSpanEnd(displaySpan)
        if (spanStart == -1 || spanEnd == -1) {
            return true
        }
        val spanContent = source.text.subSequence(spanStart, spanEnd).toString()
        val currentTextValue = content.textValue
        if (spanContent == currentTextValue) {
            return true
        }
        // An exclusive-inclusive span grows when text is typed at its end, so a space after "@Ann"
        // gives "@Ann ". The span is reset to start..start+4 to leave the space out.
        if (spanContent.trimEnd() == currentTextValue) {
            source.text.removeSpan(displaySpan)
            source.text.setSpan(
                displaySpan,
                spanStart,
                spanStart + currentTextValue.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            return true
        }
        return false

    }

    fun applyToSource(source: EditText, mentionCandidate: MentionCandidate) {
        val text = content.textValue
        val start = mentionCandidate.first
        val end = mentionCandidate.first + text.length
        source.text.replace(mentionCandidate.first, mentionCandidate.last + 1, "$text ")
        source.text.setSpan(
            displaySpan,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }

    /**
     * Spans startIndex to startIndex + length on the existing text and leaves the text itself
     * unchanged.
     */
    fun applyToSource(source: EditText){
        val start = content.startIndex
        val end = content.startIndex + content.length
        source.text.setSpan(
            displaySpan,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }
}
