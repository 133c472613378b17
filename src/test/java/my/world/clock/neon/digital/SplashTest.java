/*
 * Robolectric test that the splash screen starts activity_start and finishes only after its
 * panning has run its full length.
 */
package my.world.clock.neon.digital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void opensStartScreenWhenPanningEnds() {
        // Frames come only as the test moves the clock, frame by frame, so the panning takes its
        // full time.
        ShadowChoreographer.setPaused(true);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

        // activity_splash sets panningDurationInMs to 3000.
        runFrames(2800);
        // 2800 ms is short of the 3000 ms pan, so nothing has started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // 400 more ms carries the clock past 3000, so the pan has ended and the splash has moved
        // on.
        runFrames(400);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(activity_start.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * Advances the main looper in 16 ms steps, one frame each, rounding up: 2800 gives 175 steps
     * and 400 gives 25.
     */
    private static void runFrames(long millis) {
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
