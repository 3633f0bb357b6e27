/*
 * Callback that dispatches on tag: 0 turns a yes/no result into the BannerView's current banner, 1
 * installs a fetched AdSizing, and any other tag stores the result in a PersistedValue. The banner
 * paths end by refreshing the view, reporting a sample, telling the listener whether a banner
 * exists and clearing isLoading.
 */
package app.ui;

import android.content.Context;
import android.view.ContextThemeWrapper;

import java.util.List;

import app.api.AdId;
import imagecache.PersistedValue;
import imagecache.PrefsManager;
import imagecache.PrefsEditor;
import imagecache.PrefsStore;
import imagecache.ResultCallback;

public final class TaskRunner implements ResultCallback {
    public final int tag;
    public final Object target;

    public TaskRunner(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.tag) {
            case 0: {
                boolean show = ((Boolean) result).booleanValue();
                BannerView bannerView = (BannerView) this.target;
                Integer placementId = null;
                if (show) {
                    boolean hostLoaded = bannerView.host.isLoaded();
                    AdConfig adConfig = bannerView.listener;
                    int sampled = 0;
                    // When the host is not loaded, a fetch is sampled with the "nbp" probability,
                    // default 0.05; for example, a Math.random() value of 0.03 is below 0.05 and
                    // selects the fetch.
                    if (!hostLoaded) {
                        adConfig.getClass();
                        ConfigStore configStore = SettingsHolder.settings;
                        double sampleRate = ConfigStore.getDouble("nbp", 0.05d);
                        if (Math.random() < sampleRate) {
                            sampled = 1;
                        }
                    }
                    Context context = bannerView.host.getBannerContext();
                    if (sampled != 0) {
                        adConfig.getClass();
                    }
                    List layouts = ScreenHelper.layouts;
                    ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Light);
                    // A sampled fetch goes through a lazily created ConfigCache with the
                    // placement's value, or null when there is no placement, and breaks out early:
                    // the view update, dispatchState and the isLoading reset do not run here.
                    if (sampled != 0) {
                        TaskRunner loadCallback = bannerView.loadCallback;
                        AdId placement = adConfig.placement;
                        if (placement != null) {
                            placementId = placement.value;
                        }
                        if (ConfigCache.instance == null) {
                            ConfigCache.instance = new ConfigCache();
                        }
                        ConfigCache.instance.fetch(placementId, adConfig.tag, new BannerLoadCallback(contextThemeWrapper, adConfig, loadCallback));
                        break;
                    }
                    // Without sampling, a default BannerFragmentFactory on the light-themed
                    // context becomes the banner immediately.
                    bannerView.currentBanner = new BannerFragmentFactory(contextThemeWrapper, adConfig);
                } else {
                    bannerView.currentBanner = null;
                }
                bannerView.updateBannerView();
                bannerView.reportSample();
                boolean hasBanner = bannerView.currentBanner != null;
                bannerView.listener.dispatchState(hasBanner);
                bannerView.isLoading = false;
                break;
            }
            case 1: {
                AdSizing adSizing = (AdSizing) result;
                Object target = this.target;
                // A null result falls back to a BannerFragmentFactory on the host's banner
                // context, without the themed wrapper used in tag 0.
                if (adSizing == null) {
                    BannerView bannerView = (BannerView) target;
                    adSizing = new BannerFragmentFactory(bannerView.host.getBannerContext(), bannerView.listener);
                }
                BannerView bannerView = (BannerView) target;
                bannerView.currentBanner = adSizing;
                bannerView.updateBannerView();
                bannerView.reportSample();
                boolean hasBanner = bannerView.currentBanner != null;
                bannerView.listener.dispatchState(hasBanner);
                bannerView.isLoading = false;
                break;
            }
            default:
                PersistedValue persistedValue = (PersistedValue) this.target;
                synchronized (persistedValue) {
                    // Under the value's lock, caches the result, writes it and the current time
                    // under timestampKey in one editor, commits, then clears pending.
                    PrefsStore store = PrefsManager.instance.getPrefs();
                    store.getClass();
                    PrefsEditor editor = new PrefsEditor(store);
                    persistedValue.value = result;
                    persistedValue.write(editor, result);
                    editor.putLong(persistedValue.timestampKey, System.currentTimeMillis());
                    PrefsManager.commit(editor);
                    persistedValue.pending = false;
                }
                break;
        }
    }
}
