package net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.proto.ProtoBuilder;
import app.proto.ProtoMessage;
import imagecache.ServerEndpoint;
import proto.RequestMessage;

/**
 * Sends a request message to the server as the envelope that newCall builds (HTTP POST to the
 * endpoint followed by the action) and returns the reply body. Call off the main thread.
 */
public abstract class ProtoClient {
    public final ServerEndpoint endpoint;

    public ProtoClient(ServerEndpoint endpoint) {
        this.endpoint = endpoint;
    }

    public abstract ProtoBuilder newCall(RequestMessage request, String action);

    /**
     * Returns the body of a 200 reply (empty for an empty message); any other status or I/O
     * failure throws.
     */
    public final byte[] send(RequestMessage request, String action) throws IOException {
        byte[] body = ((ProtoMessage) newCall(request, action).build()).toByteArray();
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint.toString() + action).openConnection();
        try {
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-protobuf");
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("Server replied " + status + " to " + action);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                reply.write(buffer, 0, n);
            }
            in.close();
            return reply.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
