package app.ui;

import android.view.View;

import app.ads.AdInfo;
import app.ads.ClickEvent;
import app.core.ContextHolder;
import app.manifest.PlacementType;

public final class BannerClickListener implements View.OnClickListener {
    public final BannerFragmentFactory controller;
    public final AdInfo adData;
    public final int position;

    public BannerClickListener(BannerFragmentFactory controller, AdInfo adData, int idx) {
        this.controller = controller;
        this.adData = adData;
        this.position = idx;
    }


    /**
     * Shows the ad with its slot index as the request code, and only then closes the controller's
     * config.
     */
    @Override
    public final void onClick(View v) {
        ClickEvent adEvent = new ClickEvent();
        adEvent.ad = this.adData;
        adEvent.setSource(this.controller.config.source);
        ShowState showAction = new ShowState(new InterstitialOptions(adEvent), PlacementType.BANNER);
        showAction.requestCode = this.position;
        showAction.consumed = true;
        LayoutFactory2.show(ContextHolder.from(this.controller.context), showAction);
        this.controller.config.close();
    }
}
