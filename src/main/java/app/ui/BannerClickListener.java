/*
 * Turns a tap on a banner entry into a request to show the ad at that entry's position, then calls
 * the config's notifyCallback.
 */
package app.ui;

import android.view.View;

import app.api.AdId;
import app.api.AdOptions;
import app.manifest.AdSource;
import imagecache.MainThread;

public final class BannerClickListener implements View.OnClickListener {
    public final BannerFragmentFactory controller;
    public final AdId adData;
    public final int position;

    public BannerClickListener(BannerFragmentFactory controller, AdId adData, int idx) {
        this.controller = controller;
        this.adData = adData;
        this.position = idx;
    }


    @Override
    public final void onClick(View v) {
        AdOptions adEvent = new AdOptions();
        adEvent.adId = this.adData;
        adEvent.setTag(this.controller.config.tag);
        ShowState showAction = new ShowState(new InterstitialOptions(adEvent), AdSource.BANNER);
        // The banner index travels as the request code, and the request is marked consumed before
        // it is shown.
        showAction.requestCode = this.position;
        showAction.consumed = true;
        ScreenHelper.show(MainThread.findActivity(this.controller.context), showAction);
        this.controller.config.notifyCallback();
    }
}
