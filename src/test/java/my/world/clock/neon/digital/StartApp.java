package my.world.clock.neon.digital;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import adlist.AdListServer;

/**
 * The start: runs the app in Robolectric against the ad-list stand-in with its sample list, from
 * the splash to the start screen, printing each screen and the apps that the grid lists, and
 * saving a PNG of each screen under target/. Run by `mvn test -Dtest=StartApp` only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        AdListServer server = new AdListServer(new File("stubs/server/sample/apps.json"));
        // The list address must point at the local server before any screen asks for the list.
        ronnie.RONNIE_MAIN = server.listUrl();
        ShadowChoreographer.setPaused(true);
        Activity screen = Robolectric.buildActivity(Splash.class).setup().get();
        // Each started activity is followed in turn until the start screen is reached.
        while (!(screen instanceof activity_start)) {
            // One second lets the screen lay out and draw before its picture is taken.
            runFor(1000);
            show(screen);
            Intent next;
            // Every screen before activity_start must start another one, or this loop never ends.
            while ((next = shadowOf(screen).getNextStartedActivity()) == null) {
                runFor(16);
            }
            // Each screen is built from the intent it was started with, so any extras carry over.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        GridView grid = (GridView) screen.findViewById(R.id.grid);
        // The list and its icons come from the stand-in on other threads; five seconds at most.
        for (int i = 0; i < 100 && (grid.getAdapter() == null || !iconsShown(grid)); i++) {
            Thread.sleep(50);
            runFor(50);
        }
        runFor(1000);
        show(screen);
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("  app: " + ((TextView) grid.getChildAt(i).findViewById(R.id.app_name)).getText());
        }
        server.stop();
    }

    private static boolean iconsShown(GridView grid) {
        // There is one child per adapter item, so every cell must be on screen. A cell scrolled
        // off counts as not shown.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getChildAt(i);
            if (cell == null || ((ImageView) cell.findViewById(R.id.appicon)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    /** Moves the clock frame by frame, since the choreographer is paused. */
    private static void runFor(long millis) {
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static void show(Activity screen) throws Exception {
        View window = screen.getWindow().getDecorView();
        // The decor view must already be laid out, since a zero width or height makes createBitmap
        // throw.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // Each run overwrites the picture of the same screen. The target folder must already
        // exist.
        File png = new File("target", screen.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(screen.getClass().getSimpleName() + " (" + png + ")");
    }
}
