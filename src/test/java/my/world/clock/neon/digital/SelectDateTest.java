/*
 * Robolectric tests for the date-format screen: the list has 13 formats with readable samples, a
 * tap saves the tapped index and moves the check mark, and the back button finishes the screen.
 */
package my.world.clock.neon.digital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import my.world.clock.neon.digital.util.MyPref;

@RunWith(RobolectricTestRunner.class)
public class SelectDateTest {

    /**
     * Builds a fresh row for that position and returns the constant state of its mark, which
     * drawables from one resource share, so assertSame tells checked from unchecked.
     */
    private static Object mark(ListView list, int position) {
        return ((ImageView) list.getAdapter().getView(position, null, list).findViewById(R.id.imageItem))
                .getDrawable().getConstantState();
    }

    @Test
    public void tappingAFormatSavesItAndMovesTheMark() {
        SelectDate screen = Robolectric.buildActivity(SelectDate.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.listView1);
        Object checked = screen.getDrawable(R.drawable.checkbox_checked).getConstantState();
        Object unchecked = screen.getDrawable(R.drawable.checkbox_unchecked).getConstantState();
        assertEquals(13, list.getAdapter().getCount());
        assertEquals("15/01/2014", ((TextView) list.getAdapter().getView(5, null, list)
                .findViewById(R.id.textItem)).getText().toString());
        // With no saved format, index 0 is the checked row.
        assertSame(checked, mark(list, 0));

        // A null view with position 5 and id 5 fires the list's item-click listener as a tap
        // would.
        list.performItemClick(null, 5, 5);
        assertEquals(5, MyPref.getDateFormatPref(screen));
        // getView reads the pref on every call, so freshly built rows show the mark moved from 0
        // to 5.
        assertSame(checked, mark(list, 5));
        assertSame(unchecked, mark(list, 0));
    }

    @Test
    public void backClosesTheScreen() {
        SelectDate screen = Robolectric.buildActivity(SelectDate.class).setup().get();
        screen.findViewById(R.id.btnBack).performClick();
        assertTrue(screen.isFinishing());
    }
}
