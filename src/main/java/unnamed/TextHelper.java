/*
 * Static helpers for display text: splitting lists, rendering simple HTML, a clock-style duration
 * and copying to the clipboard.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;

import java.util.Locale;

/** Text helpers of the screens: lists in one string, descriptions, the timer and the clipboard. */
public class TextHelper {

    /** Splits a comma-separated list; an empty text gives one empty element. */
    public static String[] split(String text) {
        // Pieces are not trimmed, so "a, b" gives "a" and " b". String.split drops trailing empty
        // pieces, so "a," gives just "a".
        return text.split(",");
    }

    /** Descriptions are stored as simple HTML (line breaks, bold). */
    public static CharSequence formatText(String text) {
        // Newlines are turned into <br> first, because HTML parsing treats a raw newline as
        // ordinary whitespace.
        return Html.fromHtml(text.replace("\n", "<br>"));
    }

    /** Seconds as H:MM:SS, e.g. 3725 gives "1:02:05". */
    public static String formatTime(Integer seconds) {
        // Null and negative inputs both show as 0:00:00. Hours are not wrapped, so 90000 gives
        // "25:00:00".
        int s = seconds == null ? 0 : Math.max(0, seconds);
        return String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }
}
