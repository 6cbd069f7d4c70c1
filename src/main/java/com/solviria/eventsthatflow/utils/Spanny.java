package com.solviria.eventsthatflow.utils;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

/**
 * Builds spannables with a fluent API.
 * Spanny spanny = new Spanny("Simple italic and red Text",
 * new StyleSpan(Typeface.ITALIC),
 * new ForegroundColorSpan(0xFFFF0000));
 * spanny.append("\nNormal Text");
 * spanny.append("\nClickable text", clickableSpan);
 */
public class Spanny extends SpannableStringBuilder {

    /**
     * create with initial text
     *
     * @param text initial text
     */
    public Spanny(CharSequence text) {
        super(text);
    }

    /**
     * create an empty spanny
     */
    public Spanny() {
        super("");
    }

    /**
     * create with initial text and spans
     *
     * @param text  inital text
     * @param spans to apply on text
     */
    public Spanny(CharSequence text, Object... spans) {
        super(text);
        for (Object span : spans) {
            // Each span covers the whole initial text; the flag is still SPAN_EXCLUSIVE_EXCLUSIVE
            // here because setFlag cannot run before the constructor.
            setSpan(span, 0, this.length());
        }
    }

    /**
     * create with initial text and span
     *
     * @param text inital text
     * @param span to apply on text
     */
    public Spanny(CharSequence text, Object span) {
        super(text);
        setSpan(span, 0, length());
    }

    /**
     * Appends text and spans
     *
     * @param text  text to append
     * @param spans to apply on the text
     * @return this spanny
     */
    public Spanny append(CharSequence text, Object... spans) {
        this.append(text);
        for (Object span : spans) {
            // The start is computed after appending, so the span covers exactly the new text: with
            // 10 chars present and "abc" appended, it spans 10 to 13.
            setSpan(span, this.length() - text.length(), this.length());
        }
        return this;
    }

    /**
     * appends text and span
     *
     * @param text inital text
     * @param span to apply on text
     * @return this spanny
     */
    public Spanny append(CharSequence text, Object span) {
        this.append(text);
        // Same range as the varargs form: from the old length to the new length.
        setSpan(span, this.length() - text.length(), this.length());
        return this;
    }

    /**
     * prepends a '.' placeholder to the text and applies the {@link ImageSpan} to it as an icon before the text
     *
     * @param text      text to append
     * @param imageSpan span to use as icon.
     * @return spanny with text and icon
     */
    public Spanny append(CharSequence text, ImageSpan imageSpan) {
        // The '.' is a placeholder character that the image is drawn over; an ImageSpan needs at
        // least one character to cover.
        text = "." + text;
        this.append(text);
        // Only the placeholder is spanned: with 5 chars present and "hi" given, the text becomes
        // ".hi" and the image covers 5 to 6.
        setSpan(imageSpan, this.length() - text.length(), this.length() - text.length() + 1);
        return this;
    }

    /**
     * Appends the given character sequence to this spanny
     *
     * @param text the text to append
     * @return this spanny
     */
    @Override
    public Spanny append(CharSequence text) {
        super.append(text);
        return this;
    }

    /**
     * Appends the given character sequence to this spanny
     *
     * @param text the text to append
     * @return this spanny
     * @deprecated replaced by {@link #append(CharSequence)}
     */
    @Deprecated
    public Spanny appendText(CharSequence text) {
        this.append(text);
        return this;
    }

    /**
     * Used by every span set through the private setSpan, so a change affects all later appends
     * and findAndSpan calls, but not spans already set.
     */
    private int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    private void setSpan(Object object, int start, int end) {
        setSpan(object, start, end, flag);
    }

    /**
     * interface to determine the appropriate span for the given text
     */
    public interface GetSpan {
        /**
         * Get the span for the text.
         *
         * @return the span
         */
        Object getSpan();
    }

    /**
     * Searches all occurrences of text, and applies the wanted span to them.
     * <p>
     * ! Use .setFlag before to set the flag of the span ! (Default SPAN_EXCLUSIVE_EXCLUSIVE)
     *
     * @param text text to find
     * @param span span to apply
     * @return this spanny
     */
    public Spanny findAndSpan(CharSequence text, GetSpan span) {
        // getSpan is called once per match, so each occurrence gets its own span object.
        int start = text.length() == 0 ? -1 : 0;
        while (start != -1) {
            start = this.toString().indexOf(text.toString(), start);
            if (start != -1) {
                setSpan(span.getSpan(), start, start + text.length());
                // The search resumes after the match, so overlapping matches are skipped: "aa" in
                // "aaa" is spanned only at 0.
                start = start + text.length();
            }
        }
        return this;
    }

    public static SpannableString spanText(CharSequence spanText, Object... spans) {
        SpannableString spanString = new SpannableString(spanText);
        for (Object span : spans) {
            // The static helpers always use SPAN_EXCLUSIVE_EXCLUSIVE and ignore any flag set on a
            // Spanny.
            spanString.setSpan(span, 0, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanString;
    }

    public static SpannableString spanText(CharSequence spanText, Object spans) {
        SpannableString spanString = new SpannableString(spanText);
        spanString.setSpan(spans, 0, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

}
