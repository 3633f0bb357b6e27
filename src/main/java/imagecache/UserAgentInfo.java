/*
 * Supplies the WebView default user agent, falling back to the parent's value when WebSettings
 * throws, and the runtime processor count.
 */
package imagecache;

import android.content.Context;
import android.webkit.WebSettings;

public abstract class UserAgentInfo extends DeviceInfoBase {

    @Override
    public final String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Throwable th) {
            return super.getUserAgent(context);
        }
    }

    @Override
    public final int getProcessorCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
