package my.world.clock.neon.digital;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Exit screen opened by Back on activity_start: Yes leaves the app, No goes back to the start
 * screen.
 */
public class back_adactivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.yes).setOnClickListener(this);
        findViewById(R.id.no).setOnClickListener(this);
    }

    public void onClick(View v) {
        // No opens a new start screen, because Back on activity_start finished the one that was
        // there.
        if (v.getId() == R.id.no) {
            startActivity(new Intent(this, activity_start.class));
        }
        // Both buttons finish this screen. Yes starts nothing, so finishing is all it does.
        finish();
    }
}
