/*
 * Robolectric tests that run the wallpaper engine on a fake surface drawing into a 480x800 bitmap,
 * then check the pixels it paints, the texts it draws for each time and date setting, and that it
 * redraws every half second only while visible and while its surface exists. The clock colour is
 * set to green before each test so glow pixels can be told apart from white text.
 */
package my.world.clock.neon.digital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;

import com.android.internal.view.BaseSurfaceHolder;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLegacyCanvas;

import my.world.clock.neon.digital.util.MyPref;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Every canvas the surface hands out, in order; its size counts the frames drawn.
     */
    private final List<Canvas> frames = new ArrayList<Canvas>();
    private final Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
    private WallpaperService.Engine engine;

    @Before
    public void setUp() {
        MyPref.setClockColorPref(app, 0xff00ff00);
    }

    /** Starts the engine as the wallpaper host does, on a surface that draws into frame. */
    private void startEngine() throws Exception {
        engine = Robolectric.setupService(MyWallpaperService.class).onCreateEngine();
        // No wallpaper host attaches this engine, so its private mDrawingAllowed flag and the
        // holder's surface are set by reflection.
        Field allowed = WallpaperService.Engine.class.getDeclaredField("mDrawingAllowed");
        allowed.setAccessible(true);
        allowed.set(engine, true);
        Field surface = BaseSurfaceHolder.class.getDeclaredField("mSurface");
        surface.setAccessible(true);
        // Each lockCanvas wraps the same bitmap in a new canvas and records it, so the last canvas
        // holds the latest frame's calls.
        surface.set(engine.getSurfaceHolder(), new Surface() {
            @Override
            public Canvas lockCanvas(Rect dirty) {
                frames.add(new Canvas(frame));
                return frames.get(frames.size() - 1);
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
            }
        });
        // Reporting a 480x800 surface starts drawing; idle runs the work this posts to the main
        // looper.
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, frame.getWidth(), frame.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts that the last frame drew with drawText. */
    private List<String> drawnTexts() {
        // This shadow exists only in LEGACY graphics mode, so the tests that read texts run in
        // that mode.
        ShadowLegacyCanvas canvas = (ShadowLegacyCanvas) shadowOf(frames.get(frames.size() - 1));
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            texts.add(canvas.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    private static String today(String pattern) {
        // Formats now with Locale.US, so month, weekday and AM/PM names come out in English.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawsTheClockInTheSavedColour() throws Exception {
        MyPref.setTimeFormatPref(app, true);
        startEngine();
        int glow = 0;
        int white = 0;
        for (int y = 0; y < frame.getHeight(); y++) {
            for (int x = 0; x < frame.getWidth(); x++) {
                int p = frame.getPixel(x, y);
                // Green well above red and blue counts as glow; near-white pixels count as text.
                if (Color.green(p) > 100 && Color.red(p) < 60 && Color.blue(p) < 60) {
                    glow++;
                } else if (Color.red(p) > 200 && Color.green(p) > 200 && Color.blue(p) > 200) {
                    white++;
                }
            }
        }
        // Over 1000 glow and 500 text pixels out of 384000 show the clock was painted in green
        // around a light core.
        assertTrue("glow pixels: " + glow, glow > 1000);
        assertTrue("text pixels: " + white, white > 500);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void twentyFourHourTimeDrawsDateWeekdayAndSecondsWithoutAmPm() throws Exception {
        MyPref.setTimeFormatPref(app, true);
        // Format 6 draws the date as yyyy/MM/dd.
        MyPref.setDateFormatPref(app, 6);
        startEngine();
        List<String> texts = drawnTexts();
        assertTrue(texts.toString(), texts.contains(today("yyyy/MM/dd")));
        assertTrue(texts.toString(), texts.contains(today("EEEE")));
        // A lone two-digit text is the seconds.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("\\d\\d")));
        assertFalse(texts.toString(), texts.contains("AM") || texts.contains("PM"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void twelveHourTimeDrawsAmPmAndMonthNamesAsTheSampleShows() throws Exception {
        // The time-format pref is left at its default here, which the AM/PM check shows is
        // 12-hour.
        MyPref.setDateFormatPref(app, 1);
        startEngine();
        List<String> texts = drawnTexts();
        // The sample of format 1 is "January 15, 2014".
        assertTrue(texts.toString(), texts.contains(today("MMMM d, yyyy")));
        assertTrue(texts.toString(), texts.contains(today("a")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void hiddenPartsAreNotDrawn() throws Exception {
        MyPref.setTimeFormatPref(app, true);
        MyPref.setShowSecondsPref(app, false);
        MyPref.setShowDatePref(app, false);
        MyPref.setShowDayofweekPref(app, false);
        startEngine();
        // With 24-hour time and seconds, date and weekday hidden, the frame makes no drawText call
        // at all.
        assertEquals(new ArrayList<String>(), drawnTexts());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void drawsEveryHalfSecondOnlyWhileVisible() throws Exception {
        startEngine();
        // startEngine drew one frame; 500 ms later the next one is due.
        assertEquals(1, frames.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, frames.size());

        // While hidden the engine draws nothing, so two seconds add no frame.
        engine.onVisibilityChanged(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, frames.size());

        // Becoming visible draws at once, without waiting for the half second.
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, frames.size());

        // After the surface is destroyed no further frames are drawn.
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(3, frames.size());
    }
}
