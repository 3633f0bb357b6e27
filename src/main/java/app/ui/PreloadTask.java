/*
 * Runnable for an InterstitialBuilder whose tag picks the action: a scheduled preload, a loaded
 * callback or a no-fill error.
 */
package app.ui;

import app.api.LoadError;
import app.util.AppBrainUtils;

public final class PreloadTask implements Runnable {
    public final int tag;
    public final InterstitialBuilder owner;

    public PreloadTask(InterstitialBuilder owner, int tag) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0:
                InterstitialBuilder interstitialBuilder = this.owner;
                synchronized (interstitialBuilder) {
                    // Under the builder's lock, the preload only starts from state 4, which is
                    // moved to 1 before preload() so the step runs once. Any other state is
                    // reported by name and left unchanged.
                    int state = interstitialBuilder.state;
                    if (state != 4) {
                        AppBrainUtils.reportErrorMessage("Unexpected state in onScheduledPreload: ".concat(androidx.fragment.app.IntEnums.stateName(state)));
                    } else {
                        interstitialBuilder.setState(1);
                        interstitialBuilder.preload();
                    }
                }
                break;
            case 1:
                this.owner.listener.onLoaded();
                break;
            default:
                this.owner.listener.onError(LoadError.NO_FILL);
                break;
        }
    }
}
