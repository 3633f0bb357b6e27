/*
 * Shows a screen run by a ScreenController inside a full-screen activity. The controller builds
 * the content view in onCreate, and the activity forwards resume, pause and destroy to the
 * controller and its current screen. As the ScreenHost, it gives the controller its arguments from
 * the intent extras and closes by finishing itself.
 */
package com.appbrain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.ui.DialogContent;
import app.ui.ScreenController;
import app.ui.ScreenHost;

/**
 * Full-screen host of an AppBrain screen; the screen is named by the "screen" extra.
 */
public class AppBrainActivity extends Activity implements ScreenHost {
    public final ScreenController controller = new ScreenController();

    /**
     * The bundle's entries are copied onto the intent, so getArguments later returns them through
     * getIntent().getExtras().
     */
    public static void start(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, AppBrainActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller receives savedInstanceState, which can hold the StartTime saved below,
        // and returns the view to show.
        setContentView(this.controller.create(this, savedInstanceState));
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.controller.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Screen may be null, and then both the hide and the dismissal report are skipped.
        if (this.controller.screen != null) {
            this.controller.screen.onHide();
            DialogContent.reportDismissed(this.controller.screen);
        }
    }

    @Override
    protected void onDestroy() {
        if (this.controller.screen != null) {
            // The screen is destroyed before the activity's own teardown runs.
            this.controller.screen.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the controller is waiting, back presses are ignored and the activity stays open.
        if (!this.controller.isWaiting()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the controller's start time under "StartTime" so it is present in the bundle when
        // the activity is recreated.
        outState.putLong("StartTime", this.controller.startTime);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Bundle getArguments() {
        return getIntent().getExtras();
    }

    @Override
    public boolean isFullscreen() {
        return true;
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    /** True while finishing. */
    @Override
    public boolean isRunning() {
        return isFinishing();
    }

    @Override
    public void close() {
        finish();
    }
}
