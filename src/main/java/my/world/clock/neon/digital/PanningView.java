/*
 * Image view that reads its pan duration from the PanningView styled attributes in the layout and
 * passes every panning call on to a PanningViewAttacher bound to itself.
 */
package my.world.clock.neon.digital;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture pans across once, over the layout's panningDurationInMs, when
 * startPanning is called.
 */
public class PanningView extends ImageView {
    private final PanningViewAttacher attacher;

    public PanningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PanningView);
        // Without panningDurationInMs the duration is 0, so the animator finishes on its first
        // frame.
        attacher = new PanningViewAttacher(this, a.getInt(R.styleable.PanningView_panningDurationInMs, 0));
        a.recycle();
    }

    public void startPanning() {
        attacher.startPanning();
    }

    /**
     * The attacher calls this listener when the pan ends, so set it before startPanning.
     */
    public void setOnPageStopListener(PanningViewAttacher.IOnPageEndListener listener) {
        attacher.setOnPageEndListener(listener);
    }
}
