// A plain stand-in for the mpg (meta platform game) SDK, which can't be had here: its sign-in reports failure and nothing reaches its platform.
package mpg.sdk.common.internal.core.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.meta.android.mpg.common.api.internal.ui.activity.MpgDialogActivity;

/** Drawables and styled text for the SDK's dialogs. */
public final class ViewUtils {
    private static final int HIGHLIGHT = Color.parseColor("#FF9500");

    private ViewUtils() {
    }

    public static Drawable createRoundDrawable(int radiusPx, int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(radiusPx);
        return d;
    }

    /** text with the characters from start to end (clamped to the text) in the highlight colour. */
    public static CharSequence highlightRange(String text, int start, int end) {
        return createMultiHighlight(text, new int[]{start, end});
    }

    public static CharSequence createMultiHighlight(String text, int[]... ranges) {
        SpannableString s = new SpannableString(text);
        for (int[] r : ranges) {
            int start = Math.max(0, Math.min(r[0], text.length()));
            int end = Math.max(start, Math.min(r[1], text.length()));
            if (end > start) {
                s.setSpan(new ForegroundColorSpan(HIGHLIGHT), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return s;
    }

    /** text, with linkText in it (appended when missing) made a link that calls listener. */
    public static CharSequence createLinkText(String text, String linkText, final MpgDialogActivity.LinkClickListener listener) {
        String full = text.contains(linkText) ? text : text + linkText;
        SpannableString s = new SpannableString(full);
        int start = full.indexOf(linkText);
        if (linkText.length() > 0) {
            s.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onLinkClick(widget);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(HIGHLIGHT);
                    ds.setUnderlineText(false);
                }
            }, start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
