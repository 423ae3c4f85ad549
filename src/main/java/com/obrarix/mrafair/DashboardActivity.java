/*
 * Hosts the slider fragment under a toolbar and handles two menu items: bookmarks starts
 * BookmarkActivity, and night mode flips AppCompat's default night mode and recreates the screen.
 * onCreate saves the application context in a static field that LocalUtil reads through
 * getContext, so this activity has to be created before any query runs.
 */
package com.obrarix.mrafair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The start: a toolbar over the category slider (BottomFragment), with menu items for the
 * bookmarks and night mode.
 */
public class DashboardActivity extends AppCompatActivity {
    /**
     * Null until the first onCreate; it holds the application context rather than the activity.
     */
    private static Context context;

    /** The application context saved when the dashboard was created. */
    public static Context getContext() {
        return context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        setContentView(R.layout.activity_dashboard);
        setSupportActionBar(findViewById(R.id.my_toolbar));
        // On recreate, such as after a night-mode switch, the fragment manager restores the
        // existing slider, so adding here again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.slider, new BottomFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dashboard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_bookmarks:
                startActivity(new Intent(this, BookmarkActivity.class));
                return true;
            case R.id.action_night_mode:
                // Only MODE_NIGHT_NO turns into MODE_NIGHT_YES; any other mode, including
                // follow-system, becomes MODE_NIGHT_NO.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO
                        ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
                recreate();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
