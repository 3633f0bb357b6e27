/*
 * Builds the view for a host's screen and records when that screen started. create picks a
 * DialogContent from the "screen" argument, asks it for a view, and reports CREATED or
 * CREATION_FAILED through RequestIdRegistry. On failure it returns a blank View and clears screen.
 * isWaiting and resume read the screen and startTime that create set, so create must run first.
 */
package app.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import app.util.AppBrainUtils;

public final class ScreenController {

    public long startTime;
    public DialogContent screen;

    // The host holding this ScreenController
    public ScreenHost host;

    /** Returns the view to display for the host's screen. */
    public final View create(ScreenHost host, Bundle savedInstanceState) {
        this.host = host;
        // When the initializer is disabled, failure is reported and a blank view is returned
        // without reading the arguments.
        if (!AppInitializer.instance.isEnabled()) {
            RequestIdRegistry.deliverResult(
                    DialogContent.getAid(this.host),
                    AdLifecycleState.CREATION_FAILED);
            this.screen = null;
            return new View(host.getActivity());
        }
        // An already loaded host gets a blank view, and nothing is reported.
        if (host.isLoaded()) {
            this.screen = null;
            return new View(this.host.getActivity());
        }
        String kind = host.getArguments().getString("screen");
        if ("interstitial".equals(kind)) {
            this.screen = new Popup(host);
        } else if ("offerwall".equals(kind)) {
            this.screen = new OfferwallPage(host);
        } else if ("app_popup".equals(kind)) {
            this.screen = new FullscreenContent(host);
        } else if ("redirect".equals(kind)) {
            this.screen = new RedirectContent(host);
        } else {
            // An unknown or missing kind leaves screen null, which falls through to the failure
            // path below.
            this.screen = null;
        }
        View view = null;
        if (this.screen != null) {
            try {
                view = this.screen.createView(host.getArguments(), savedInstanceState);
            } catch (Exception e) {
                // The exception is reported and view stays null, so it is handled like a null
                // view.
                AppBrainUtils.reportErrorException("Creating AppBrainScreen", e);
            }
        }
        if (view == null) {
            RequestIdRegistry.deliverResult(
                    DialogContent.getAid(this.host),
                    AdLifecycleState.CREATION_FAILED);
            this.screen = null;
            return new View(host.getActivity());
        }
        // On restore, startTime comes from the saved "StartTime" and CREATED is not reported
        // again. Only a fresh creation reports it.
        if (savedInstanceState != null) {
            this.startTime = savedInstanceState.getLong("StartTime");
        } else {
            this.startTime = SystemClock.elapsedRealtime();
            RequestIdRegistry.deliverResult(
                    DialogContent.getAid(host), AdLifecycleState.CREATED);
        }
        return view;
    }

    /**
     * Returns true if the screen's consumeBack() holds, or if it is fullscreen and the
     * "bbt" delay since start has not yet passed.
     */
    public final boolean isWaiting() {
        // For example, with bbt at its default 3000 and a start at 10000 ms, a fullscreen screen
        // keeps waiting until elapsedRealtime reaches 13000.
        return screen != null && (screen.consumeBack()
                || (screen.isFullscreen()
                && SystemClock.elapsedRealtime() < startTime
                + ConfigStore.getLong("bbt", 3000)));
    }

    public final void resume() {
        DialogContent current = this.screen;
        // With no screen, checkOrWarn gets the message together with whether the initializer is
        // disabled, and the host is closed in either case.
        if (current == null) {
            AppBrainUtils.checkOrWarn("Resume AppBrainScreen without screen set while SDK enabled",
                    !AppInitializer.instance.isEnabled());
            this.host.close();
        } else {
            current.getTrackingName();
            this.screen.onShow();
        }
    }
}
