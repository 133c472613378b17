/*
 * Drives a linear ValueAnimator from 0 to 1 and, on each frame, builds a new image matrix that
 * scales the picture to the view's height and shifts it left by that fraction of the width by
 * which it overflows the view. When the animator ends it calls the page-end listener, which must
 * be set by then.
 */
package my.world.clock.neon.digital;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * Pans an ImageView's picture, scaled to the view's height, from its left edge to its right edge
 * over the given duration, and tells the listener when the panning has ended.
 */
public class PanningViewAttacher implements ValueAnimator.AnimatorUpdateListener {

    public interface IOnPageEndListener {
        void onPageStoped();
    }

    private final ImageView imageView;
    private final ValueAnimator animator;
    private IOnPageEndListener onPageEndListener;

    public PanningViewAttacher(ImageView imageView, long durationInMs) {
        this.imageView = imageView;
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationInMs);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // AnimatorListenerAdapter also reaches here after a cancel, so a cancelled pan
                // still counts as ended.
                onPageEndListener.onPageStoped();
            }
        });
    }

    public void startPanning() {
        animator.start();
    }

    public void setOnPageEndListener(IOnPageEndListener listener) {
        onPageEndListener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Drawable picture = imageView.getDrawable();
        float scale = (float) imageView.getHeight() / picture.getIntrinsicHeight();
        // Example: a 1000x800 picture in a 1080x1920 view scales by 2.4 to 2400 wide, so travel is
        // 1320 and the halfway frame shifts it 660 px; a picture narrower than the view gets 0 and
        // stays put.
        float travel = Math.max(0, picture.getIntrinsicWidth() * scale - imageView.getWidth());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(-travel * animation.getAnimatedFraction(), 0);
        imageView.setImageMatrix(matrix);
    }
}
