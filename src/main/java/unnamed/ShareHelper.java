/*
 * Builds and starts implicit intents. One shares, as plain text, the app's store page link built
 * from its own package name. The other opens an email addressed to the feedback address from
 * resources, with the caller's subject and body.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.elmedex.terrariamodmaster.R;

public class ShareHelper {

    /** Sends the app's store link as text. */
    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(intent);
    }

    /** An email to the developers with the chosen subject and text. */
    public static void sendFeedback(Activity activity, String subject, String text) {
        // ACTION_SENDTO with a mailto URI limits the choice of handlers to email apps, unlike the
        // ACTION_SEND used for sharing.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(intent);
    }
}
