/*
 * Robolectric tests that click the exit screen's Yes and No buttons and the main screen's two
 * buttons, then check which activity each click starts and whether the screen is finishing.
 */
package my.world.clock.neon.digital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitAndMainScreenTest {

    /**
     * Clicks the view with that id and returns the next intent the screen started, or null if it
     * started none.
     */
    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void exitYesLeavesTheApp() {
        back_adactivity exit = Robolectric.buildActivity(back_adactivity.class).setup().get();
        // Yes starts nothing; it only finishes the exit screen.
        assertNull(click(exit, R.id.yes));
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitNoGoesBackToTheStartScreen() {
        back_adactivity exit = Robolectric.buildActivity(back_adactivity.class).setup().get();
        // No starts activity_start and also finishes the exit screen.
        assertEquals(activity_start.class.getName(), click(exit, R.id.no).getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void mainScreenOpensTheWallpaperChooserAndSettings() {
        MyActivity main = Robolectric.buildActivity(MyActivity.class).setup().get();
        Intent chooser = click(main, R.id.btnsetwall);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        // ComponentName compares by package and class, so this checks that the chooser is aimed at
        // this app's wallpaper service.
        assertEquals(new ComponentName(main, MyWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        assertEquals(SettingsActivity.class.getName(), click(main, R.id.btnsetting).getComponent().getClassName());
    }
}
