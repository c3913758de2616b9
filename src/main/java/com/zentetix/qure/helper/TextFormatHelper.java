/*
 * Formats prices in pounds and builds styled text. The public style methods join their arguments
 * into one SpannableStringBuilder and cover it with a single new span through apply, which opens
 * the span as a zero-length mark and then stretches it over the whole text.
 */
package com.zentetix.qure.helper;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import androidx.annotation.ColorInt;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class TextFormatHelper {
    public static String getFormattedPrice(long price) {
        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.UK);
        DecimalFormat amountFormat = new DecimalFormat("\u00a3#.##");
        amountFormat.setDecimalSeparatorAlwaysShown(false);

        // Prices arrive in pence, so 1250 becomes 12.5, and the UK currency format renders it as
        // £12.50.
        double priceInPounds = price / 100.0;

        return formatter.format(priceInPounds);
    }

    private static CharSequence apply(CharSequence[] text, Object... spans) {
        SpannableStringBuilder sb = new SpannableStringBuilder();

        // The mark at position 0 is a placeholder; the span's real range is set only after all the
        // parts have been appended.
        openTags(sb, spans);

        for (CharSequence item : text)
            sb.append(item);

        closeTags(sb, spans);

        return sb;
    }

    private static void openTags(Spannable text, Object[] spans) {
        for (Object span : spans)
            text.setSpan(span, 0, 0, Spannable.SPAN_MARK_MARK);
    }

    private static void closeTags(Spannable text, Object[] spans) {
        int len = text.length();

        for (Object span : spans) {
            // An empty result cannot hold a zero-length exclusive-exclusive span, as Android
            // rejects those, so the span is removed instead.
            if (len > 0)
                text.setSpan(span, 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            else
                text.removeSpan(span);
        }
    }

    public static CharSequence normal(CharSequence... content) {
        return apply(content, new StyleSpan(Typeface.NORMAL));
    }

    public static CharSequence bold(CharSequence... content) {
        return apply(content, new StyleSpan(Typeface.BOLD));
    }

    public static CharSequence italic(CharSequence... content) {
        return apply(content, new StyleSpan(Typeface.ITALIC));
    }

    public static CharSequence color(@ColorInt int color, CharSequence... content) {
        return apply(content, new ForegroundColorSpan(color));
    }

    public static CharSequence underLine(CharSequence... content) {
        return apply(content, new UnderlineSpan());
    }
}
