package app.ui;

import imagecache.BackgroundTask;
import imagecache.RemoteConfig;

/**
 * Decides off the main thread, once the remote settings are loaded, whether a banner is shown:
 * not when the banner setting is -1. The answer goes to the callback.
 */
public final class BannerLoadTask extends BackgroundTask {
    public final BannerView banner;
    public final TaskRunner callback;

    public BannerLoadTask(BannerView banner, TaskRunner callback) {
        this.banner = banner;
        this.callback = callback;
    }

    @Override
    protected Object doInBackground() {
        return ((Integer) RemoteConfig.bannerSetting.getValue()).intValue() != -1;
    }

    @Override
    protected void onPostExecute(Object result) {
        this.callback.onResult(result);
    }
}
