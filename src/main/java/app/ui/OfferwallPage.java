/*
 * Shows the offerwall in a WebView with a spinner panel over it. createView reads the interstitial
 * options and source from its arguments, picks the server, and starts a kind-0 OfferwallTask in
 * the background. It then sets up the WebView with a JavaScript bridge and wraps it with the
 * panel. runWhenReady makes sure the kind-1 OfferwallTask runs directly at most once, gated by the
 * shared LazyValue. onShow and onHide resume and pause the WebView, and encodePayload packs a
 * request into a compressed query value.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.manifest.AdSource;
import app.proto.ProtoBuilder;
import app.proto.ProtoMessage;
import app.util.AppBrainUtils;
import imagecache.BackgroundExecutor;
import imagecache.LazyValue;
import imagecache.LocaleInfo;
import imagecache.MainThread;
import imagecache.PlatformCompat;
import imagecache.PrefsFlushTask;
import imagecache.PrefsManager;
import imagecache.PrefsStore;
import request.DecoratorConfig;
import request.RequestDecorator;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

public final class OfferwallPage extends DialogContent {
    /**
     * Applied to every builder before encodePayload serializes it.
     */
    public static final RequestDecorator requestEncoder = new RequestDecorator(new DecoratorConfig());
    /**
     * The sources for which isFullscreen returns true.
     */
    public static final Set directActions = Collections.unmodifiableSet(new HashSet(Arrays.asList(new AdSource[]{AdSource.SKIPPED_INTERSTITIAL, AdSource.DIRECT, AdSource.USER_COMEBACK_INTERSTITIAL_EVENT, AdSource.ACTIVITY_STARTED_INTERSTITIAL_EVENT})));
    public Bundle args;
    public com.appbrain.a.AdJavaScriptInterface adApi;
    public String baseUrl;
    /**
     * Its initialized flag decides whether runWhenReady can run the task at once; loaded stops
     * that direct run from happening twice.
     */
    public final LazyValue loader;
    public boolean loaded;
    public AdSource source;
    public final BuilderFieldSetter tracker;
    public InterstitialOptions intlOptions;
    public WebView webView;
    public LinearLayout container;

    public OfferwallPage(ScreenHost screenHost) {
        super(screenHost);
        SystemClock.elapsedRealtime();
        this.loaded = false;
        this.loader = new LazyValue(new OfferwallCallbacks(this));
        Math.random();
        Double.parseDouble(ConfigStore.getString("log_offerwall_chance", "0.0"));
        int i = ThreadLocalHolder.DEFAULT_INT;
        this.tracker = new BuilderFieldSetter(0);
    }

    /**
     * Decorates, builds, serializes, gzips, then Base64-encodes. close writes the gzip trailer, so
     * out is read only after it; any gzip exception is swallowed, leaving whatever bytes out
     * already holds.
     */
    public static String encodePayload(ProtoBuilder builder) {
        requestEncoder.apply(builder);
        byte[] data = ((ProtoMessage) builder.build()).toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gzipOut = new GZIPOutputStream(out);
            gzipOut.write(data);
            gzipOut.flush();
            gzipOut.close();
        } catch (Exception e) {
        }
        // Unpadded, unwrapped and URL-safe, so the value can go in a query string without escaping.
        return "data=" + Base64.encodeToString(out.toByteArray(),
                Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
    }

    @Override
    public final View createView(Bundle args, Bundle savedInstanceState) {
        this.args = args;
        this.intlOptions = (InterstitialOptions) args.getSerializable("intlop");
        // Options are required; without them there is no view.
        if (this.intlOptions == null) {
            AppBrainUtils.reportErrorMessage("Can't show offerwall without options");
            return null;
        }
        this.source = AdSource.forNumber(args.getInt("src", -1));
        // Only NO_PLAY_STORE uses the no-play server; every other source, including a missing src,
        // uses the offerwall server.
        String baseUrl = this.source == AdSource.NO_PLAY_STORE ? ServerUrls.noPlayServer.toString() : ServerUrls.offerwallServer.toString();
        this.baseUrl = baseUrl;
        // This starts on a background executor before the WebView exists.
        BackgroundExecutor.execute(new OfferwallTask(this, 0));
        this.webView = AppBrainUtils.createWebView(this.themedContext);
        // createWebView can return null; then adApi stays null and the screen has no view.
        if (this.webView == null) {
            return null;
        }
        this.adApi = new com.appbrain.a.AdJavaScriptInterface(getActivity(), true, new OfferwallCallbacks(this), this.intlOptions.adId);
        if (this.source == AdSource.NO_PLAY_STORE) {
            this.adApi.setNoTracking();
        }
        WebView webView = this.webView;
        ConfigStore settings = SettingsHolder.settings;
        PrefsStore prefs = PrefsManager.instance.getPrefs();
        long currentTimeMillis = System.currentTimeMillis();
        // Clears the WebView cache at most once per 72 hours. The stored time moves to now when
        // none is stored, when the clock is behind it, or after a clear; otherwise now becomes
        // lastClear and nothing is written. Example: a clear 10 h ago keeps it, and one 80 h ago
        // clears and stores now.
        long lastClear = prefs.getLong("last_cache_clear", (long) 0);
        if (!(lastClear == 0 || currentTimeMillis < lastClear)) {
            if (currentTimeMillis > lastClear + ((long) (72 * 60 * 60 * 1000))) {
                webView.clearCache(true);
            } else {
                currentTimeMillis = lastClear;
            }
        }
        if (currentTimeMillis != lastClear) {
            // Writes straight into the store's map under its lock and counts a pending write;
            // compareAndSet lets only the caller that flips the flag from false schedule the flush
            // 100 ms later.
            synchronized (prefs) {
                prefs.values.put("last_cache_clear", currentTimeMillis);
            }
            prefs.pendingWrites.incrementAndGet();
            if (prefs.flushScheduled.compareAndSet(false, true)) {
                MainThread.postDelayed(new PrefsFlushTask(prefs, 1), 100L);
            }
        }
        AppBrainUtils.configureWebView(webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Page script reaches this.adApi through the JavaScript name "adApi".
        this.webView.addJavascriptInterface(this.adApi, "adApi");
        this.webView.setWebChromeClient(new ConsoleWebChromeClient(this));
        this.webView.setBackgroundColor(0);
        this.webView.setWebViewClient(new OfferwallWebViewClient(this));
        this.webView.setVerticalScrollBarEnabled(true);
        this.webView.setHorizontalScrollBarEnabled(false);
        this.container = new LinearLayout(this.themedContext);
        // The first call may only run the task at once, before the panel is filled. The second
        // call, after the layout is wrapped, may start a WaitForLoadTask; loaded skips it if the
        // first call ran.
        runWhenReady(false);
        LinearLayout linearLayout = this.container;
        // 16 dp, used for the panel's padding, corner radius and the gap above the text.
        int padding = com.google.android.gms.internal.play_billing.DisplayDensity.dpToPx(16.0f);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(-2013265920);
        gradientDrawable.setCornerRadius((float) padding);
        ProgressBar progressBar = new ProgressBar(this.themedContext);
        progressBar.setIndeterminate(true);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(-3355444));
        TextView textView = new TextView(this.themedContext);
        textView.setText(LocalizedStrings.get(LocaleInfo.current().language, 25));
        textView.setTextColor(-3355444);
        textView.setPadding(0, padding, 0, 0);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setBackground(gradientDrawable);
        linearLayout.setPadding(padding, padding, padding, padding);
        linearLayout.addView(progressBar, -2, -2);
        linearLayout.addView(textView, -2, -2);
        RelativeLayout layout = ScreenHelper.wrapWithOverlay(this.webView, this.container);
        runWhenReady(true);
        return layout;
    }

    @Override
    public final String getTrackingName() {
        return "offerwall";
    }

    @Override
    public final boolean consumeBack() {
        // Back goes through WebView history first; returning false leaves back to the host when
        // there is no history.
        if (!this.webView.canGoBack()) {
            return false;
        }
        this.webView.goBack();
        return true;
    }

    @Override
    public final void onShow() {
        PlatformCompat.get().resumeWebView(this.webView);
    }

    @Override
    public final void onHide() {
        PlatformCompat.get().pauseWebView(this.webView);
        // adApi is null when createView returned before creating it.
        if (this.adApi != null) {
            this.adApi.closeReport();
        }
    }

    @Override
    public final void onDestroy() {
        // Turning JavaScript off stops the page from running script once the screen is gone.
        this.webView.getSettings().setJavaScriptEnabled(false);
    }

    @Override
    public final boolean isFullscreen() {
        // True only for the four sources in directActions; a null source gives false.
        return directActions.contains(this.source);
    }

    /**
     * Runs a kind-1 OfferwallTask, at most once through the direct path. If the loader is
     * initialized, it runs now and sets loaded. Otherwise, with mayWait true it starts a
     * WaitForLoadTask holding the task, and with mayWait false it does nothing.
     */
    public final void runWhenReady(boolean mayWait) {
        if (!this.loaded) {
            OfferwallTask task = new OfferwallTask(this, 1);
            // The waiting branch leaves loaded unchanged.
            if (this.loader.initialized) {
                task.run();
                this.loaded = true;
            } else if (mayWait) {
                new WaitForLoadTask(
                    this,
                    task
                ).start(new Void[0]);
            }
        }
    }
}
