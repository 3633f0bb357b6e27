/*
 * Background task that sends the held Profile through the shared ProtoClient, parses the returned
 * bytes as an Envelope, and hands that Envelope's body to the global ConfigStore in the
 * post-execute step. doInBackground produces the Envelope or null, and onPostExecute consumes it.
 * A failed, empty or unflagged fetch leaves the store untouched.
 */
package app.ui;

import app.encoding.Parser;
import app.encoding.ParserImpl;
import app.manifest.Envelope;
import app.manifest.ItemBatch;
import app.manifest.Profile;
import imagecache.BackgroundTask;
import net.ProtoClient;

public final class ConfigLoader extends BackgroundTask {

    public final Profile request;

    public ConfigLoader(Profile request) {
        this.request = request;
    }

    @Override
    public final Object doInBackground() {
        Envelope response = null;
        try {
            ProtoClient storage = AdProviderSingleton.getInstance();
            Profile request = this.request;
            // A null client throws NullPointerException here, and the catch below turns it into a
            // null result.
            storage.getClass();
            Parser parser = Envelope.defaultInstance.getParser();
            byte[] fetched = storage.send(request, "ai");
            if (fetched != null) {
                ParserImpl p = (ParserImpl) parser;
                // Parse failures are caught below, so the method returns null instead of throwing.
                response = (Envelope) p.parseFrom(fetched);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public final void onPostExecute(Object object) {
        Envelope response = (Envelope) object;
        // The update applies only when bit 0 of bits is set. A missing body falls back to the
        // default ItemBatch, so applyUpdate never gets null.
        if (response != null && (response.bits & 1) == 1) {
            ConfigStore store = SettingsHolder.settings;
            ItemBatch manifest = response.body;
            if (manifest == null) {
                manifest = ItemBatch.defaultInstance;
            }
            store.applyUpdate(manifest);
        }
    }
}
