/*
 * Loads typefaces from font files bundled in the app's assets, building a new Typeface on every
 * call, with each method reading a different file.
 */
package my.world.clock.neon.digital.util;

import android.content.Context;
import android.graphics.Typeface;

public class SetMyFont {
    public static Typeface getAppTypeface(Context c){
        return Typeface.createFromAsset(c.getAssets(), "fonts/Sail-Regular.otf");
    }

    public static Typeface getTypeface(Context c){
        return Typeface.createFromAsset(c.getAssets(), "fonts/myneon.ttf");
    }
}
