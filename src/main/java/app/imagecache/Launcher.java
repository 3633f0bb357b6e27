package app.imagecache;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.appbrain.AppBrainActivity;

import app.ui.ClickEvent;
import app.util.AppBrainUtils;

/**
 * Opens the target of an offer click: a click URL is followed in the redirect screen, otherwise
 * the package's store page opens.
 */
public final class Launcher {
    public static void launch(Activity activity, Object clickData, ClickEvent event) {
        String url = (String) clickData;
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            Bundle bundle = new Bundle();
            bundle.putString("screen", "redirect");
            bundle.putString("url", url);
            AppBrainActivity.start(activity, bundle);
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + event.packageName)));
        } catch (Exception e) {
            AppBrainUtils.reportWarningMessage("Couldn't open the store for " + event.packageName);
        }
    }
}
