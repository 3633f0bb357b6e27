package app.ui;

import app.manifest.ConfigRecord;

import java.util.List;

/**
 * Builds the client header that goes with each server request.
 */
public final class ClientHeaderBuilder {
    public boolean enabled;

    public final ConfigRecord buildConfig(boolean full, List extra) {
        return ConfigRecord.DEFAULT_INSTANCE;
    }
}
