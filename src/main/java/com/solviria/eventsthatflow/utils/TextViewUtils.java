/*
 * Finds every URLSpan in a TextView's text and replaces it with a URLSpanNoUnderline over the same
 * range, then sets the text back so links draw without an underline.
 */
package com.solviria.eventsthatflow.utils;

import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.widget.TextView;

public class TextViewUtils {

    public static void stripUnderlines(TextView textView) {
        // getEditableText returns null unless the TextView holds editable text, so plain text is
        // copied into a new spannable.
        Spannable s = (Spannable) textView.getEditableText();
        if (s == null) {
            s = new SpannableString(textView.getText());
        }
        // The same zero is both the start of the search range, so spans over the whole text are
        // found, and the flags of each new span.
        final int mark = 0;
        URLSpan[] spans = s.getSpans(mark, s.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            // Only the URL carries over to the new span, and it keeps the old span's start and
            // end.
            span = new URLSpanNoUnderline(span.getURL());
            s.setSpan(span, start, end, mark);
        }
        textView.setText(s);
    }

    public static class URLSpanNoUnderline extends URLSpan {
        /**
         * Lets a parcelled span come back as a URLSpanNoUnderline instead of a plain URLSpan.
         */
        public static final Creator<URLSpanNoUnderline> CREATOR = new Creator<URLSpanNoUnderline>() {
            @Override
            public URLSpanNoUnderline createFromParcel(Parcel source) {
                return new URLSpanNoUnderline(source);
            }

            @Override
            public URLSpanNoUnderline[] newArray(int size) {
                return new URLSpanNoUnderline[size];
            }
        };

        public URLSpanNoUnderline(Parcel src) {
            super(src);
        }

        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The parent call sets the link colour and turns the underline on, so the underline
            // has to be cleared after it.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
