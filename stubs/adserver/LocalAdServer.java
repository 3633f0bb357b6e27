// Stand-in: the ad SDK's servers (a service this machine lacks), served on loopback.
package adserver;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import imagecache.PrefsEditor;
import imagecache.PrefsManager;
import imagecache.PrefsStore;

/**
 * Stand-in for the ad SDK's servers (this machine has none): a plain HTTP server on loopback that
 * answers "/api/pb?action=..." requests. Each request body is the SDK's envelope message (field 9
 * action, field 10 request bytes); the reply is the message that action expects: for "ai" an
 * Envelope whose ItemBatch holds the settings given to this server, for every other action an
 * empty message. Any other path (the offerwall and the SDK's other screens) gets a plain page that
 * lists the path and the parameters it was asked with. Requests are recorded; while failing is
 * set, each gets HTTP 500.
 */
public final class LocalAdServer implements HttpHandler {
    /** Name of the SDK's remote-settings store; its file is filled from these prefs once. */
    public static final String SETTINGS_STORE = "ab_remote_settings";

    public final HttpServer server;
    public final Map<String, String> settings = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    /** Requests received, in order. */
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    public volatile boolean failing;

    public static final class Request {
        public final String action;
        public final byte[] body;

        Request(String action, byte[] body) {
            this.action = action;
            this.body = body;
        }
    }

    public LocalAdServer(Map<String, String> settings) throws IOException {
        this.settings.putAll(settings);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public static LocalAdServer start(Map<String, String> settings) throws IOException {
        return new LocalAdServer(settings);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Points the SDK of the app at this server: the server keys its endpoints read go into its
     * remote-settings store, or, before the SDK has loaded that store, into the prefs it starts
     * from.
     */
    public void pointSdkAt(Context context) {
        String[] keys = {"pserver", "adserver", "owserver", "medserver"};
        PrefsStore loaded;
        synchronized (PrefsStore.instances) {
            loaded = (PrefsStore) PrefsStore.instances.get(SETTINGS_STORE);
        }
        if (loaded != null) {
            PrefsEditor editor = new PrefsEditor(loaded);
            for (String key : keys) {
                editor.putString(key, url());
            }
            PrefsManager.commit(editor);
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTINGS_STORE, Context.MODE_PRIVATE).edit();
        for (String key : keys) {
            editor.putString(key, url());
        }
        editor.commit();
    }

    public void stop() {
        server.stop(0);
    }

    /** The requests received for one action, as their request message bytes. */
    public List<byte[]> received(String action) {
        List<byte[]> result = new ArrayList<>();
        synchronized (requests) {
            for (Request request : requests) {
                if (action.equals(request.action)) {
                    result.add(request.body);
                }
            }
        }
        return result;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        byte[] reply;
        int status = 200;
        if (exchange.getRequestURI().getPath().startsWith("/api/")) {
            String action = null;
            byte[] request = new byte[0];
            CodedInputStream in = CodedInputStream.newInstance(body);
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                if (tag >>> 3 == 9) {
                    action = in.readString();
                } else if (tag >>> 3 == 10) {
                    request = in.readByteArray();
                } else {
                    in.skipField(tag);
                }
            }
            requests.add(new Request(action, request));
            reply = "ai".equals(action) ? settingsReply() : new byte[0];
        } else {
            reply = page(exchange.getRequestURI().getPath(), exchange.getRequestURI().getQuery());
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        }
        if (failing) {
            status = 500;
            reply = new byte[0];
        }
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply);
        out.close();
    }

    /** Envelope { 1: ItemBatch { 1: LabelEntry { 1: key, 2: value } ..., 5: true } }. */
    private byte[] settingsReply() throws IOException {
        ByteArrayOutputStream batch = new ByteArrayOutputStream();
        CodedOutputStream batchOut = CodedOutputStream.newInstance(batch);
        synchronized (settings) {
            for (Map.Entry<String, String> entry : settings.entrySet()) {
                ByteArrayOutputStream item = new ByteArrayOutputStream();
                CodedOutputStream itemOut = CodedOutputStream.newInstance(item);
                itemOut.writeString(1, entry.getKey());
                itemOut.writeString(2, entry.getValue());
                itemOut.flush();
                batchOut.writeByteArray(1, item.toByteArray());
            }
        }
        // expanded: these are the full remote settings, so the SDK notes when it got them.
        batchOut.writeBool(5, true);
        batchOut.flush();
        ByteArrayOutputStream envelope = new ByteArrayOutputStream();
        CodedOutputStream envelopeOut = CodedOutputStream.newInstance(envelope);
        envelopeOut.writeByteArray(1, batch.toByteArray());
        envelopeOut.flush();
        return envelope.toByteArray();
    }

    /** A plain page: the path as its title, then each query parameter with its value. */
    private static byte[] page(String path, String query) {
        StringBuilder html = new StringBuilder("<html><head><title>").append(escape(path))
                .append("</title></head><body><h1>").append(escape(path)).append("</h1><ul>");
        if (query != null) {
            for (String parameter : query.split("&")) {
                html.append("<li>").append(escape(parameter.replaceFirst("=", ": "))).append("</li>");
            }
        }
        return html.append("</ul></body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
