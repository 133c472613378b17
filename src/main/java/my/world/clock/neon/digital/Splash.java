/*
 * Opening screen that starts a panning animation; when panning stops, it opens activity_start and
 * finishes itself, so back from the next screen does not return here.
 */
package my.world.clock.neon.digital;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class Splash extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as the window requires for features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);

        PanningView panningView=(PanningView)findViewById(R.id.panningView);
        panningView.startPanning();
        panningView.setOnPageStopListener(new PanningViewAttacher.IOnPageEndListener()
        {
            @Override
            public void onPageStoped()
            {
                startActivity(new Intent(Splash.this, activity_start.class));
                finish();
            }
        });
    }
}
