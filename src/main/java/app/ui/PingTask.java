package app.ui;

import app.manifest.Ping;
import app.util.AppBrainUtils;
import imagecache.PrefsEditor;
import imagecache.PrefsManager;

/**
 * Sends the stored ping (kind 0 at once, kind 1 at its deadline) and clears it. A failed send
 * keeps the ping and tries again after the manager's interval.
 */
public final class PingTask implements Runnable {
    public final PingManager manager;
    public final int kind;

    public PingTask(PingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Ping ping = PingManager.readPing();
        PrefsEditor editor = new PrefsEditor(PrefsManager.instance.getPrefs());
        manager.deadline = Long.MAX_VALUE;
        if (ping != null) {
            try {
                ApiClients.getClient().send(ping, "ping");
            } catch (Exception e) {
                editor.putLong("update_ping_deadline", System.currentTimeMillis() + manager.intervalMillis);
                PrefsManager.apply(editor);
                manager.scheduleNextPing();
                return;
            }
            AppBrainUtils.getAppContext().deleteFile("com.appbrain.ping");
        }
        editor.remove("update_ping_deadline");
        PrefsManager.apply(editor);
    }
}
