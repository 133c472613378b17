/*
 * Robolectric tests for the start screen, each serving an app list from a local AdListServer: the
 * grid shows the listed apps, Yes in a cell's dialog opens the Play Store page by market link or,
 * if nothing handles that, by web link, No opens nothing, an empty or offline list leaves the grid
 * without apps, and Start and Back open the main and exit screens.
 */
package my.world.clock.neon.digital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import adlist.AdListServer;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * Two entries with the fields the list reply uses: name, package and icon file.
     */
    private static final String TWO_APPS = "[{\"app_name\":\"First\",\"package_name\":\"example.first\",\"icon\":\"a.png\"},"
            + "{\"app_name\":\"Second\",\"package_name\":\"example.second\",\"icon\":\"b.png\"}]";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AdListServer server;

    @Before
    public void setUp() {
        // The app list is static and outlives a screen, so each test starts from an empty one.
        activity_start.AdData.setArrAdData(new ArrayList<activity_start.AdData>());
        // The fetch runs at once, so the reply is in before the screen is idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Writes the JSON to a temp file, serves it, points ronnie.RONNIE_MAIN at the server's list
     * URL, opens the screen and idles the main looper so the reply has reached the grid.
     */
    private activity_start openWithList(String json) throws Exception {
        File list = folder.newFile("apps.json");
        Files.write(list.toPath(), json.getBytes("UTF-8"));
        server = new AdListServer(list);
        ronnie.RONNIE_MAIN = server.listUrl();
        activity_start screen = Robolectric.buildActivity(activity_start.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Taps the grid cell at that position and returns the dialog the tap opened.
     */
    private static AlertDialog tapCell(activity_start screen, int position) {
        GridView grid = (GridView) screen.findViewById(R.id.grid);
        grid.performItemClick(null, position, position);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void listsTheServersAppsAndYesOpensPlayStore() throws Exception {
        activity_start screen = openWithList(TWO_APPS);
        GridView grid = (GridView) screen.findViewById(R.id.grid);
        ListAdapter cells = grid.getAdapter();
        assertEquals(2, cells.getCount());
        assertEquals("First", ((TextView) cells.getView(0, null, grid).findViewById(R.id.app_name)).getText().toString());
        assertEquals("Second", ((TextView) cells.getView(1, null, grid).findViewById(R.id.app_name)).getText().toString());

        // Position 1 is Second, so Yes must open the market link for example.second.
        tapCell(screen, 1).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent market = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=example.second", market.getDataString());
    }

    @Test
    public void yesFallsBackToTheWebLinkWhenNothingHandlesMarket() throws Exception {
        activity_start screen = openWithList(TWO_APPS);
        // With checkActivities on, starting an intent that nothing resolves throws, so the market
        // link fails and only the http filter registered below can take the web link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("example.browser", "example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(browser, web);

        tapCell(screen, 0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 is First, so the fallback is the web page for example.first.
        assertEquals("http://play.google.com/store/apps/details?id=example.first",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void noClosesTheDialogAndOpensNothing() throws Exception {
        activity_start screen = openWithList(TWO_APPS);
        AlertDialog dialog = tapCell(screen, 1);
        assertTrue(dialog.isShowing());

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aFailureReplyLeavesTheGridEmpty() throws Exception {
        activity_start screen = openWithList("[]");
        // An empty array still sets an adapter, only with no cells, unlike the offline case below
        // where the adapter stays null.
        assertEquals(0, ((GridView) screen.findViewById(R.id.grid)).getAdapter().getCount());
    }

    @Test
    public void offlineTheGridHasNoApps() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the device offline; the grid then never gets an adapter.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity_start screen = openWithList(TWO_APPS);
        assertNull(((GridView) screen.findViewById(R.id.grid)).getAdapter());
    }

    @Test
    public void startOpensTheMainScreenAndBackTheExitScreen() throws Exception {
        activity_start screen = openWithList("[]");
        screen.findViewById(R.id.start).performClick();
        assertEquals(MyActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Back opens the exit screen and finishes the start screen, which the exit screen's No
        // builds again.
        screen.onBackPressed();
        assertEquals(back_adactivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
