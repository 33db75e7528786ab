/*
 * Robolectric tests of the way into the app and of its main screen: consent at launch, the
 * category cards, a category's item list and detail screen, the back confirmation and the menu.
 * openMain builds the main screen and waits for its first cards. openCategory taps a card, starts
 * the container from the intent the tap recorded, and waits until the first page's list has rows,
 * because pages and rows fill in after setup.
 */
package com.elmedex.terrariamodmaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elmedex.terrariamodmaster.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import unnamed.ConsentDialog;
import unnamed.ItemPayload;
import unnamed.PreferenceStore;
import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class StartAndMainTest {

    public static ActivityMain openMain() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        RecyclerView cards = main.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> cards.getChildCount() > 0);
        return main;
    }

    public static ActivityContainer openCategory(ActivityMain main, int card) {
        RecyclerView cards = main.findViewById(R.id.recyclerView);
        // The tap goes to the card's layoutItem view; Robolectric only records the started intent,
        // so the container is built from it by hand.
        TestSupport.tap(cards.getChildAt(card).findViewById(R.id.layoutItem));
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityContainer container = Robolectric.buildActivity(ActivityContainer.class, intent).setup().get();
        ViewPager pager = container.findViewById(R.id.view_pager);
        // The pager's first child is the first tab's list, and both the page and its rows must
        // exist before the tests read them.
        TestSupport.waitFor(() -> pager.getChildCount() > 0 && ((RecyclerView) pager.getChildAt(0)).getChildCount() > 0);
        return container;
    }

    @Test
    public void launchAsksConsentOnceThenReachesTheMainScreenWithItsCards() {
        ActivityLaunch launch = Robolectric.buildActivity(ActivityLaunch.class).setup().get();
        // Accepting the consent dialog stores granted under the consent key.
        TestSupport.pressPositive();
        assertEquals("granted", PreferenceStore.getInstance().getString(ConsentDialog.KEY, ""));

        // Each poll moves the main looper three seconds ahead so the launch screen's delayed step
        // can run, and polling ends once that screen is finishing.
        TestSupport.waitFor(() -> {
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            return launch.isFinishing();
        });
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());

        ActivityMain main = openMain();
        RecyclerView cards = main.findViewById(R.id.recyclerView);
        assertEquals("Maps", ((TextView) cards.getChildAt(0).findViewById(R.id.textViewTitle)).getText().toString());
        assertEquals(4, cards.getAdapter().getItemCount());
        assertTrue(((TextView) main.findViewById(R.id.tvTimer)).getText().toString().startsWith("New content in"));
    }

    @Test
    public void aCardOpensItsCategoryAndARowOpensTheItemsDetailScreen() throws Exception {
        ActivityContainer container = openCategory(openMain(), 0);
        assertEquals("maps.json", container.getIntent().getStringExtra("FRAGMENT_DATA"));
        TabLayout tabs = container.findViewById(R.id.tab_layout);
        // maps.json holds a single category, so there is one tab, named Maps.
        assertEquals(1, tabs.getTabCount());
        assertEquals("Maps", tabs.getTabAt(0).getText().toString());

        RecyclerView rows = (RecyclerView) ((ViewPager) container.findViewById(R.id.view_pager)).getChildAt(0);
        // The maps list has two entries; the second, Sunken Ruins, reaches the detail screen as an
        // ItemPayload under JSON_OBJECT_KEY.
        assertEquals(2, rows.getAdapter().getItemCount());
        TestSupport.tap(rows.getChildAt(1).findViewById(R.id.layoutItem));
        Intent detail = shadowOf(container).getNextStartedActivity();
        assertEquals(ActivityItem.class.getName(), detail.getComponent().getClassName());
        assertEquals("Sunken Ruins", ((ItemPayload) detail.getSerializableExtra("JSON_OBJECT_KEY")).getJson().getString("title"));
    }

    @Test
    public void backOnTheMainScreenAsksBeforeLeaving() {
        ActivityMain main = openMain();
        // The first back only asks; the screen finishes after the dialog's positive button is
        // pressed.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        TestSupport.pressPositive();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theMenuOpensSettingsAndHelp() {
        ActivityMain main = openMain();
        // clickMenuItem runs the menu item's handler as if the user had picked it from the options
        // menu.
        shadowOf(main).clickMenuItem(R.id.menuSettings);
        assertEquals(ActivitySettings.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.menuHelp);
        assertEquals(ActivityHelp.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
