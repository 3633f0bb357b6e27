/*
 * Background task that builds a Choice filter from an AdSlotKey, sends it under "ba" and parses a
 * Manifest reply. On the main thread it then caches the outcome and notifies every listener
 * waiting on the same key. A failed request or an empty reply produces a null manifest, which
 * listeners still receive.
 */
package app.ui;

import android.text.TextUtils;
import app.manifest.AdSource;
import app.manifest.Choice;
import app.manifest.ChoiceBuilder;
import app.manifest.Manifest;
import imagecache.BackgroundTask;
import imagecache.SettingsListener;
import java.util.Iterator;
import java.util.List;
import net.ProtoClient;
import proto.BytesParser;
import proto.MessageParser;

public final class SettingsFetchTask extends BackgroundTask {
    public final AdSlotKey request;
    public final ConfigCache settingsCache;

    public SettingsFetchTask(ConfigCache settingsCache, AdSlotKey request) {
        this.settingsCache = settingsCache;
        this.request = request;
    }

    @Override
    public final Object doInBackground() {
        ChoiceBuilder builder = Choice.newBuilder();
        AdSlotKey key = this.request;

        // Each filter field is set only when the key supplies it: format sets bit 2, index sets
        // bit 64, and a non-empty unit id sets the title.
        AdSource format = key.format;
        if (format != null) {
            int kind = format.value;
            builder.copyOnWrite();
            Choice choice = (Choice) builder.instance;
            choice.bits = 2 | choice.bits;
            choice.kind = kind;
        }

        Integer index = key.index;
        if (index != null) {
            int weight = index;
            builder.copyOnWrite();
            Choice choice = (Choice) builder.instance;
            choice.bits = 64 | choice.bits;
            choice.weight = weight;
        }

        String title = key.unitId;
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        Manifest manifest = null;
        try {
            ProtoClient client = ApiClients.getClient();
            Choice filter = (Choice) builder.build();
            client.getClass();
            MessageParser codec = Manifest.DEFAULT_INSTANCE.parser();
            byte[] requestBytes = client.send(filter, "ba");
            manifest = (Manifest) (requestBytes == null ? null : ((BytesParser) codec).parse(requestBytes));
        } catch (Exception e) {
        }
        return manifest;
    }

    @Override
    public final void onPostExecute(Object response) {
        ConfigCache waiters = this.settingsCache;
        Manifest manifest = (Manifest) response;
        ConfigCache shared = ConfigCache.instance;
        // A null manifest gives a null result; it is still cached below and passed to listeners.
        SettingsResult result = manifest == null ? null : new SettingsResult(waiters, manifest);
        AdSlotKey key = this.request;
        // A response with flag 4 set is not cached
        if (result == null || (result.response.presence & 4) != 4) {
            waiters.cache.put(key, new ExpiringConfig(result));
        }
        // Precondition: a callback list must be registered under this key, otherwise the iteration
        // throws. Removing it means later requests start a new wait.
        List callbacks = (List) waiters.pendingCallbacks.remove(key);
        Iterator it = callbacks.iterator();
        while (it.hasNext()) {
            ((SettingsListener) it.next()).onSettings(result);
        }
    }
}
