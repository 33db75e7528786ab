/*
 * Drives the app in one Robolectric test, from the launch screen to the main screen, and writes
 * the rendered main screen to a PNG file.
 */
package com.elmedex.terrariamodmaster;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmedex.terrariamodmaster.activity.ActivityLaunch;
import com.elmedex.terrariamodmaster.activity.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import unnamed.TestSupport;

/**
 * The app started under Robolectric, its host here, with the local content storage of stubs/
 * running: README's start command. It takes the launcher's part, passes the splash, saves a
 * screenshot of the main screen to target/activity_main.png and prints its title and cards.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestSupport.useLocalStorage();
        ActivityLaunch launch = Robolectric.buildActivity(ActivityLaunch.class).setup().get();
        // Answers the consent dialog that the launch screen shows, as StartAndMainTest also does
        // before it waits for that screen to finish.
        TestSupport.pressPositive();
        // Each poll moves the main looper three seconds ahead so the splash's timed steps can
        // elapse, and polling stops once the launch screen is finishing.
        TestSupport.waitFor(() -> {
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            return launch.isFinishing();
        });
        // Robolectric only records the intent the launch screen started, so that intent is reused
        // here to build the main screen by hand.
        Intent next = shadowOf(launch).getNextStartedActivity();
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, next).setup().get();
        RecyclerView cards = main.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> cards.getChildCount() > 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        View screen = main.getWindow().getDecorView();
        // The class runs in native graphics mode, which is what lets draw() put real pixels into
        // this bitmap the size of the whole window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target/ must already exist there.
        try (FileOutputStream out = new FileOutputStream("target/activity_main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + main.getTitle());
        // Only cards that are laid out have a view holder, so for any other position the list is
        // scrolled there and queried again.
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder card = cards.findViewHolderForAdapterPosition(i);
            if (card == null) {
                cards.scrollToPosition(i);
                TestSupport.waitFor(() -> true);
                card = cards.findViewHolderForAdapterPosition(i);
            }
            System.out.println("Card: " + ((TextView) card.itemView.findViewById(R.id.textViewTitle)).getText());
        }
        System.out.println("Screenshot: target/activity_main.png");
    }
}
