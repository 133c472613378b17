/*
 * Main screen with two buttons that share this activity as their click listener: one asks the
 * system live-wallpaper chooser to preview this app's wallpaper service, the other opens the
 * settings screen.
 */
package my.world.clock.neon.digital;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Main screen: sets the neon clock as the live wallpaper or opens its settings.
 */
public class MyActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        findViewById(R.id.btnsetwall).setOnClickListener(this);
        findViewById(R.id.btnsetting).setOnClickListener(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnsetwall:
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                // The component extra points the chooser straight at MyWallpaperService, so the
                // user lands on its preview with a set button rather than on the list of all live
                // wallpapers.
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(this, MyWallpaperService.class));
                startActivity(intent);
                break;
            case R.id.btnsetting:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
        }
    }
}
