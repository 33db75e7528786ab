/*
 * Robolectric tests of the settings list and the screens it leads to: each preference's action,
 * the licence list, the in-app web page, the help pager and the rating flow. click calls a
 * preference's click listener directly instead of touching its row. message reads the text of the
 * alert that TestSupport finds. rate shows the rating dialog, waits for its view, picks a star and
 * submits.
 */
package com.elmedex.terrariamodmaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elmedex.terrariamodmaster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CcpaManager;
import unnamed.PreferenceStore;
import unnamed.RateDialogFragment;
import unnamed.SettingsFragment;
import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    public static void click(SettingsFragment settings, String key) {
        Preference preference = settings.findPreference(key);
        // The listener is fetched and called directly, so a preference without one would throw
        // here.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        // The condition is already true, so this is a single pass of waitFor after each click.
        TestSupport.waitFor(() -> true);
    }

    public static String message() {
        return ((TextView) TestSupport.alert().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void eachSettingsEntryDoesItsAction() {
        ActivitySettings activity = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        // The settings fragment is looked up in the activity's fragment container.
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);

        click(settings, "open_licenses");
        // Each entry that opens a screen is checked through the next intent Robolectric recorded;
        // the two documents reach the web page as file URLs in the EXTRA string.
        assertEquals(ActivityLicenses.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(settings, "confidentiality");
        assertEquals("file:///android_asset/privacy.html", shadowOf(activity).getNextStartedActivity().getStringExtra("EXTRA"));
        click(settings, "user_agreement");
        assertEquals("file:///android_asset/agreement.html", shadowOf(activity).getNextStartedActivity().getStringExtra("EXTRA"));

        // The stored choice is set to granted first, so the negative button's effect shows up as a
        // change to denied.
        PreferenceStore.getInstance().putString("consent_choice", "granted");
        click(settings, "gdpr");
        TestSupport.press(TestSupport.alert(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("denied", PreferenceStore.getInstance().getString("consent_choice", ""));

        // Confirming the CCPA dialog stores the string true under its key.
        click(settings, "ccpa");
        TestSupport.pressPositive();
        assertEquals("true", PreferenceStore.getInstance().getString(CcpaManager.KEY, ""));

        click(settings, "about");
        assertEquals("Mod Master\n\nVersion 1.0", message());

        // Share sends plain text ending in the app's id through ACTION_SEND.
        click(settings, "share");
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.elmedex.terrariamodmaster"));

        // Rate shows a dialog fragment tagged Rate.
        click(settings, "rate");
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("Rate"));
    }

    @Test
    public void theLicenceListShowsTheShippedLibraries() {
        ActivityLicenses activity = Robolectric.buildActivity(ActivityLicenses.class).setup().get();
        ListView list = (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getView();
        // The list fragment's view is the ListView itself; it lists four libraries, and the third
        // begins with Glide.
        assertEquals(4, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(2).toString().startsWith("Glide"));
    }

    @Test
    public void theWebPageLoadsItsLinkAndBackGoesToTheMainScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWebView.class)
                .putExtra("EXTRA", "file:///android_asset/agreement.html").putExtra("BACK_ACTIVITY_MAIN", true);
        ActivityWebView activity = Robolectric.buildActivity(ActivityWebView.class, intent).setup().get();
        assertEquals("file:///android_asset/agreement.html", shadowOf(activity.webView).getLastLoadedUrl());
        activity.onBackPressed();
        assertEquals(ActivityMain.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpShowsItsMapsPage() {
        ActivityHelp activity = Robolectric.buildActivity(ActivityHelp.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.helpViewPager);
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, and its first page
        // is the maps one.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        TestSupport.waitFor(() -> pages.getChildCount() > 0);
        assertTrue(((TextView) pages.getChildAt(0)).getText().toString().startsWith("How to get a map into the game"));
    }

    /**
     * Only 5 is told apart: any other stars value taps the second star.
     */
    public static RateDialogFragment rate(ActivityMain activity, int stars) {
        RateDialogFragment rate = RateDialogFragment.newInstance();
        rate.showDialog(activity.getSupportFragmentManager(), "Rate");
        TestSupport.waitFor(() -> rate.getView() != null);
        TestSupport.tap(rate.getView().findViewById(stars == 5 ? R.id.star5 : R.id.star2));
        TestSupport.tap(rate.getView().findViewById(R.id.rateBtn));
        return rate;
    }

    @Test
    public void fiveStarsOpenTheStoreAndTwoLeadToTheFeedbackEmail() {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        rate(activity, 5);
        // Five stars open the store details page for the app's id.
        assertEquals("market://details?id=com.elmedex.terrariamodmaster", shadowOf(activity).getNextStartedActivity().getDataString());

        // Two stars lead to the Feedback dialog instead; picking the second reason sends an email
        // through ACTION_SENDTO with that reason as its subject.
        rate(activity, 2);
        DialogFragment feedback = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Feedback");
        TestSupport.waitFor(() -> feedback.getView() != null);
        TestSupport.tap(feedback.getView().findViewById(R.id.rbVariant2));
        TestSupport.tap(feedback.getView().findViewById(R.id.btnSend));
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("Downloads fail", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
